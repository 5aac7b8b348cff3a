// Stand-in for NetEase's IM server, which the NIM SDK (com.netease.nimlib.sdk) talks to. It is not a
// NIM class: it holds every account's conversations in memory and is the seam through which the
// app's backend stand-in logs accounts in, registers profiles and sends messages (as the real
// backend does with NIM's server API). The client side is NIMClient and its services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public final class NimServer {
    /** One account's store: its conversations and its copy of every message. */
    private static final class Box {
        final Map<String, RecentContact> contacts = new LinkedHashMap<>();
        final List<IMMessage> messages = new ArrayList<>();
    }

    private static final Map<String, Box> boxes = new HashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static BiPredicate<String, String> authenticator =
            (account, token) -> account != null && !account.isEmpty() && token != null && !token.isEmpty();

    private NimServer() {
    }

    /** The backend decides which account/token pairs are valid (it issues the IM tokens). */
    public static synchronized void setAuthenticator(BiPredicate<String, String> check) {
        authenticator = check;
    }

    public static synchronized boolean authenticate(String account, String token) {
        return authenticator.test(account, token);
    }

    public static synchronized void putUser(String account, String name, String avatar, String extensionJson) {
        users.put(account, new NimUserInfo(account, name, avatar, extensionJson));
    }

    public static synchronized NimUserInfo getUser(String account) {
        return users.get(account);
    }

    /**
     * Sends a P2P message from one account to another as the server API does: both accounts keep
     * a copy, and a logged-in party is told (the sender's own devices get it as an Out message).
     * A custom message's attachment is given as its JSON.
     */
    public static IMMessage deliver(String from, String to, MsgTypeEnum type, String content,
                                    Map<String, Object> remoteExtension, String attachmentJson) {
        IMMessage message = new IMMessage(null, to, SessionTypeEnum.P2P, type);
        message.setFromAccount(from);
        message.setContent(content);
        message.setRemoteExtension(remoteExtension);
        MsgAttachmentParser parser = NIMClient.getAttachmentParser();
        if (attachmentJson != null && parser != null) {
            message.setAttachment(parser.parse(attachmentJson));
        }
        route(message, null);
        return message;
    }

    /** Kicks a logged-in account out, as a login elsewhere does. */
    public static void kickOut(String account) {
        if (account != null && account.equals(NIMClient.getCurrentAccount())) {
            NIMClient.setStatus(StatusCode.KICKOUT);
        }
    }

    /**
     * Stores message for its sender and its receiver. sentBy is the client that sent it through
     * MsgService.sendMessage: it keeps its own object and is not told again.
     */
    public static void route(IMMessage message, String sentBy) {
        String[] owners = {message.getFromAccount(), message.getSessionId()};
        for (String owner : owners) {
            if (owner == null) {
                continue;
            }
            IMMessage copy = owner.equals(sentBy) ? message : message.copyFor(owner);
            boolean self = owner.equals(NIMClient.getCurrentAccount());
            boolean unread = copy.getDirect() == MsgDirectionEnum.In
                    && !(self && copy.getSessionId().equals(NIMClient.getChattingAccount()));
            RecentContact contact = store(owner, copy, unread);
            if (self) {
                MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
                if (!owner.equals(sentBy)) {
                    observe.notifyReceived(Collections.singletonList(copy));
                }
                observe.notifyRecentContacts(Collections.singletonList(contact));
            }
            if (message.getFromAccount().equals(message.getSessionId())) {
                break;
            }
        }
    }

    /** Adds message to owner's store and returns its conversation. */
    public static synchronized RecentContact store(String owner, IMMessage message, boolean unread) {
        Box box = box(owner);
        box.messages.add(message);
        RecentContact contact = box.contacts.get(message.getSessionId());
        if (contact == null) {
            contact = new RecentContact(message.getSessionId(), message.getSessionType());
            box.contacts.put(message.getSessionId(), contact);
        }
        contact.update(message, unread);
        return contact;
    }

    /** Replaces the stored message with the same uuid (a changed local extension, say). */
    public static synchronized void update(String owner, IMMessage message) {
        List<IMMessage> messages = box(owner).messages;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(message.getUuid())) {
                messages.set(i, message);
            }
        }
    }

    /** Owner's conversations, newest first. */
    public static synchronized List<RecentContact> recentContacts(String owner) {
        List<RecentContact> list = new ArrayList<>(box(owner).contacts.values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    /** Clears the unread count of one conversation; returns it, or null if there is none. */
    public static synchronized RecentContact clearUnread(String owner, String sessionId) {
        RecentContact contact = box(owner).contacts.get(sessionId);
        if (contact == null || contact.getUnreadCount() == 0) {
            return null;
        }
        contact.clearUnread();
        return contact;
    }

    public static synchronized List<IMMessage> messagesByUuid(String owner, List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : box(owner).messages) {
            if (uuids.contains(message.getUuid())) {
                found.add(message);
            }
        }
        return found;
    }

    /** The last limit messages of one conversation, skipping the newest offset, oldest first. */
    public static synchronized List<IMMessage> messages(String owner, String sessionId, int offset, int limit) {
        List<IMMessage> session = new ArrayList<>();
        for (IMMessage message : box(owner).messages) {
            if (message.getSessionId().equals(sessionId)) {
                session.add(message);
            }
        }
        int end = Math.max(0, session.size() - offset);
        return new ArrayList<>(session.subList(Math.max(0, end - limit), end));
    }

    private static Box box(String owner) {
        Box box = boxes.get(owner);
        if (box == null) {
            box = new Box();
            boxes.put(owner, box);
        }
        return box;
    }
}
