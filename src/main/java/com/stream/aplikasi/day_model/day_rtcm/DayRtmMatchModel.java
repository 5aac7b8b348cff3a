/*
 * Gathers the data of one match in a mutable Serializable bean: channel and order strings, a price
 * kept as a String, a DayOrderDataModel, and two DayRtcUserModel objects for provider and user.
 * Getters return fields as stored and setters overwrite them without checks, so any field may read
 * as null or 0. No constructor is declared, and nothing in the class ties the fields together, so
 * nothing here checks, for example, that orderId agrees with channelInfo.
 */
package com.stream.aplikasi.day_model.day_rtcm;

import com.stream.aplikasi.day_model.day_order.DayOrderDataModel;

import java.io.Serializable;

public class DayRtmMatchModel implements Serializable {

    private String channelId;
    /**
     * When non-null, this object is written by Java serialization too, so its type must be
     * serializable for writing to succeed.
     */
    private DayOrderDataModel channelInfo;
    private String channelType;
    private int oneVWType;
    private String orderId;
    private String orderType;
    /**
     * Kept as text, so no parsing or rounding happens here; a caller that needs arithmetic must
     * parse it and handle bad input itself.
     */
    private String price;
    /**
     * provider and user share the DayRtcUserModel type and are stored by reference. Nothing stops
     * one object from being set for both, and a change to it then shows in each.
     */
    private DayRtcUserModel provider;
    private String rtcChannelName;
    private DayRtcUserModel user;

    public String getChannelId() {
        return channelId;
    }

    public DayOrderDataModel getChannelInfo() {
        return channelInfo;
    }

    public String getChannelType() {
        return channelType;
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
     * Eleven ints defaulting to 0, changed only by their setters.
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

    public int getOneVWType() {
        return oneVWType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored reference, not a copy; null means setProvider was never called or was
     * given null.
     */
    public DayRtcUserModel getProvider() {
        return provider;
    }

    public String getRtcChannelName() {
        return rtcChannelName;
    }

    public DayRtcUserModel getUser() {
        return user;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelInfo(DayOrderDataModel channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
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

    public void setOneVWType(int oneVWType) {
        this.oneVWType = oneVWType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvider(DayRtcUserModel provider) {
        this.provider = provider;
    }

    public void setRtcChannelName(String rtcChannelName) {
        this.rtcChannelName = rtcChannelName;
    }

    /**
     * Replaces the user reference; the object held before is left unchanged.
     */
    public void setUser(DayRtcUserModel user) {
        this.user = user;
    }
}
