package app.params;

/**
 * Joins the signed parts for SignEncoder. Not part of this source; the plain path
 * (ApiConfig.loggingEnabled) signs nothing.
 */
public class ParamCombiner {
    public static String combine(String[] parts) {
        throw new UnsupportedOperationException("signature not available");
    }
}
