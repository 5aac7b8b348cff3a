package com.netease.nim.reminder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the unread-message total and tells the registered pages (the message list, the home tab
 * badge) when it changes.
 */
public class ReminderManager {
    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    private static final ReminderManager instance = new ReminderManager();

    private final ReminderItem contactUnread = new ReminderItem();
    private final List<UnreadNumChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ReminderManager getInstance() {
        return instance;
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void updateContactUnreadNum(int unread) {
        contactUnread.setUnread(unread);
        for (UnreadNumChangedCallback callback : callbacks) {
            callback.onUnreadNumChanged(contactUnread);
        }
    }
}
