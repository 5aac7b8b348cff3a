package app.toolkit;

/**
 * Whether a type is boolean or Boolean.
 */
public final class BooleanTypes {

    private BooleanTypes() {}

    public static boolean isBoolean(Class<?> type) {
        return type == boolean.class || type == Boolean.class;
    }
}
