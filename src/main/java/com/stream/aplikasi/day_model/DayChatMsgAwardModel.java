/*
 * Stores chat reward data as a plain mutable bean: eleven int fields valueA through valueK, a
 * float takeAward, a String takeAwardFormat and an int takeName. Each is exposed by a getter and
 * setter that pass the value straight through. Unlike the charge and config models, it does not
 * implement Serializable, so it cannot go through Java object serialization as it is.
 */
package com.stream.aplikasi.day_model;

/**
 * 聊天奖励
 */
public class DayChatMsgAwardModel {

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
     * takeAward is a float, so amounts carry float precision: for example, 0.1f widened to double
     * reads as a value close to, but not exactly, 0.1.
     */
    private float takeAward;
    /**
     * takeAwardFormat is kept separately from takeAward; setting either leaves the other as it
     * was, so callers must keep the two in step themselves.
     */
    private String takeAwardFormat;
    /**
     * takeName is an int field, not a String, and defaults to 0.
     */
    private int takeName;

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

    public float getTakeAward() {
        return takeAward;
    }

    public String getTakeAwardFormat() {
        return takeAwardFormat;
    }

    public int getTakeName() {
        return takeName;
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

    public void setTakeAward(float takeAward) {
        this.takeAward = takeAward;
    }

    public void setTakeAwardFormat(String takeAwardFormat) {
        this.takeAwardFormat = takeAwardFormat;
    }

    public void setTakeName(int takeName) {
        this.takeName = takeName;
    }
}
