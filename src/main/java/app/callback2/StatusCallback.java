/*
 * Callback contract that reports only success or failure, with no value.
 */
package app.callback2;

public interface StatusCallback {
    void onSuccess();
    void onError();
}
