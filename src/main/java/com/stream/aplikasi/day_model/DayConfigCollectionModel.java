/*
 * Collects configuration values in a Serializable bean: eleven int fields valueA through valueK,
 * two string lists rechargeUrl and secureDomain, and a boolean isSafe, all set and read through
 * plain accessors. The lists are stored and returned by reference, so a caller that changes a
 * returned list changes the state held here. For Java serialization to succeed, the List
 * implementations passed to the setters must themselves be serializable.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;
import java.util.List;

/**
 * Description:配置合集
 */
public class DayConfigCollectionModel implements Serializable {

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
     * rechargeUrl and secureDomain stay null until set, and their getters then return null rather
     * than an empty list.
     */
    private List<String> rechargeUrl;
    /**
     * The accessors isSafe() and setSafe(boolean) name a bean property safe, while the field is
     * named isSafe, so field-based and accessor-based mappers see different names for the same
     * value; it defaults to false.
     */
    private boolean isSafe;
    private List<String> secureDomain;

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

    public List<String> getRechargeUrl() {
        return rechargeUrl;
    }

    public List<String> getSecureDomain() {
        return secureDomain;
    }

    public boolean isSafe() {
        return isSafe;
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

    public void setRechargeUrl(List<String> rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public void setSafe(boolean safe) {
        isSafe = safe;
    }

    public void setSecureDomain(List<String> secureDomain) {
        this.secureDomain = secureDomain;
    }
}
