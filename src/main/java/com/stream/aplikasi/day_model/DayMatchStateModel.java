/*
 * Serializable holder of a type string, an id string, an int size and eleven int slots extraA
 * through extraK, each reached through its own getter and setter. No constructor is declared, so
 * the implicit no-argument one leaves both strings null and every int at 0 until a setter runs.
 * Nothing in the class derives one field from another or checks a value.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;

public class DayMatchStateModel implements Serializable {

    /**
     * type: string
     */
    private String type;
    /**
     * Plain int with no range check, so a negative or zero size is stored and returned as given.
     */
    private int size;
    /**
     * id: string
     */
    private String id;

    /**
     * Each of the eleven extra getters and setters reads or writes one field; the backing fields
     * are declared at the end of the class and all start at 0.
     */
    public int getExtraA() {
        return extraA;
    }

    public int getExtraB() {
        return extraB;
    }

    public int getExtraC() {
        return extraC;
    }

    public int getExtraD() {
        return extraD;
    }

    public int getExtraE() {
        return extraE;
    }

    public int getExtraF() {
        return extraF;
    }

    public int getExtraG() {
        return extraG;
    }

    public int getExtraH() {
        return extraH;
    }

    public int getExtraI() {
        return extraI;
    }

    public int getExtraJ() {
        return extraJ;
    }

    public int getExtraK() {
        return extraK;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setExtraA(int extraA) {
        this.extraA = extraA;
    }

    public void setExtraB(int extraB) {
        this.extraB = extraB;
    }

    public void setExtraC(int extraC) {
        this.extraC = extraC;
    }

    public void setExtraD(int extraD) {
        this.extraD = extraD;
    }

    public void setExtraE(int extraE) {
        this.extraE = extraE;
    }

    public void setExtraF(int extraF) {
        this.extraF = extraF;
    }

    public void setExtraG(int extraG) {
        this.extraG = extraG;
    }

    public void setExtraH(int extraH) {
        this.extraH = extraH;
    }

    public void setExtraI(int extraI) {
        this.extraI = extraI;
    }

    public void setExtraJ(int extraJ) {
        this.extraJ = extraJ;
    }

    public void setExtraK(int extraK) {
        this.extraK = extraK;
    }

    /**
     * Replaces the id with no null or format check; after passing null, getId returns null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    private int extraA;
    private int extraB;
    private int extraC;
    private int extraD;
    private int extraE;
    private int extraF;
    private int extraG;
    private int extraH;
    private int extraI;
    private int extraJ;
    private int extraK;
}
