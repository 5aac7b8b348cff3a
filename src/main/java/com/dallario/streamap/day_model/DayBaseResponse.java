package com.dallario.streamap.day_model;

/**
 * The backend's envelope {code, msg, data}; code 200 means success.
 */
public class DayBaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
