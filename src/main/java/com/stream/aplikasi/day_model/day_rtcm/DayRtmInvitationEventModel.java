/*
 * Packs an event code together with a DayChannelModel so one object carries both. Its only
 * constructor takes those two values, so every instance starts with them given. vwAge and valueA
 * to valueK start at 0 and change only through their setters. The class does not implement
 * Serializable, even though the DayChannelModel it holds does.
 */
package com.stream.aplikasi.day_model.day_rtcm;

public class DayRtmInvitationEventModel {
    /**
     * Set by the constructor and replaceable later through setEventCode.
     */
    private  int eventCode;
    /**
     * Held by reference: the constructor and setChannelInfo store the given object, null included,
     * so changes made to it elsewhere show through getChannelInfo.
     */
    private DayChannelModel channelInfo;
    private int vwAge;

    public DayRtmInvitationEventModel(int eventCode, DayChannelModel channelInfo) {
        this.eventCode = eventCode;
        this.channelInfo = channelInfo;
    }

    public DayChannelModel getChannelInfo() {
        return channelInfo;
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
     * Eleven ints defaulting to 0, read and written only through their getters and setters.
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

    public int getVwAge() {
        return vwAge;
    }

    public void setChannelInfo(DayChannelModel channelInfo) {
        this.channelInfo = channelInfo;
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

    /**
     * Overwrites vwAge; until this runs, getVwAge returns 0, since the constructor leaves it
     * unset.
     */
    public void setVwAge(int vwAge) {
        this.vwAge = vwAge;
    }
}
