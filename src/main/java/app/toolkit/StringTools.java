package app.toolkit;

/**
 * Name helpers for the bean helpers.
 */
public final class StringTools {

    private StringTools() {}

    /** "userName" gives "user_name"; null stays null. */
    public static String toSnakeCase(String value) {
        if (value == null) return null;
        final StringBuilder out = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (Character.isUpperCase(c)) {
                if (out.length() > 0 && out.charAt(out.length() - 1) != '_') out.append('_');
                out.append(Character.toLowerCase(c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The value without the prefix, if it starts with it. */
    public static String removePrefix(String value, String prefix) {
        if (value == null || prefix == null || !value.startsWith(prefix)) return value;
        return value.substring(prefix.length());
    }
}
