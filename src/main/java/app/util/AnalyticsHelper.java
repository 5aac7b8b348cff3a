package app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's hidden preference cipher is not part of this source: encrypt and decrypt report that
 * it is unavailable, and the callers keep the plain text. Request bodies take the plainest form
 * the signed path needs (parseParams).
 */
public class AnalyticsHelper {
    public static String encrypt(String text, long key) {
        throw new UnsupportedOperationException("cipher not available");
    }

    public static String decrypt(String text, long key) {
        throw new UnsupportedOperationException("cipher not available");
    }

    public static String decrypt(String text, String key) {
        throw new UnsupportedOperationException("cipher not available");
    }

    /** Splits a request body into a fresh key and nonce and the data to send (the JSON as it is). */
    public static Map<String, String> parseParams(String json) {
        Map<String, String> params = new HashMap<>();
        params.put("key", UUID.randomUUID().toString().replace("-", ""));
        params.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        params.put("data", json);
        return params;
    }
}
