/*
 * Groups eleven int values with two lists of DayDictionaryModel, one under tag_language and one
 * under tag_region, in a mutable holder with no logic of its own. No constructor is declared, so
 * Java's no-argument default is used: the ints start at 0 and both lists start as null until their
 * setters run.
 */
package com.stream.aplikasi.day_model;

import java.util.List;

public class DayFilterModel {

    /**
     * valueA to valueK are read and written only through their getters and setters, and each
     * starts at 0.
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
     * Both list fields keep whatever reference the setter is given, without copying, so a caller
     * that later mutates its list changes what these getters return.
     */
    private List<DayDictionaryModel> tag_language;
    private List<DayDictionaryModel> tag_region;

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
     * Returns null when setTag_language has never been called, so callers that iterate the result
     * need a null check.
     */
    public List<DayDictionaryModel> getTag_language() {
        return tag_language;
    }

    public List<DayDictionaryModel> getTag_region() {
        return tag_region;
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

    public void setTag_language(List<DayDictionaryModel> tag_language) {
        this.tag_language = tag_language;
    }

    public void setTag_region(List<DayDictionaryModel> tag_region) {
        this.tag_region = tag_region;
    }
}
