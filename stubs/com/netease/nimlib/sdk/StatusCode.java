// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk).
package com.netease.nimlib.sdk;

/** The client's login state as reported to AuthServiceObserver.observeOnlineStatus. */
public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, PWD_ERROR
}
