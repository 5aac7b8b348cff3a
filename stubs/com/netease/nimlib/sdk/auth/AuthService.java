// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.auth).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;

/** Logs the client in with an IM account and token, checked by the IM server stand-in. */
public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || !NimServer.authenticate(info.getAccount(), info.getToken())) {
            return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_EUNAUTHORIZED);
        }
        NIMClient.setAccount(info.getAccount());
        return new InvocationFuture<>(info, InvocationFuture.ResponseCode.RES_SUCCESS);
    }

    public void logout() {
        NIMClient.setAccount(null);
    }
}
