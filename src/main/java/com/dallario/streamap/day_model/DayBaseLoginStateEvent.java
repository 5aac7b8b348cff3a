package com.dallario.streamap.day_model;

/**
 * Bus event about the login state; code 70010 forces a logout.
 */
public class DayBaseLoginStateEvent {
    private final int code;

    public DayBaseLoginStateEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
