// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.auth).
package com.netease.nimlib.sdk.auth;

/** Another device logged in to the same account. */
public class OnlineClient {
    private final int clientType;

    public OnlineClient(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }
}
