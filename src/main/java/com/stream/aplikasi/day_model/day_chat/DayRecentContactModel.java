/*
 * Wraps a list of RecentContact objects, plus an int named oneCountry and eleven ints named valueA
 * to valueK. Two getters, getDataList and getRecentContacts, both return the same stored list, so
 * either can be used and both see the same changes. The class is not Serializable. Its single
 * constructor requires the list up front.
 */
package com.stream.aplikasi.day_model.day_chat;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class DayRecentContactModel {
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
    private int oneCountry;
    /**
     * recentContacts is the stored reference itself. It is never copied, so the model and the code
     * that built it share one list.
     */
    private List<RecentContact> recentContacts;

    /**
     * The only constructor, so no no-argument form exists. A null list is accepted and later
     * returned as null by both getters.
     */
    public DayRecentContactModel(List<RecentContact> recentContacts) {
        this.recentContacts = recentContacts;
    }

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

    /**
     * Returns the same field as getRecentContacts. Code may call either name and the result is
     * identical.
     */
    public List<RecentContact> getDataList() {
        return recentContacts;
    }

    public int getOneCountry() {
        return oneCountry;
    }

    public List<RecentContact> getRecentContacts() {
        return recentContacts;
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

    public void setOneCountry(int oneCountry) {
        this.oneCountry = oneCountry;
    }

    /**
     * Replaces the list reference. Both getters return the new list from then on, and the old list
     * is no longer held by this model.
     */
    public void setRecentContacts(List<RecentContact> recentContacts) {
        this.recentContacts = recentContacts;
    }

}
