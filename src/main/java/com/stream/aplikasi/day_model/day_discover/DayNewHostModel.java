/*
 * Holds one host entry: ids, nickname, face, registration source, talk status and price as
 * strings, an online int, a flag, a tag list and eleven further ints. Getters return stored values
 * directly and setters overwrite them with no checks. Unlike DayDiscoverModel and DayPopularModel
 * it does not implement Serializable, so passing an instance to Java serialization throws
 * NotSerializableException.
 */
package com.stream.aplikasi.day_model.day_discover;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.util.List;

public class DayNewHostModel {
    /**
     * All twelve ints, online included, start at 0 because none has an initializer.
     */
    private int cocoa, cocob, cococ, cocod, cocoe, cocof, cocog, cocoh, cocoi, cocoj, cocok, online;
    /**
     * Accessors are isMama() and setMama(boolean), so JavaBeans tooling names this property
     * "mama".
     */
    private boolean isMama;
    private String imId;
    private String face;
    private String userId;
    private String nickName;
    private String regSource;
    private String talkStatus;
    /**
     * Kept as a String, so no parsing or validation of the price happens here.
     */
    private String talkPrice;
    /**
     * Stored and returned by reference; a caller that edits the returned list edits this object's
     * tags, and the list is null until setTagList runs.
     */
    private List<DayLabelModel> tagList;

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

    public String getFace() {
        return face;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnline() {
        return online;
    }

    public String getRegSource() {
        return regSource;
    }

    public List<DayLabelModel> getTagList() {
        return tagList;
    }

    public String getTalkPrice() {
        return talkPrice;
    }

    public String getTalkStatus() {
        return talkStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMama() {
        return isMama;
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

    public void setFace(String face) {
        this.face = face;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setMama(boolean mama) {
        isMama = mama;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setTalkPrice(String talkPrice) {
        this.talkPrice = talkPrice;
    }

    public void setTalkStatus(String talkStatus) {
        this.talkStatus = talkStatus;
    }

    /**
     * Any String, null included, is accepted and returned unchanged by getUserId.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
