/*
 * Holds the data for one channel as a mutable bean made only of String and int fields. Each field
 * has a plain getter that returns it as stored and a setter that overwrites it, with no checks or
 * conversions, so nothing is computed here. Callers fill an instance through the setters and read
 * it back through the getters. It implements Serializable, and since every field is a String or an
 * int, Java object serialization writes all of them.
 */
package com.stream.aplikasi.day_model.day_rtcm;

import java.io.Serializable;

public class DayChannelModel implements Serializable {

    /**
     * No constructor is declared, so every String field starts as null and every int as 0 until
     * its setter runs.
     */
    private String bizType;
    private int vwID;
    private String orderId;
    private String orderType;
    private String rtcChannelName;
    private String rtcToken;
    private int rtcUid;
    private String type;

    public String getBizType() {
        return bizType;
    }

    /**
     * getValueA to getValueK return the eleven int fields declared below the getters; one never
     * set reads as 0, so a 0 here cannot tell an unset value from a stored zero.
     */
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
     * Eleven ints placed between the getters and setters; where a field sits in the class body
     * does not change how Java initialises it or how methods reach it.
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

    public String getFromUserId() {
        return fromUserId;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPageSource() {
        return pageSource;
    }

    public String getRtcChannelName() {
        return rtcChannelName;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public int getRtcUid() {
        return rtcUid;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public int getVwID() {
        return vwID;
    }

    /**
     * Setters return void, so calls cannot be chained; each call replaces the earlier value, and
     * null is stored like any other string.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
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

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setRtcChannelName(String rtcChannelName) {
        this.rtcChannelName = rtcChannelName;
    }

    /**
     * The token is stored by reference, and because String is immutable the caller cannot alter it
     * after this call.
     */
    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setRtcUid(int rtcUid) {
        this.rtcUid = rtcUid;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVwID(int vwID) {
        this.vwID = vwID;
    }

    /**
     * These four strings back getFromUserId, getId, getPageSource and getToUserId further up; Java
     * lets a method use a field declared later in the class.
     */
    private String fromUserId;
    private String id;
    private String pageSource;
    private String toUserId;
}
