/*
 * Carries VIP status data as a plain mutable bean: eleven int fields valueA through valueK, plus
 * vipStatus as a String and vipType as an int, each with a direct getter and setter. No method
 * checks or links the values, so vipStatus and vipType are set independently and nothing makes
 * them agree. It implements Serializable, and all its fields are primitives or a String.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;

/**
 * 描述:充值成为VIP的通知
 */
public class DayChargeVipStatusModel implements Serializable {

    /**
     * Like every int field here, valueA starts at 0 and keeps whatever value its setter last
     * received, negative values included.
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
     * vipStatus is null and vipType is 0 until their setters run; no code here maps one onto the
     * other.
     */
    private String vipStatus;
    private int vipType;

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

    public String getVipStatus() {
        return vipStatus;
    }

    public int getVipType() {
        return vipType;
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

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
