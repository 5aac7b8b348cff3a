/*
 * Plain mutable bean holding a page source label, a user id and eleven ints named valueA to
 * valueK. Each field is copied straight in by its setter and out by its getter, with no
 * validation. It is Serializable without a serialVersionUID, so the JVM derives one from the
 * fields, and any field change breaks reading instances serialized before it. Fields never set
 * read as 0 or null.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every instance starts empty.
 */
public class DayWebInviteModel implements Serializable {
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
     * pageSource is free text. Nothing here restricts its values, and null is allowed.
     */
    private String pageSource;
    /**
     * userId is held as a String and its format is not checked.
     */
    private String userId;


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

    public String getPageSource() {
        return this.pageSource;
    }

    public String getUserId() {
        return this.userId;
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
     * Overwrites the previous value unconditionally. Passing null clears it.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
