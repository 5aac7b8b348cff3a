// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.uinfo).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** IM profiles the server stand-in knows; null for an unknown account. */
public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : NimServer.getUser(account);
    }
}
