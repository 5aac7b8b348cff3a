/*
 * Holds translation settings, a language string and a status int, alongside an int named oneAge
 * and eleven ints named valueA to valueK. Every field is read and written through a plain accessor
 * pair with no checks. The class is not Serializable and declares no constructor, so instances
 * come from the implicit no-argument one with all ints at 0 and the language null.
 */
package com.stream.aplikasi.day_model.day_chat;

public class DayImSetModel {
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
     * oneAge starts at 0 and accepts any int.
     */
    private int oneAge;
    /**
     * translateLanguage and translateStatus are independent. A status can be set while the
     * language is still null, and the reverse.
     */
    private String translateLanguage;
    /**
     * translateStatus is a bare int. No range or set of allowed values is enforced here.
     */
    private int translateStatus;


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

    public int getOneAge() {
        return this.oneAge;
    }

    public String getTranslateLanguage() {
        return this.translateLanguage;
    }

    public int getTranslateStatus() {
        return this.translateStatus;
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

    public void setOneAge(int oneAge) {
        this.oneAge = oneAge;
    }

    /**
     * Stores the text as given. No check ties it to translateStatus.
     */
    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    /**
     * Any int is accepted. The language field is left unchanged.
     */
    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

}
