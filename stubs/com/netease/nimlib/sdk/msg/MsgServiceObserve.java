// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Incoming messages and changed conversations of the logged-in account, on the main thread. */
public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> contactObservers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receiveObservers.add(observer);
        } else {
            receiveObservers.remove(observer);
        }
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) {
            contactObservers.add(observer);
        } else {
            contactObservers.remove(observer);
        }
    }

    /** Called by the SDK for messages that arrived. */
    public void notifyReceived(List<IMMessage> messages) {
        NIMClient.post(() -> {
            for (Observer<List<IMMessage>> observer : receiveObservers) {
                observer.onEvent(messages);
            }
        });
    }

    /** Called by the SDK for conversations that changed. */
    public void notifyRecentContacts(List<RecentContact> contacts) {
        NIMClient.post(() -> {
            for (Observer<List<RecentContact>> observer : contactObservers) {
                observer.onEvent(contacts);
            }
        });
    }
}
