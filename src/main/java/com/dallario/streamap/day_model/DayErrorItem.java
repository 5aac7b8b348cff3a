package com.dallario.streamap.day_model;

/**
 * A failed request's code and message, posted to the screens.
 */
public class DayErrorItem {
    private final int errorCode;
    private final String errorMessage;

    public DayErrorItem(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
