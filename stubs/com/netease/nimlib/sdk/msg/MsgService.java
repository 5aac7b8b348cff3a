// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collections;
import java.util.List;

/** The logged-in account's messages and conversations, kept by the IM server stand-in. */
public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NIMClient.setAttachmentParser(parser);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        String account = NIMClient.getCurrentAccount();
        if (account == null) {
            return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_ESTATE);
        }
        return new InvocationFuture<>(NimServer.recentContacts(account), InvocationFuture.ResponseCode.RES_SUCCESS);
    }

    /** Stores a message on this device only; its conversation's observers are told. */
    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
        String account = NIMClient.getCurrentAccount();
        if (account == null) {
            return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_ESTATE);
        }
        if (message.getFromAccount() == null) {
            message.setFromAccount(fromAccount);
        }
        RecentContact contact = NimServer.store(account, message, false);
        NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(Collections.singletonList(contact));
        return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_SUCCESS);
    }

    /** Sends a message from the logged-in account to its session's account. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String account = NIMClient.getCurrentAccount();
        if (account == null) {
            return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_ESTATE);
        }
        // The message is stored and routed in memory at once, and the future reports success,
        // whereas NIM waits for its server's acknowledgement.
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        NimServer.route(message, account);
        return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_SUCCESS);
    }

    public void updateIMMessage(IMMessage message) {
        String account = NIMClient.getCurrentAccount();
        if (account != null) {
            NimServer.update(account, message);
        }
    }

    /**
     * Marks the session the user is viewing (MSG_CHATTING_ACCOUNT_NONE for none): its unread count
     * is cleared, and its new messages aren't counted.
     */
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        // Here "all" is matched as an ordinary session id, so messages still count as unread,
        // whereas NIM takes MSG_CHATTING_ACCOUNT_ALL as every session being viewed.
        NIMClient.setChattingAccount(sessionId);
        String account = NIMClient.getCurrentAccount();
        if (account == null || sessionId == null) {
            return;
        }
        RecentContact cleared = NimServer.clearUnread(account, sessionId);
        if (cleared != null) {
            NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(Collections.singletonList(cleared));
        }
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        String account = NIMClient.getCurrentAccount();
        return account == null ? Collections.emptyList() : NimServer.messagesByUuid(account, uuids);
    }

    /** One page of a conversation's history, oldest first, skipping the newest offset messages. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum sessionType, long offset, int limit) {
        String account = NIMClient.getCurrentAccount();
        if (account == null) {
            return new InvocationFuture<>(null, InvocationFuture.ResponseCode.RES_ESTATE);
        }
        return new InvocationFuture<>(NimServer.messages(account, sessionId, (int) offset, limit),
                InvocationFuture.ResponseCode.RES_SUCCESS);
    }
}
