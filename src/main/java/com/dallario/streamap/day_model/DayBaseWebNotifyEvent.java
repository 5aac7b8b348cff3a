/*
 * Generic holder pairing a notification id with a typed payload, both null until set.
 * DayBaseWebViewModel relays these through notifyEvent.
 */
package com.dallario.streamap.day_model;

public class DayBaseWebNotifyEvent<T> {
    private T data;
    private String notifyId;

    public T getData() {
        return data;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }
}
