package cn.zalnovan.serviceworker.mvp.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

class GsonTools {

    /** Reads the whole value at the reader's position (an object with all it holds). */
    static JsonElement readObject(JsonReader in) throws IOException {
        return Streams.parse(in);
    }
}
