/*
 * Holds two balances as doubles, myBalance and userBalance, beside eleven int value slots, all
 * read and written through plain accessors with no arithmetic between them.
 */
package com.stream.aplikasi.day_model.day_user;

/**
 * Unlike the other models in this package, it does not implement Serializable, so Java object
 * serialization of an instance fails with NotSerializableException.
 */
public class DayUserBalanceModel {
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
     * Balances are doubles, so sums built from them carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    public double getMyBalance() {
        return myBalance;
    }

    public double getUserBalance() {
        return userBalance;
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

    /**
     * No check is made on sign or size; a negative or NaN balance is stored as given.
     */
    public void setMyBalance(double myBalance) {
        this.myBalance = myBalance;
    }

    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * Both balances read 0.0 until their setter is called.
     */
    private double myBalance;
    private double userBalance;
}
