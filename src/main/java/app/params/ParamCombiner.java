package app.params;

/**
 * Joins the signed parts, in the order given, for SignEncoder.
 */
public class ParamCombiner {
    public static String combine(String[] parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(part == null ? "" : part);
        }
        return joined.toString();
    }
}
