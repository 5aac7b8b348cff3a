// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.model).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One IM message as the logged-in account holds it: the direction is relative to that account, and
 * the local extension stays on this device.
 */
public class IMMessage implements NIMMessage {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String content;
    private MsgAttachment attachment;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;
    private String env;
    private int subtype;
    private long time = System.currentTimeMillis();

    /**
     * A null uuid gets a random UUID here; in the NIM SDK, IMMessage is an interface and messages
     * are built through MessageBuilder.
     */
    public IMMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.uuid = uuid == null ? UUID.randomUUID().toString() : uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    /** The same message seen from the other side of the session (the receiver's copy). */
    public IMMessage copyFor(String owner) {
        String session = owner.equals(sessionId) ? fromAccount : sessionId;
        IMMessage copy = new IMMessage(uuid, session, sessionType, msgType);
        copy.fromAccount = fromAccount;
        copy.direct = owner.equals(fromAccount) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        copy.content = content;
        copy.attachment = attachment;
        copy.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        copy.env = env;
        copy.subtype = subtype;
        copy.time = time;
        return copy;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public long getTime() {
        return time;
    }
}
