/*
 * Holds face, nickName, regionFlag, talkPrice and userId as strings, online as an int, and eleven
 * int values, with no logic beyond getters and setters. It implements Serializable, so Java
 * serialization can write every field as plain data. Under the implicit no-argument constructor
 * the strings start as null and the ints at 0.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;

public class DayLikeModel implements Serializable {
    /**
     * valueA through valueK are stored ints that the class itself never reads; callers get and set
     * them one at a time.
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
    private String face;
    private String nickName;
    /**
     * Kept as an int rather than a boolean, so any int value can be stored; the class gives no
     * meaning to particular values.
     */
    private int online;
    private String regionFlag;
    /**
     * Stored as a String, not a number, so no parsing or numeric check happens here; the text is
     * returned exactly as set.
     */
    private String talkPrice;
    /**
     * A String that is null until setUserId runs. The class defines no equality or hash logic, so
     * two instances with the same userId are still different objects to collections.
     */
    private String userId;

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

    public String getFace() {
        return face;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnline() {
        return online;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public String getTalkPrice() {
        return talkPrice;
    }

    public String getUserId() {
        return userId;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setTalkPrice(String talkPrice) {
        this.talkPrice = talkPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
