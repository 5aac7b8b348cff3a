// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.model).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/** One conversation of the logged-in account: its last message and its unread count. */
public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage recent;
    private int unreadCount;
    private Map<String, Object> extension;

    /**
     * Built directly here; in the NIM SDK, RecentContact is an interface whose objects the SDK's
     * message service hands out.
     */
    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** Makes message the latest of this conversation, counting it as unread when asked. */
    public void update(IMMessage message, boolean unread) {
        recent = message;
        if (unread) {
            unreadCount++;
        }
    }

    public void clearUnread() {
        unreadCount = 0;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getRecentMessageId() {
        return recent == null ? null : recent.getUuid();
    }

    public String getFromAccount() {
        return recent == null ? null : recent.getFromAccount();
    }

    public MsgTypeEnum getMsgType() {
        return recent == null ? null : recent.getMsgType();
    }

    public String getContent() {
        return recent == null ? null : recent.getContent();
    }

    public MsgAttachment getAttachment() {
        return recent == null ? null : recent.getAttachment();
    }

    public long getTime() {
        return recent == null ? 0 : recent.getTime();
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
