package com.netease.nim.reminder;

/**
 * One unread badge: the total of unread messages over the conversations.
 */
public class ReminderItem {
    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
