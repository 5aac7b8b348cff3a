// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), which needs its native engine and servers.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** An event observer; NIM calls it on the main thread. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
