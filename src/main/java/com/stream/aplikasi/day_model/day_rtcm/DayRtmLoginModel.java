/*
 * Holds a token and a user ID string together with twelve int fields, as a mutable Serializable
 * bean. Each getter returns its field as stored and each setter overwrites it without checks. No
 * constructor is declared, so the strings start as null and the ints as 0.
 */
package com.stream.aplikasi.day_model.day_rtcm;

import java.io.Serializable;

public class DayRtmLoginModel implements Serializable {

    private String token;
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

    /**
     * Only valueA to valueJ are declared here; valueK comes further down, which changes nothing,
     * since field position does not affect access.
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

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns an int; callers get 0 when setVwName was never called.
     */
    public int getVwName() {
        return vwName;
    }

    private int valueK;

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
     * Stores the token as given; a null passes through, and getToken then returns null.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVwName(int vwName) {
        this.vwName = vwName;
    }

    private int vwName;
}
