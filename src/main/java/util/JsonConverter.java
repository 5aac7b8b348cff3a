/*
 * Converts between org.json values and the JsonStore/ArrayValue/Value wrappers, reads loosely
 * typed values as strings, numbers or booleans with a fallback, compares values across number
 * types, snapshots lists and parses URIs. Each reader first unwraps a Value to its content and
 * then picks a branch by runtime type, so a wrapped and an unwrapped value give the same result.
 * fromJson and toJson go opposite ways: fromJson wraps JSONObject and JSONArray, and toJson
 * unwraps stores and arrays. The integer and float readers all go through asDouble, so they accept
 * numeric strings and share its fallback rules.
 */
package util;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Value;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between org.json values and the tracker's JsonStore/ArrayValue/Value, typed reads
 * with defaults, value equality, list snapshots and URI parsing.
 */
@AnyThread
public final class JsonConverter {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private JsonConverter() {}

    /** A raw org.json value as the stores hand it out: objects and arrays wrapped. */
    @Nullable
    public static Object fromJson(@Nullable final Object value) {
        if (value instanceof JSONObject) return JsonStoreImpl.wrap((JSONObject) value);
        if (value instanceof JSONArray) return JsonArrayValue.wrap((JSONArray) value);
        return value;
    }

    /** A value as org.json stores it: stores and arrays unwrapped, null as JSONObject.NULL. */
    @NonNull
    public static Object toJson(@Nullable final Object value) {
        // A Java null maps to JSONObject.NULL, the marker org.json uses for a JSON null.
        if (value == null) return JSONObject.NULL;
        // A Value is unwrapped and its content converted again, so a Value holding a store ends up
        // as that store's unwrapped form.
        if (value instanceof Value) return toJson(((Value) value).getValue());
        if (value instanceof JsonStore) return ((JsonStore) value).unwrap();
        if (value instanceof ArrayValue) return ((JsonArrayValue) value).array;
        return value;
    }

    /**
     * Returns an existing store as is, wraps a JSONObject and parses a string. Any other type
     * gives a new empty store when force is set, else null: toJsonStore(42, true) gives an empty
     * store, and toJsonStore(42, false) gives null.
     */
    @Nullable
    public static JsonStore toJsonStore(@Nullable final Object value, final boolean force) {
        final Object v = value instanceof Value ? ((Value) value).getValue() : value;
        if (v instanceof JsonStore) return (JsonStore) v;
        if (v instanceof JSONObject) return JsonStoreImpl.wrap((JSONObject) v);
        if (v instanceof String) return JsonStoreImpl.parseOrNull((String) v, force);
        return force ? JsonStoreImpl.createEmpty() : null;
    }

    /**
     * Follows the same order of cases as toJsonStore, for arrays. How a string that does not parse
     * is treated is left to JsonArrayValue.parse, which gets the same force flag.
     */
    @Nullable
    public static ArrayValue toArrayValue(@Nullable final Object value, final boolean force) {
        final Object v = value instanceof Value ? ((Value) value).getValue() : value;
        if (v instanceof ArrayValue) return (ArrayValue) v;
        if (v instanceof JSONArray) return JsonArrayValue.wrap((JSONArray) v);
        if (v instanceof String) return JsonArrayValue.parse((String) v, force);
        return force ? JsonArrayValue.create() : null;
    }

    @Nullable
    public static ArrayValue toArrayOrDefault(@Nullable final Object value, @Nullable final ArrayValue def) {
        // Never forces, so an input that is neither an array nor a string falls to def rather than
        // to a new empty array.
        final ArrayValue array = toArrayValue(value, false);
        return array != null ? array : def;
    }

    @Nullable
    public static String asString(@Nullable final Object value, @Nullable final String def) {
        final Object v = value instanceof Value ? ((Value) value).getValue() : value;
        // Both a Java null and a JSON null give def.
        if (v == null || v == JSONObject.NULL) return def;
        if (v instanceof String) return (String) v;
        if (v instanceof JsonStore) return ((JsonStore) v).toString();
        if (v instanceof ArrayValue) return ((ArrayValue) v).toString();
        // Numbers and booleans go through String.valueOf, so 3 gives "3" and true gives "true".
        return String.valueOf(v);
    }

    @Nullable
    public static Double asDouble(@Nullable final Object value, @Nullable final Double def) {
        final Object v = value instanceof Value ? ((Value) value).getValue() : value;
        if (v instanceof Number) return ((Number) v).doubleValue();
        // Strings are trimmed before parsing, so " 2.5 " gives 2.5 and "abc" gives def. Booleans,
        // null and other types also give def.
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    @Nullable
    public static Long asLong(@Nullable final Object value, @Nullable final Long def) {
        // Truncates toward zero after going through asDouble: "7.9" gives 7, and -1.5 gives -1.
        final Double d = asDouble(value, null);
        return d == null ? def : Long.valueOf(d.longValue());
    }

    @Nullable
    public static Integer asInteger(@Nullable final Object value, @Nullable final Integer def) {
        final Double d = asDouble(value, null);
        // Uses int narrowing of the double: 3.99 gives 3, and a value beyond the int range
        // saturates at Integer.MAX_VALUE or Integer.MIN_VALUE.
        return d == null ? def : Integer.valueOf(d.intValue());
    }

    @Nullable
    public static Float asFloat(@Nullable final Object value, @Nullable final Float def) {
        final Double d = asDouble(value, null);
        return d == null ? def : Float.valueOf(d.floatValue());
    }

    @Nullable
    public static Boolean asBoolean(@Nullable final Object value, @Nullable final Boolean def) {
        final Object v = value instanceof Value ? ((Value) value).getValue() : value;
        if (v instanceof Boolean) return (Boolean) v;
        // Only a Boolean, or the words true or false in any case, count. A null becomes "null"
        // through String.valueOf and falls through to def, and so do 1 and 0.
        if ("true".equalsIgnoreCase(String.valueOf(v))) return Boolean.TRUE;
        if ("false".equalsIgnoreCase(String.valueOf(v))) return Boolean.FALSE;
        return def;
    }

    /** Equality across number types and wrapped values: 1 equals 1L, a Value equals its content. */
    public static boolean valuesEqual(@Nullable final Object a, @Nullable final Object b) {
        final Object x = a instanceof Value ? ((Value) a).getValue() : a;
        final Object y = b instanceof Value ? ((Value) b).getValue() : b;
        // A Java null and JSONObject.NULL count as the same, and a null value equals nothing but
        // another null.
        final boolean xNull = x == null || x == JSONObject.NULL;
        final boolean yNull = y == null || y == JSONObject.NULL;
        if (xNull || yNull) return xNull == yNull;
        if (x instanceof Number && y instanceof Number) {
            // Numbers compare by their double value, so 1 and 1.0 are equal.
            return ((Number) x).doubleValue() == ((Number) y).doubleValue();
        }
        if (x instanceof JsonStore || x instanceof ArrayValue) return x.equals(y);
        return x.equals(y);
    }

    /** A copy of the list, to iterate over while others change the original. */
    @NonNull
    public static <T> List<T> copyList(@NonNull final List<T> list) {
        // Holds the list's own monitor while copying, which matches writers that synchronize on
        // the same object, such as a Collections.synchronizedList wrapper.
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    @Nullable
    public static Uri parseUri(@Nullable final String url, @Nullable final Uri def) {
        // A null or blank url gives def without parsing, and any exception thrown while parsing
        // also gives def.
        if (url == null || url.trim().isEmpty()) return def;
        try {
            return Uri.parse(url);
        } catch (Exception e) {
            return def;
        }
    }
}
