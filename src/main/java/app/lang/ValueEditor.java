package app.lang;

/**
 * Turns a value into another (e.g. a property name into a map key); null drops it.
 */
public interface ValueEditor<T> {

    T edit(T value);
}
