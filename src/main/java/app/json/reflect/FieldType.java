/*
 * Classifies a value, or a class, into one of the JSON kinds. Null covers a missing value or the
 * JSON null, and Invalid covers anything unrecognized.
 */
package app.json.reflect;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The kind of a JSON value: a converted store/array value or a raw org.json value.
 */
@AnyThread
public enum FieldType {
    String,
    Boolean,
    Int,
    Long,
    Float,
    Double,
    JsonObject,
    JsonArray,
    Null,
    Invalid;

    @NonNull
    public static FieldType typeOf(@Nullable final Object value) {
        // Both Java null and the org.json NULL sentinel count as Null.
        if (value == null || value == JSONObject.NULL) return Null;
        // Wrapped values report their own kind instead of being classed by their runtime class.
        if (value instanceof Value) return ((Value) value).getType();
        return fromClass(value.getClass());
    }

    @NonNull
    public static FieldType fromClass(@NonNull final Class<?> cls) {
        // Boxed and primitive classes map to the same kind; for example, int.class and
        // Integer.class both give Int.
        if (cls == java.lang.String.class) return String;
        if (cls == java.lang.Boolean.class || cls == boolean.class) return Boolean;
        if (cls == Integer.class || cls == int.class) return Int;
        if (cls == java.lang.Long.class || cls == long.class) return Long;
        if (cls == java.lang.Float.class || cls == float.class) return Float;
        if (cls == java.lang.Double.class || cls == double.class) return Double;
        // isAssignableFrom accepts any implementation of JsonStore and any subclass of JSONObject,
        // and the next line does the same for the array kinds.
        if (JsonStore.class.isAssignableFrom(cls) || JSONObject.class.isAssignableFrom(cls)) return JsonObject;
        if (ArrayValue.class.isAssignableFrom(cls) || JSONArray.class.isAssignableFrom(cls)) return JsonArray;
        return Invalid;
    }
}
