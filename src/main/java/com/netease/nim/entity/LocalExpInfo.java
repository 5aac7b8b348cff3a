package com.netease.nim.entity;

/**
 * What a message keeps on this device under its local extension "localExpInfo" (JSON): its
 * translation.
 */
public class LocalExpInfo {
    private String translationMsg;

    public String getTranslationMsg() {
        return translationMsg;
    }

    public void setTranslationMsg(String translationMsg) {
        this.translationMsg = translationMsg;
    }
}
