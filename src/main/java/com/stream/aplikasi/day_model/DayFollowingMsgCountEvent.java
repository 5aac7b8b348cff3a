/*
 * Wraps a following-message count set at construction, together with an int ovMsgContent and
 * eleven further int values, all reachable through getters and setters. The only constructor takes
 * the count, so an instance cannot be created without one. Every other field starts at 0 until its
 * setter is called.
 */
package com.stream.aplikasi.day_model;

public class DayFollowingMsgCountEvent {

    /**
     * valueA through valueK hold ints that the class itself never reads; each is 0 until its
     * setter assigns it.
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
     * Fixed at construction but still mutable through setFollowingMsgCount; no range check is
     * applied, so zero or negative values are stored as given.
     */
    private int followingMsgCount;
    /**
     * Not covered by the constructor, so it stays 0 unless setOvMsgContent is called after
     * creation.
     */
    private int ovMsgContent;

    public DayFollowingMsgCountEvent(int followingMsgCount) {
        this.followingMsgCount = followingMsgCount;
    }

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

    public int getFollowingMsgCount() {
        return followingMsgCount;
    }

    public int getOvMsgContent() {
        return ovMsgContent;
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

    public void setFollowingMsgCount(int followingMsgCount) {
        this.followingMsgCount = followingMsgCount;
    }

    public void setOvMsgContent(int ovMsgContent) {
        this.ovMsgContent = ovMsgContent;
    }
}
