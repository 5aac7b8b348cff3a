package app.util;

import java.util.Map;

/**
 * The app's hidden request/preference cipher. Its algorithm and keys are not part of this source;
 * only the plain path is built here (ApiConfig.loggingEnabled, unencrypted preferences), so each
 * call below reports that the cipher is unavailable.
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

    /** Splits a request body into key, nonce and encrypted data. */
    public static Map<String, String> parseParams(String json) {
        throw new UnsupportedOperationException("cipher not available");
    }
}
