/*
 * Static string helpers; several share isEmpty, which counts null, blank text and the literal
 * "null" as empty.
 */
package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.Random;

@SuppressWarnings("deprecation")
public final class StringUtils {

    public static String truncate(String text, int maxLen) {
        if (isEmpty(text)) {
            return "";
        }
        // The result can exceed maxLen by the three dots: truncate("abcdef", 3) gives "abc...".
        return text.length() <= maxLen ? text : text.substring(0, maxLen).concat("...");
    }

    public static String getFileExtension(String s) {
        String fileExtension = "";
        if (s != null && s.length() > 0) {
            int i = s.lastIndexOf('.');
            // Takes the text after the last dot, so "a.tar.gz" gives "gz", while a trailing dot or
            // no dot gives "".
            if (i > -1 && i < s.length() - 1) {
                fileExtension = s.substring(i + 1);
            }
        }
        return fileExtension;
    }

    public static String formatPercent(float percent) {
        // The cast truncates, so 0.256f gives "25%"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d%%", (int) (percent * 100));
    }

    public static int randomInRange(int minVal, int maxVal) {
        Random r = new Random();
        // maxVal must be positive for nextInt. With min 5 and max 10, nextInt gives 0..9, % 6 maps
        // that to 0..5, and adding 5 gives 5..10.
        int randomNum = r.nextInt(maxVal);
        randomNum = randomNum % (maxVal - minVal + 1) + minVal;
        return randomNum;
    }

    public static boolean isEmpty(String text) {
        // " null " is not empty, because the "null" match uses the untrimmed text.
        return null == text || "".equals(text.trim()) || "null".equals(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * 判断是否是 Json 字符串
     */
    public static boolean isValidJson(String str) {
        JsonElement jsonElement;
        try {
            jsonElement = new JsonParser().parse(str);
        } catch (Exception e) {
            return false;
        }
        if (jsonElement == null) {
            return false;
        }
        // Bare scalars such as "42" parse but return false; only objects and arrays count.
        if (!jsonElement.isJsonObject() && !jsonElement.isJsonArray()) {
            return false;
        }
        return true;
    }

    public static String removeWhitespace(String txt) {
        if (txt == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(txt);
        // Walking backward lets deleteCharAt remove characters without shifting the ones still to
        // visit.
        for (int i = sb.length() - 1; i >= 0; i--) {
            if (' ' == sb.charAt(i) || '\n' == sb.charAt(i) || '\t' == sb.charAt(i) || '\r' == sb.charAt(i)) {
                sb.deleteCharAt(i);
            }
        }
        return sb.toString();
    }

    public static int parseIntOrDefault(String number, int defaultNumber) {
        if (isEmpty(number)) {
            return defaultNumber;
        }
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return defaultNumber;
        }
    }
}
