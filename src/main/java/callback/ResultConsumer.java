/*
 * Declares a single-method callback that receives one value of type T.
 */
package callback;

public interface ResultConsumer<T> {
    void accept(T value);
}
