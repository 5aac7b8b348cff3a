package com.netease.nim.entity;

/**
 * The gift a gift message carries: its animation and its text for the conversation list.
 */
public class GiftModel {
    private String svgaUrl;
    private String desc;

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getDesc() {
        return desc;
    }
}
