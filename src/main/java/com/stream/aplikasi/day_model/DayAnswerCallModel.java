/*
 * Holds the values for one answered call: a long signal uid, an int call status, RTC channel name,
 * channel type and token strings, an int RTC uid and an int ovID, plus eleven int fields cocoa to
 * cocok. Every field has a plain getter and setter with no validation, so the object is filled
 * field by field after construction.
 */
package com.stream.aplikasi.day_model;

/**
 * No constructor is declared, so only Java's implicit no-argument one exists. Until a setter runs,
 * the three strings are null, and signalUid, callStatus, rtcUid, ovID and the coco fields are 0.
 */
public class DayAnswerCallModel {
    /**
     * Held as a long while rtcUid is an int, so the two identifiers do not share a range, and a
     * signalUid cannot go into rtcUid without a narrowing cast.
     */
    private long signalUid;

    /**
     * No set of allowed values is defined here; setCallStatus accepts any int, including
     * negatives.
     */
    private int callStatus;
    private String rtcChannelName;
    private String rtcChannelType;
    private String rtcToken;
    private int rtcUid;
    private int ovID;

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

    public int getCallStatus() {
        return callStatus;
    }

    public int getCocoa() {
        return cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public int getOvID() {
        return ovID;
    }

    public String getRtcChannelName() {
        return rtcChannelName;
    }

    public String getRtcChannelType() {
        return rtcChannelType;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public int getRtcUid() {
        return rtcUid;
    }

    public long getSignalUid() {
        return signalUid;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }

    public void setCocob(int cocob) {
        this.cocob = cocob;
    }

    public void setCococ(int cococ) {
        this.cococ = cococ;
    }

    public void setCocod(int cocod) {
        this.cocod = cocod;
    }

    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }

    public void setCocof(int cocof) {
        this.cocof = cocof;
    }

    public void setCocog(int cocog) {
        this.cocog = cocog;
    }

    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }

    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }

    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }

    public void setCocok(int cocok) {
        this.cocok = cocok;
    }

    public void setOvID(int ovID) {
        this.ovID = ovID;
    }

    public void setRtcChannelName(String rtcChannelName) {
        this.rtcChannelName = rtcChannelName;
    }

    public void setRtcChannelType(String rtcChannelType) {
        this.rtcChannelType = rtcChannelType;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setRtcUid(int rtcUid) {
        this.rtcUid = rtcUid;
    }

    public void setSignalUid(long signalUid) {
        this.signalUid = signalUid;
    }
}
