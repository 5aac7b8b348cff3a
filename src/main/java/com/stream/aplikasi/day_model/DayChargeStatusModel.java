/*
 * Holds charge status data as a plain mutable bean: eleven int fields valueA through valueK and
 * one String, userFirstChargeStatus, each read and written only through its own getter and setter,
 * with no validation or derived values. It implements Serializable, and every field is a primitive
 * or a String, so instances can pass through Java serialization as they are.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;

/**
 * Description:充值状态
 */
public class DayChargeStatusModel implements Serializable {

    /**
     * Each int field defaults to 0 until its setter runs, so a 0 read back cannot tell an unset
     * field from one set to 0.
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
     * Stays null until setUserFirstChargeStatus is called; the setter stores any value unchanged,
     * null or empty included.
     */
    private String userFirstChargeStatus;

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

    public String getUserFirstChargeStatus() {
        return userFirstChargeStatus;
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

    public void setUserFirstChargeStatus(String userFirstChargeStatus) {
        this.userFirstChargeStatus = userFirstChargeStatus;
    }
}
