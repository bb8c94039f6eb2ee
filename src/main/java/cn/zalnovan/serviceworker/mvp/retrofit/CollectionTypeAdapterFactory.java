/*
 * A Gson TypeAdapterFactory that reads collection-typed values leniently. A JSON array fills the
 * collection element by element. A null, an object, a number, a string, a name or a boolean is
 * consumed and replaced by an empty collection, so a mistyped field does not fail the whole parse.
 * create returns null, letting Gson fall through to its other factories, for the listed scalar and
 * JDK value types, for arrays and for any type that is not a Collection. Writing is plain: null
 * becomes JSON null and any other collection becomes an array.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/** Adapt a homogeneous collection of objects. */
class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Gson's constructor lookup, asked for one ObjectConstructor per collection type; each
     * construct() call on it yields a new instance.
     */
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        List<Class<?>> classes = new ArrayList<>();
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        classes.add(String.class);
        classes.add(Integer.class);
        classes.add(Boolean.class);
        classes.add(Byte.class);
        classes.add(Short.class);
        classes.add(Long.class);
        classes.add(Double.class);
        classes.add(Float.class);
        classes.add(Number.class);
        classes.add(AtomicInteger.class);
        classes.add(AtomicBoolean.class);
        classes.add(AtomicLong.class);
        classes.add(AtomicLongArray.class);
        classes.add(AtomicIntegerArray.class);
        classes.add(Character.class);
        classes.add(StringBuilder.class);
        classes.add(StringBuffer.class);
        classes.add(BigDecimal.class);
        classes.add(BigInteger.class);
        classes.add(URL.class);
        classes.add(URI.class);
        classes.add(UUID.class);
        classes.add(Currency.class);
        classes.add(Locale.class);
        classes.add(InetAddress.class);
        classes.add(BitSet.class);
        classes.add(Date.class);
        classes.add(GregorianCalendar.class);
        classes.add(Calendar.class);
        classes.add(Time.class);
        classes.add(java.sql.Date.class);
        classes.add(Timestamp.class);
        classes.add(Class.class);
        // This is an exact class match against the list, so a subclass of a listed type is not
        // caught here. None of the listed types is a Collection, so such types reach the final
        // null anyway.
        if (classes.contains(rawType)) {
            return null;
        }
        // Both generic arrays such as List<String>[] and plain array classes such as String[] are
        // left to other factories.
        if (typeToken.getType() instanceof GenericArrayType ||
                (typeToken.getType() instanceof Class && ((Class) typeToken.getType()).isArray())) {
            return null;
        }
        if (Collection.class.isAssignableFrom(rawType)) {
            // The element type comes from the collection's type argument, e.g. List<Foo> yields
            // Foo; the matching adapter is fetched from the same Gson.
            Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
            TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
            ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
            @SuppressWarnings({"unchecked", "rawtypes"}) // create() doesn't define a type parameter
                    TypeAdapter<T> result = new Adapter(gson, elementType, elementTypeAdapter, constructor);
            return result;
        }
        return null;
    }

    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementTypeAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        public Adapter(Gson context, Type elementType,
                       TypeAdapter<E> elementTypeAdapter,
                       ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementTypeAdapter =
                    new TypeAdapterRuntimeTypeWrapper<>(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        public Collection<E> read(JsonReader in) throws IOException {
            // A present JSON null gives an empty collection rather than null, e.g. {"list":null}
            // reads as an empty list.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return constructor.construct();
            }
            /**if 是Object对象，直接读取，不做解析，返回对组的空对象*/
            if (in.peek() == JsonToken.BEGIN_OBJECT) {
                GsonTools.readObject(in);
                return constructor.construct();
            }
            /**if 是数字，直接读取，不做解析，返回对组的空对象*/
            if (in.peek() == JsonToken.NUMBER) {
                // nextDouble consumes the number token whatever its form, so 3 and 3.5 both yield
                // an empty collection.
                in.nextDouble();
                return constructor.construct();
            }
            /**if 是字符串，直接读取，不做解析，返回对组的空对象*/
            if (in.peek() == JsonToken.STRING) {
                in.nextString();
                return constructor.construct();
            }
            /**if 是属性名，直接读取，不做解析，返回对组的空对象*/
            if (in.peek() == JsonToken.NAME) {
                in.nextName();
                return constructor.construct();
            }
            /**if 是布尔值，直接读取，不做解析，返回对组的空对象*/
            if (in.peek() == JsonToken.BOOLEAN) {
                in.nextBoolean();
                return constructor.construct();
            }

            // Only a BEGIN_ARRAY token gets here; any other token, such as END_DOCUMENT, makes
            // beginArray throw.
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                // Each element is read by the element adapter and added as returned, so ["a","b"]
                // read as List<String> yields a then b in array order.
                E instance = elementTypeAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // Null is written as JSON null, but reading null back gives an empty collection, so a
            // null does not survive a round trip.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementTypeAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
