/*
 * Stores values and has no other behaviour: eleven int fields named valueA to valueK sit beside
 * the reason and the error item, each exposed by a plain getter and setter. The only constructor
 * takes both the reason and the error item, so there is no way to create an empty instance. The
 * eleven ints start at 0.
 */
package com.stream.aplikasi.day_model;

import com.dallario.streamap.day_model.DayErrorItem;

/**
 * Pairs an int reason with a DayErrorItem imported from com.dallario.streamap.day_model, not from
 * this package. Both are set at construction and can still be replaced through their setters.
 */
public class DayInviteErrorItem {
    /**
     * Neither argument is checked, so a null errorItem is stored as is and getErrorItem then
     * returns null.
     */
    public DayInviteErrorItem(int reason, DayErrorItem errorItem) {
        this.reason = reason;
        this.errorItem = errorItem;
    }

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
     * Any int is accepted; the class gives no meaning to particular reason values.
     */
    private int reason;
    /**
     * Held by reference: the constructor and setErrorItem store the caller's object itself, so
     * changes made to it elsewhere show through getErrorItem.
     */
    private DayErrorItem errorItem;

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

    public DayErrorItem getErrorItem() {
        return errorItem;
    }

    public int getReason() {
        return reason;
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
     * Replaces the error item supplied at construction and leaves the reason unchanged.
     */
    public void setErrorItem(DayErrorItem errorItem) {
        this.errorItem = errorItem;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
