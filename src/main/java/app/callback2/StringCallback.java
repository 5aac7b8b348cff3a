/*
 * Callback contract that delivers a string on success and nothing on failure.
 */
package app.callback2;

public interface StringCallback {
    void onSuccess(String value);
    void onError();
}
