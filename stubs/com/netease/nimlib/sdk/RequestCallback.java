// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk).
package com.netease.nimlib.sdk;

/** The outcome of an asynchronous SDK call. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
