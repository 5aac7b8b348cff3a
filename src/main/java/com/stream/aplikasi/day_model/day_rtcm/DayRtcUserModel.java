/*
 * Describes one user as a mutable Serializable bean made of profile strings, int fields, a list of
 * DayLabelModel tags, and eleven ints named valueA to valueK. Every getter returns its field as
 * stored and every setter overwrites it without checks, so null strings and a null list pass
 * straight through. DayRtmMatchModel holds two of these, one as provider and one as user, so the
 * same shape serves both sides of a match.
 */
package com.stream.aplikasi.day_model.day_rtcm;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.io.Serializable;
import java.util.List;

public class DayRtcUserModel implements Serializable {

    /**
     * Strings start as null and ints as 0, because no constructor sets anything.
     */
    private String face;
    private int gender;
    private String nickName;
    private String rtcToken;
    private int rtcUid;
    /**
     * Java serialization writes this list with the object, so the list and each element must be
     * serializable, or writing throws NotSerializableException.
     */
    private List<DayLabelModel> tags;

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
     * Eleven ints defaulting to 0; getValueA to getValueK above read them and the matching setters
     * below write them.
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

    public String getFace() {
        return face;
    }

    public int getGender() {
        return gender;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public int getRtcUid() {
        return rtcUid;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the very list that was stored, not a copy, so changes made through it show up in
     * this model.
     */
    public List<DayLabelModel> getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public int getVwUserId() {
        return vwUserId;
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

    public void setFace(String face) {
        this.face = face;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setRtcUid(int rtcUid) {
        this.rtcUid = rtcUid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here; passing null
     * makes getTags return null.
     */
    public void setTags(List<DayLabelModel> tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVwUserId(int vwUserId) {
        this.vwUserId = vwUserId;
    }


    /**
     * Declared after all the methods, yet getImId, getSource, getUserId and getVwUserId above use
     * them; Java resolves fields by class, not by position.
     */
    private String imId;
    private String source;
    private String userId;
    private int vwUserId;


}
