/*
 * URL helpers around a process-wide static whitelist, query parameter appending and query parsing.
 * Adding, removing and both lookups all touch the same list. appendParams adds raw text after "?"
 * or "&", while buildUri goes through Uri.Builder.
 */
package app.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlUtils {

    public static final List<String> urlWhitelist = new ArrayList<>();

    public static boolean isInWhitelist(String url) {
        for (String path : urlWhitelist) {
            if (path.contains(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicates are kept, and removeFromWhitelist drops one copy per call.
     */
    public static void addToWhitelist(String url) {
        urlWhitelist.add(url);
    }

    public static String appendFullScreen(String url) {
        return appendParams(url, "windowType", "fullScreen");
    }

    public static String appendFullTrans(String url) {
        return appendParams(url, "windowType", "fullTrans");
    }

    /**
     * Existing query parameters stay, and appendQueryParameter encodes each key and value.
     */
    public static Uri.Builder buildUri(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (null != params && !params.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> s : entrySet) {
                builder.appendQueryParameter(s.getKey(), s.getValue());
            }
        }
        return builder;
    }

    public static Map<String, Serializable> parseQueryParams(@NonNull Uri uri) {
        String uriStr = uri.toString();
        int hashIndex = uriStr.indexOf("#/");
        if (hashIndex > 0) {
            uri = Uri.parse("huiyuan://r" + uriStr.substring(hashIndex + 1));
        }
        Map<String, Serializable> dataMap = new HashMap<>();
        for (String paramKey : uri.getQueryParameterNames()) {
            // Values come back decoded, and only the first value of a repeated key is kept.
            dataMap.put(paramKey, uri.getQueryParameter(paramKey));
        }
        return dataMap;
    }

    private static String appendParams(String url, String key, String value) {
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        // The value is appended without encoding: "h.test" gives "h.test?windowType=fullScreen",
        // and "h.test?a=1" gives "h.test?a=1&windowType=fullScreen".
        boolean hasParams = url.contains("?");
        char flag = hasParams ? '&' : '?';
        StringBuilder urlSb = new StringBuilder(url);
        urlSb.append(flag).append(key).append("=").append(value);
        return urlSb.toString();
    }

    public static String appendParams(String url, Map<String, String> params) {
        if (StringUtils.isEmpty(url) || CollectionUtils.isEmpty(params)) {
            return url;
        }
        boolean hasParams = url.contains("?");
        char flag = hasParams ? '&' : '?';
        StringBuilder urlSb = new StringBuilder(url);
        urlSb.append(flag);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlSb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue())).append("&");
        }
        // Drops the "&" left after the last pair. For example, {a=1, b=2} on "h.test" gives
        // "h.test?a=1&b=2", in map iteration order. Values are encoded, so {u="x?y=1"} gives
        // "h.test?u=x%3Fy%3D1".
        return urlSb.substring(0, urlSb.length() - 1);
    }

    /**
     * String.split drops trailing empties, so "a,b," gives [a, b] while "a,,b" keeps the middle
     * "". The list has a fixed size, and empty input gives null.
     */
    public static List<String> splitComma(String str) {
        if (StringUtils.isNotEmpty(str)) {
            String[] split = str.split(",");
            return Arrays.asList(split);
        }
        return null;
    }

    /**
     * An empty whitelist gives true; otherwise every entry must contain url.
     */
    public static boolean isAllInWhitelist(String url) {
        for (String path : urlWhitelist) {
            if (!path.contains(url)) {
                return false;
            }
        }
        return true;
    }

    public static void removeFromWhitelist(String url) {
        urlWhitelist.remove(url);
    }

    public static boolean isNonNull(String url) {
        return null != url;
    }

}
