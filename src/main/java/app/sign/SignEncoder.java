package app.sign;

/**
 * The hidden request signature. Not part of this source; the plain path (ApiConfig.loggingEnabled)
 * sends no signature.
 */
public class SignEncoder {
    public static String encode(String text) {
        throw new UnsupportedOperationException("signature not available");
    }
}
