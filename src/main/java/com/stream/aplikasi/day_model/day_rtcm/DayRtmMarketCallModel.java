/*
 * Holds one call entry as a mutable Serializable bean made of profile strings, a gender int, a tag
 * list, an icon int and eleven ints named valueA to valueK. Getters return fields as stored and
 * setters overwrite them without checks. Its only constructor sets source to "self", so a new
 * object reports that value until setSource replaces it. All other strings start as null and all
 * ints as 0.
 */
package com.stream.aplikasi.day_model.day_rtcm;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.io.Serializable;
import java.util.List;

public class DayRtmMarketCallModel implements Serializable {

    private String face;
    private String faceVideo;
    private int gender;
    private String id;
    private String nickName;
    /**
     * Starts as "self", set by the constructor, rather than null.
     */
    private String source;
    /**
     * Written with the rest of the object under Java serialization, so a non-null list and its
     * elements must be serializable.
     */
    private List<DayLabelModel> tags;
    private String type;
    private String userId;
    private String userImId;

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
     * Eleven ints that default to 0 and are reached only through their accessors.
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

    public String getFaceVideo() {
        return faceVideo;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSource() {
        return source;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this model.
     */
    public List<DayLabelModel> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImId() {
        return userImId;
    }

    public int getVwIcon() {
        return vwIcon;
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

    public void setFaceVideo(String faceVideo) {
        this.faceVideo = faceVideo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Accepts null, which replaces the "self" default and makes getSource return null.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setTags(List<DayLabelModel> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImId(String userImId) {
        this.userImId = userImId;
    }

    public void setVwIcon(int vwIcon) {
        this.vwIcon = vwIcon;
    }

    /**
     * Declared after its accessors and defaults to 0.
     */
    private int vwIcon;

    /**
     * Runs only on plain construction. Java deserialization does not call this constructor for a
     * Serializable class, so a restored object takes source from the stream, not from here.
     */
    public DayRtmMarketCallModel() {
        source = "self";
    }
}
