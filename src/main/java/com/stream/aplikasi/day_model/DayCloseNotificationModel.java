/*
 * Holds close-reminder data as a plain mutable bean: a String channelName, eleven int fields
 * valueA through valueK and a String reason. Each field has a getter and setter that store and
 * return the value without checks. It does not implement Serializable, unlike the charge and
 * config models.
 */
package com.stream.aplikasi.day_model;

/**
 * 关闭提醒
 */
public class DayCloseNotificationModel {

    /**
     * channelName and reason both start as null, and their setters accept null or empty strings
     * and store them unchanged, so code reading them must handle null.
     */
    private String channelName;
    /**
     * The int fields default to 0, and no method derives them from channelName or reason.
     */
    private int valueA;
    private int valueB;
    private int valueC;
    private int valueD;
    private int valueE;
    private int valueF;
    private int valueG;
    private int valueH;
    private int valueI;
    private int valueJ;
    private int valueK;
    private String reason;

    public String getChannelName() {
        return channelName;
    }

    public int getValueA() {
        return valueA;
    }

    public int getValueB() {
        return valueB;
    }

    public int getValueC() {
        return valueC;
    }

    public int getValueD() {
        return valueD;
    }

    public int getValueE() {
        return valueE;
    }

    public int getValueF() {
        return valueF;
    }

    public int getValueG() {
        return valueG;
    }

    public int getValueH() {
        return valueH;
    }

    public int getValueI() {
        return valueI;
    }

    public int getValueJ() {
        return valueJ;
    }

    public int getValueK() {
        return valueK;
    }

    public String getReason() {
        return reason;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setValueA(int valueA) {
        this.valueA = valueA;
    }

    public void setValueB(int valueB) {
        this.valueB = valueB;
    }

    public void setValueC(int valueC) {
        this.valueC = valueC;
    }

    public void setValueD(int valueD) {
        this.valueD = valueD;
    }

    public void setValueE(int valueE) {
        this.valueE = valueE;
    }

    public void setValueF(int valueF) {
        this.valueF = valueF;
    }

    public void setValueG(int valueG) {
        this.valueG = valueG;
    }

    public void setValueH(int valueH) {
        this.valueH = valueH;
    }

    public void setValueI(int valueI) {
        this.valueI = valueI;
    }

    public void setValueJ(int valueJ) {
        this.valueJ = valueJ;
    }

    public void setValueK(int valueK) {
        this.valueK = valueK;
    }

    /**
     * Replaces any earlier reason outright; nothing is appended or kept.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }
}
