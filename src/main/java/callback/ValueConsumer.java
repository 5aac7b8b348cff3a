/*
 * Declares a single-method callback that takes one value of type T.
 */
package callback;

public interface ValueConsumer<T> {
    void accept(T value);
}
