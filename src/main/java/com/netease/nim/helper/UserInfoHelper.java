package com.netease.nim.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Looks up an IM account's profile (name, avatar, the app's JSON extension).
 */
public class UserInfoHelper {
    public interface FetchUserInfoListener {
        void failed(String code);

        void success(NimUserInfo nimUserInfo);
    }

    public static void getUser(String account, FetchUserInfoListener listener) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        NIMClient.post(() -> {
            if (info == null) {
                listener.failed("404");
            } else {
                listener.success(info);
            }
        });
    }
}
