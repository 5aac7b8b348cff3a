package app.lang;

/**
 * Argument checks.
 */
public final class Preconditions {

    private Preconditions() {}

    /** The value; a null one throws NullPointerException. */
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
