/*
 * Reads loosely typed values out of maps, Bundles and Intent extras, coercing Strings, Numbers and
 * Gson JsonPrimitives into String, Boolean or int. The getters only pick the value and the
 * fallback, while parseString, parseBoolean and parseInt do the coercion and turn parse failures
 * into null or a default.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ExtraReader {

    public static String getString(Map<String, ? extends Serializable> map, String key) {
        return parseString(map != null ? map.get(key) : null);
    }

    /**
     * Returns null when the map is null, the key is missing or the value isn't a recognized
     * boolean form, so callers can tell absent from false.
     */
    public static Boolean getBoolean(Map<String, ? extends Serializable> map, String key) {
        if (map == null) {
            return null;
        }
        Boolean ret = null;
        try {
            Serializable obj = map.get(key);
            ret = parseBoolean(obj, ret);
        } catch (Throwable ignored) {
            new StringBuilder().append("getBool: read \" + key + \" in bundle:").append(ignored);
        }
        return ret;
    }

    public static boolean getBooleanOrFalse(Map<String, ? extends Serializable> map, String key) {
        Boolean toBoolean = getBoolean(map, key);
        return toBoolean != null ? toBoolean.booleanValue() : false;
    }

    public static int getBundleInt(Bundle bundle, String key) {
        return getBundleIntWithDefault(bundle, key, 0);
    }

    /**
     * Expects a non-null bundle; a value that can't become an int, such as "abc" or 3.5, yields
     * defaultVal.
     */
    public static int getBundleIntWithDefault(Bundle bundle, String key, int defaultVal) {
        Integer i = parseInt(bundle.getSerializable(key));
        return i != null ? i.intValue() : defaultVal;
    }

    public static int getMapIntWithDefault(Map<String, ? extends Serializable> map, String key, int defaultVal) {
        if (map == null) {
            return defaultVal;
        }
        Integer i = parseInt((Serializable) map.get(key));
        return i != null ? i.intValue() : defaultVal;
    }

    public static int getMapInt(Map<String, ? extends Serializable> map, String key) {
        return getMapIntWithDefault(map, key, 0);
    }

    public static String getIntentString(Intent intent, String key) {
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        return getBundleString(bundle, key);
    }

    public static String getBundleString(Bundle bundle, String key) {
        return parseString(bundle != null ? bundle.get(key) : null);
    }

    /**
     * Strings match "true" or "false" ignoring case, so "TRUE" gives true while "yes" or "1" gives
     * def; a JsonPrimitive is never left to def.
     */
    public static Boolean parseBoolean(Object obj, Boolean def) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            if (Boolean.TRUE.toString().equalsIgnoreCase((String) obj)) {
                return true;
            } else if (Boolean.FALSE.toString().equalsIgnoreCase((String) obj)) {
                return false;
            }
        }
        if (obj instanceof JsonPrimitive) {
            return ((JsonPrimitive) obj).getAsBoolean();
        }
        return def;
    }

    /**
     * The checks run in sequence and a later match overwrites res, so an Integer also passes the
     * Number check and is reparsed from its text. A failure leaves res as it stood, so unparseable
     * input gives null.
     */
    public static Integer parseInt(Object obj) {
        Integer res = null;
        if (obj instanceof Integer) {
            res = ((Integer) obj).intValue();
        }
        try {
            if (obj instanceof String) {
                res = Integer.parseInt((String) obj);
            }
            // A Long outside int range, such as 3000000000L, fails the round-trip compare and
            // throws, so it gives null rather than a wrapped value.
            if (obj instanceof Long) {
                long longValue = ((Long) obj).longValue();
                int newI = (int) longValue;
                if (newI != longValue) {
                    throw new Exception(longValue + " is overflow");
                }
                res = newI;
            }
            // Text parsing keeps whole numbers only: a Double 7.0 prints as "7.0", fails to parse
            // and gives null.
            if (obj instanceof Number) {
                res = Integer.parseInt(obj.toString());
            }
            // A numeric primitive recurses with its Number, so a JsonPrimitive 12 goes through the
            // Number branch above.
            if (obj instanceof JsonPrimitive) {
                JsonPrimitive obj2 = (JsonPrimitive) obj;
                if (obj2.isNumber()) {
                    res = parseInt(obj2.getAsNumber());
                } else if (obj2.isString()) {
                    res = Integer.parseInt(obj2.getAsString());
                }
            }
        } catch (Throwable ignored) {
            new StringBuilder().append("parseInt ").append(obj);
        }
        return res;
    }

    /**
     * Null maps to "" rather than null, so callers can append or compare the result without a null
     * check.
     */
    public static String parseString(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof JsonPrimitive) {
            return ((JsonPrimitive) o).getAsString();
        }
        return String.valueOf(o);
    }
}
