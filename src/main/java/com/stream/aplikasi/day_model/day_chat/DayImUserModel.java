/*
 * Serializable bean describing one chat user: ids, nickname, face, gender, status ints and a list
 * of label models. Setters copy values in and getters hand them back, with no checks and no
 * derived fields. No serialVersionUID is declared, so changing fields breaks reading older
 * serialized copies. Serializing an instance also writes the tags list and each element. The list
 * object and every DayLabelModel in it must be serializable at that moment, or
 * NotSerializableException is thrown.
 */
package com.stream.aplikasi.day_model.day_chat;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so every int starts at 0 and tags, like each String, starts null.
 */
public class DayImUserModel implements Serializable {
    /**
     * oneAddress is an int that defaults to 0 and accepts any value.
     */
    private int oneAddress;
    /**
     * blackStatus, followStatus, gender and userFirstChargeStatus are bare ints. No range is
     * enforced, so any int, including negatives, is kept.
     */
    private int blackStatus;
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
    private String face;
    private int followStatus;
    private int gender;
    /**
     * imId and userId are stored separately, and no method keeps them matched to the same person.
     */
    private String imId;
    private String nickName;
    private String source;
    /**
     * tags holds whatever list reference was passed in. The model never copies or wraps it.
     */
    private List<DayLabelModel> tags;
    private int userFirstChargeStatus;
    private String userId;


    public int getBlackStatus() {
        return this.blackStatus;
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

    public String getFace() {
        return this.face;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public int getGender() {
        return this.gender;
    }

    public String getImId() {
        return this.imId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getOneAddress() {
        return oneAddress;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Returns null until setTags is called. The list returned is the stored one, so changes made
     * through it change this model.
     */
    public List<DayLabelModel> getTags() {
        return this.tags;
    }

    public int getUserFirstChargeStatus() {
        return this.userFirstChargeStatus;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBlackStatus(int blackStatus) {
        this.blackStatus = blackStatus;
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

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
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

    public void setOneAddress(int oneAddress) {
        this.oneAddress = oneAddress;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Stores the caller's list reference directly. Later changes to that list by the caller show
     * up through getTags.
     */
    public void setTags(List<DayLabelModel> tags) {
        this.tags = tags;
    }

    public void setUserFirstChargeStatus(int userFirstChargeStatus) {
        this.userFirstChargeStatus = userFirstChargeStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
