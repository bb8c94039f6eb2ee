package cn.zalnovan.serviceworker.mvp.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * The Gson that reads the server's answers: a list field that holds null, an object, a number or
 * a string reads as an empty list (see CollectionTypeAdapterFactory).
 */
public class MGson {

    public static Gson newGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(
                        new ConstructorConstructor(new HashMap<Type, InstanceCreator<?>>())))
                .create();
    }
}
