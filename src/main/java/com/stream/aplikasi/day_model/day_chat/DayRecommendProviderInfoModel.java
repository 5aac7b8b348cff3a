/*
 * Holds one recommended provider's profile. It groups display fields (face, nickname,
 * self-introduction), ids (providerId, imId), registration and region strings, a label list, an
 * int named twoName and eleven ints named valueA to valueK. Each field has a getter and setter
 * that pass the value straight through. The class is not Serializable and declares no constructor,
 * so instances start with all Strings and tagList null and all ints 0.
 */
package com.stream.aplikasi.day_model.day_chat;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.util.List;

public class DayRecommendProviderInfoModel {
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
    /**
     * imId and providerId are separate Strings. Nothing here checks that they belong to the same
     * provider.
     */
    private String imId;
    private String nickName;
    private String providerId;
    /**
     * regSource and regionFlag are free text, and no set of allowed values is enforced.
     */
    private String regSource;
    private String regionFlag;
    /**
     * selfIntroduction has no length limit or trimming here.
     */
    private String selfIntroduction;
    /**
     * tagList is stored by reference and is null until setTagList runs.
     */
    private List<DayLabelModel> tagList;
    /**
     * twoName is an int with default 0.
     */
    private int twoName;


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

    public String getImId() {
        return this.imId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public String getRegSource() {
        return this.regSource;
    }

    public String getRegionFlag() {
        return this.regionFlag;
    }

    public String getSelfIntroduction() {
        return this.selfIntroduction;
    }

    /**
     * May return null. The returned list is the stored one, so edits through it change this model.
     */
    public List<DayLabelModel> getTagList() {
        return this.tagList;
    }

    public int getTwoName() {
        return twoName;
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

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes to that list are seen here.
     */
    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setTwoName(int twoName) {
        this.twoName = twoName;
    }
}
