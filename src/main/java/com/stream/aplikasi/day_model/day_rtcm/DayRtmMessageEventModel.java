/*
 * Bundles an event code, a reason string and a channel name into one event object. Its single
 * constructor takes those three, so they start with the given values. eType and valueA to valueK
 * start at 0 and change only through their setters. It does not implement Serializable, so writing
 * an instance with Java serialization throws NotSerializableException.
 */
package com.stream.aplikasi.day_model.day_rtcm;

public class DayRtmMessageEventModel {
    private int eventCode;
    private String reason;
    /**
     * Not set by the constructor; read with geteType and written with seteType, named as they
     * stand here.
     */
    private int eType;
    private String channelName;

    /**
     * Stores the arguments without checks; a null reason or channelName is kept and later returned
     * as null.
     */
    public DayRtmMessageEventModel(int eventCode, String reason, String channelName) {
        this.eventCode = eventCode;
        this.reason = reason;
        this.channelName = channelName;
    }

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

    /**
     * Eleven ints defaulting to 0, reached only through their getters and setters.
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

    public int getEventCode() {
        return eventCode;
    }

    public String getReason() {
        return reason;
    }

    public int geteType() {
        return eType;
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

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The only way to give eType a value after construction; any read of it before this call gets
     * 0.
     */
    public void seteType(int eType) {
        this.eType = eType;
    }
}
