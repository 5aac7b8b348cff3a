package com.dallario.streamap.day_model;

/**
 * A tracking event as sent to the trace endpoint: category, action and optional data.
 */
public class DayBaseEventModel {
    private final String category;
    private final String action;
    private final Object data;

    public DayBaseEventModel(String category, String action, Object data) {
        this.category = category;
        this.action = action;
        this.data = data;
    }
}
