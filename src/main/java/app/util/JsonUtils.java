package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 统一工具类
 */
@SuppressWarnings("deprecation")
public class JsonUtils {

    /**
     * Public and mutable, which is why every use checks for null.
     */
    public static Gson gson;
    static {
        gson = new Gson();
    }

    /**
     * First round-trips obj through toJson, which handles beans, maps and JsonElements. A String
     * argument becomes a quoted JSON string that fails to map, so the fallback then parses its
     * text directly. Only IllegalStateException and JsonSyntaxException are caught.
     */
    public static <T> T fromJsonSafe(Object obj, Class<T> classOfT) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(toJson(obj), classOfT);
                if (t == null) {
                    t = gson.fromJson(obj.toString(), classOfT);
                }
            }
        } catch (IllegalStateException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (t == null) {
            try {
                if (gson != null) {
                    //尝试用toString作为json
                    t = gson.fromJson(obj.toString(), classOfT);
                }
            } catch (IllegalStateException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Unlike fromJsonSafe, parse errors propagate to the caller.
        return null != gson ? gson.fromJson(json, classOfT) : null;
    }

    /**
     * 将 json 转换成 list 类型的集合
     *
     * @param json json 字符串
     * @param cls  转换的类
     * @param <T>  泛型
     */
    public static <T> List<T> parseList(Object json, Class<T> cls) {

        // Never returns null: on failure it returns an empty list, and elements parsed before the
        // failure are kept.
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // A String is parsed as JSON text; any other argument is serialized first, so it must be
            // something that serializes to a JSON array, such as a List or JsonArray.
            JsonArray array = new JsonParser().parse(json instanceof String ? (String) json : toJson(json)).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将 json 转换成 map 类型的集合
     *
     * @param json json 字符串
     * @param <T>  泛型
     */
    public static <T> Map<String, T> parseMap(String json) {
        // T is erased at runtime, so values come back as Gson's default types, for example numbers
        // as Double and objects as LinkedTreeMap.
        Type type = new TypeToken<Map<String, T>>() {}.getType();
        return null != gson ? gson.fromJson(json, type) : null;
    }

    /**
     * map 转 json
     */
    public static <T> String mapToJson(Map<String, T> map) {
        Type type = new TypeToken<Map<String, T>>() {}.getType();
        return null != gson ? gson.toJson(map, type) : null;
    }

    /**
     * bean 转 json
     */
    public static String toJson(Object obj) {
        return null != gson ? gson.toJson(obj) : null;
    }

}
