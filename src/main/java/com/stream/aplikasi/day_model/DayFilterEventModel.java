/*
 * Carries a page index and a list of DayFilterDicModel entries, plus an optional single selected
 * entry and an int filter type, in one mutable object. The constructor fills the page index and
 * the list. Every other field starts at its Java default (0 or null) and changes only through its
 * setter, so readers of getDicInfo must handle null until setDicInfo is called.
 */
package com.stream.aplikasi.day_model;

import java.util.List;

public class DayFilterEventModel {


    /**
     * Stores the given list by reference, so later changes the caller makes to that list are seen
     * through getDicInfoList; a null list is kept as null.
     */
    public DayFilterEventModel(int pageIndex, List<DayFilterDicModel> list) {
        this.pageIndex = pageIndex;
        this.dicInfoList = list;
    }

    /**
     * valueA through valueK are plain ints, read and written only through their matching getter
     * and setter; each is 0 until set.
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

    private int pageIndex;

    /**
     * Explicitly 0 at construction; the constructor takes no filter type, so callers set it
     * afterwards.
     */
    private int filterType = 0;

    /**
     * Not set by the constructor, so it stays null until setDicInfo is called.
     */
    private DayFilterDicModel dicInfo;

    private List<DayFilterDicModel> dicInfoList;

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

    public DayFilterDicModel getDicInfo() {
        return dicInfo;
    }

    public List<DayFilterDicModel> getDicInfoList() {
        return dicInfoList;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getPageIndex() {
        return pageIndex;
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

    public void setDicInfo(DayFilterDicModel dicInfo) {
        this.dicInfo = dicInfo;
    }

    /**
     * Replaces the list given at construction; the old reference is dropped, not merged.
     */
    public void setDicInfoList(List<DayFilterDicModel> dicInfoList) {
        this.dicInfoList = dicInfoList;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
