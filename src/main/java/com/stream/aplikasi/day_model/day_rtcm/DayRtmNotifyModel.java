/*
 * Carries one notification record as a mutable bean. It holds string identifiers, an event type, a
 * long timestamp field, the eleven int fields cocoa through cocok, and a payload of caller-chosen
 * type T. Every field is reached only through a getter and setter pair that returns or overwrites
 * the value with no checks, so nulls and any int or long value pass straight through. Implementing
 * Serializable lets the whole record go through Java object serialization, payload included.
 */
package com.stream.aplikasi.day_model.day_rtcm;

import java.io.Serializable;

public class DayRtmNotifyModel<T> implements Serializable {

    private String appId;
    /**
     * The eleven int fields cocoa to cocok each start at 0 until their setter runs, and their
     * accessors copy the int as is.
     */
    private int cocoa;
    private int cocob;
    private int cococ;
    private int cocod;
    private int cocoe;
    private int cocof;
    private int cocog;
    private int cocoh;
    private int cocoi;
    private int cocoj;
    private int cocok;
    private String eventType;
    private String noticeId;
    /**
     * Starts at 0L, and the setter accepts any long, including negative values, without change.
     */
    private long notifyMs;
    private int oneId;
    /**
     * Type T is erased at run time, so getPayload returns whatever object was last set. Under Java
     * serialization, writing the record throws NotSerializableException if the payload is non-null
     * and not serializable.
     */
    private T payload;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Declared after its accessors, which Java allows. Like the other string fields, it stays null
     * until setProductId is called.
     */
    private String productId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getCocoa() {
        return cocoa;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public void setCocob(int cocob) {
        this.cocob = cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public void setCococ(int cococ) {
        this.cococ = cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public void setCocod(int cocod) {
        this.cocod = cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public void setCocof(int cocof) {
        this.cocof = cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public void setCocog(int cocog) {
        this.cocog = cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public void setCocok(int cocok) {
        this.cocok = cocok;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public long getNotifyMs() {
        return notifyMs;
    }

    public void setNotifyMs(long notifyMs) {
        this.notifyMs = notifyMs;
    }

    public int getOneId() {
        return oneId;
    }

    public void setOneId(int oneId) {
        this.oneId = oneId;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}
