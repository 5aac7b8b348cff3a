/*
 * Holds one record as plain mutable state. Each private field has a get method that returns it and
 * a set method that overwrites it, with no checks, conversions or links between fields. The class
 * implements Serializable but declares no serialVersionUID, so Java computes the stream identifier
 * from the class shape. Adding, removing or retyping a field changes that identifier, and bytes
 * written under the earlier shape then fail to read back. A field that is never set reads as null
 * for a String, 0 for an int and 0L for duration.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler's implicit no-argument constructor is the only way
 * to build an instance. Every field keeps its Java default until its setter runs.
 */
public class DayVideoRecordModel implements Serializable {
    private String appId;
    /**
     * valueA through valueK are eleven independent ints. No method here combines, bounds or
     * compares them, so any int, including a negative one, is stored exactly as given.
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
    /**
     * duration is the only long field, so it can hold values beyond the int range of the valueA to
     * valueK fields. This class fixes no unit for it.
     */
    private long duration;
    private String id;
    /**
     * onlineStatus is a free String rather than an enum, so any text, empty or null, is accepted
     * as is.
     */
    private String onlineStatus;
    /**
     * orderTime is kept as text and nothing here parses it. Any format, or none, is accepted, and
     * checking it is left to whoever reads it.
     */
    private String orderTime;
    private String productId;
    /**
     * The provider fields from providerAppId to providerSource are set one at a time. No method
     * keeps them consistent with each other or with providerId, so a partly filled record is
     * possible.
     */
    private String providerAppId;
    private String providerCode;
    private String providerFace;
    private String providerId;
    private String providerImId;
    private String providerNickName;
    private String providerProductId;
    private String providerSource;
    /**
     * status and statusDesc are stored separately. Changing one leaves the other untouched, so the
     * two can disagree.
     */
    private String status;
    private String statusDesc;
    private String type;


    public String getAppId() {
        return this.appId;
    }

    public int getValueA() {
        return this.valueA;
    }

    public int getValueB() {
        return this.valueB;
    }

    public int getValueC() {
        return this.valueC;
    }

    public int getValueD() {
        return this.valueD;
    }

    public int getValueE() {
        return this.valueE;
    }

    public int getValueF() {
        return this.valueF;
    }

    public int getValueG() {
        return this.valueG;
    }

    public int getValueH() {
        return this.valueH;
    }

    public int getValueI() {
        return this.valueI;
    }

    public int getValueJ() {
        return this.valueJ;
    }

    public int getValueK() {
        return this.valueK;
    }

    /**
     * The result is a long. A caller that casts it to int loses the high bits for any value above
     * Integer.MAX_VALUE.
     */
    public long getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public String getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProviderAppId() {
        return this.providerAppId;
    }

    public String getProviderCode() {
        return this.providerCode;
    }

    public String getProviderFace() {
        return this.providerFace;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public String getProviderImId() {
        return this.providerImId;
    }

    public String getProviderNickName() {
        return this.providerNickName;
    }

    public String getProviderProductId() {
        return this.providerProductId;
    }

    public String getProviderSource() {
        return this.providerSource;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusDesc() {
        return this.statusDesc;
    }

    public String getType() {
        return this.type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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
     * Any long is accepted, including zero and negative values.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProviderAppId(String providerAppId) {
        this.providerAppId = providerAppId;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderFace(String providerFace) {
        this.providerFace = providerFace;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderImId(String providerImId) {
        this.providerImId = providerImId;
    }

    public void setProviderNickName(String providerNickName) {
        this.providerNickName = providerNickName;
    }

    public void setProviderProductId(String providerProductId) {
        this.providerProductId = providerProductId;
    }

    public void setProviderSource(String providerSource) {
        this.providerSource = providerSource;
    }

    /**
     * statusDesc is not updated here. Set it separately if the two must match.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
