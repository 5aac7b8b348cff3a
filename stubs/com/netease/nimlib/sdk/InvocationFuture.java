// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk).
package com.netease.nimlib.sdk;

/**
 * The result of an SDK call. The in-memory SDK finishes every call at once, so the outcome is known
 * when the future is made; setCallback reports it on the main thread.
 */
public class InvocationFuture<T> {
    private final T result;
    private final int code;

    public InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NIMClient.post(() -> {
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    /** The SDK's result codes used here. */
    public interface ResponseCode {
        int RES_SUCCESS = 200;
        int RES_EUNAUTHORIZED = 302;
        int RES_ENONEXIST = 404;
        int RES_ESTATE = 1000;
    }
}
