// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), which needs its native engine and
// NetEase's servers. This in-memory SDK keeps the logged-in account's conversations, messages and
// unread counts (held by NimServer, the IM server stand-in) and calls the app's observers on the
// main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context context;
    private static volatile String account;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile MsgAttachmentParser attachmentParser;
    private static volatile String chattingAccount;

    /** With saved credentials the client logs straight in, as NIM's auto-login does. */
    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions options) {
        context = ctx;
        if (loginInfo != null && NimServer.authenticate(loginInfo.getAccount(), loginInfo.getToken())) {
            setAccount(loginInfo.getAccount());
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no NIM service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return (T) service;
    }

    public static String getCurrentAccount() {
        return account;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Logs account in (null logs out) and tells the online-status observers. */
    public static void setAccount(String newAccount) {
        account = newAccount;
        chattingAccount = null;
        setStatus(newAccount == null ? StatusCode.UNLOGIN : StatusCode.LOGINED);
    }

    public static void setStatus(StatusCode code) {
        status = code;
        getService(com.netease.nimlib.sdk.auth.AuthServiceObserver.class).notifyStatus(code);
    }

    public static MsgAttachmentParser getAttachmentParser() {
        return attachmentParser;
    }

    public static void setAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /** The session the user is looking at; its messages don't count as unread. */
    public static String getChattingAccount() {
        return chattingAccount;
    }

    public static void setChattingAccount(String sessionId) {
        chattingAccount = sessionId;
    }

    /** Runs r later on the main thread, where NIM delivers every callback (never inside the caller's call). */
    public static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
