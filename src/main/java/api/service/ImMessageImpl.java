/*
 * Exposes recent-contact queries and local message inserts through the NimChatService interface,
 * forwarding each call to the MsgService held from construction and returning its InvocationFuture
 * unchanged.
 */
package api.service;

import app.api.NimChatService;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class ImMessageImpl implements NimChatService {
    public static volatile ImMessageImpl instance;
    public final MsgService msgService;
    public final MsgServiceObserve msgObserve;

    public ImMessageImpl(MsgService s, MsgServiceObserve o) {
        msgService = s;
        msgObserve = o;
    }

    /**
     * Returns one shared instance built under a class lock on first use; the arguments only take
     * effect that first time, and later calls ignore them.
     */
    public static ImMessageImpl getInstance(MsgService s, MsgServiceObserve o) {
        if (instance == null) {
            synchronized (ImMessageImpl.class) {
                if (instance == null) {
                    instance = new ImMessageImpl(s, o);
                }
            }
        }
        return instance;
    }

    @Override
    public InvocationFuture<List<RecentContact>> getRecentContacts() {
        return msgService.queryRecentContacts();
    }

    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String duration) {
        // Both arguments pass straight through, with duration as the second argument.
        return msgService.insertLocalMessage(message, duration);
    }
}
