/*
 * Mutable record about another user identified by toUserId, holding an address string, blacklist
 * and follow ints, and eleven int extras, with one getter and one setter per field. No constructor
 * or checks are declared, so all strings start null, all ints start at 0, and any int is accepted.
 */
package com.stream.aplikasi.day_model;

public class DayRelationModel {
    private String address;
    /**
     * blacklist is an int, not a boolean, so it can hold values other than 0 and 1; nothing here
     * limits or interprets them.
     */
    private int blacklist;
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
    /**
     * follow is likewise an int with no range check, and it defaults to 0.
     */
    private int follow;
    /**
     * toUserId is a plain String set only through setToUserId; it is null on a new instance.
     */
    private String toUserId;

    public String getAddress() {
        return this.address;
    }

    public int getBlacklist() {
        return this.blacklist;
    }

    public int getExtraA() {
        return this.extraA;
    }

    public int getExtraB() {
        return this.extraB;
    }

    public int getExtraC() {
        return this.extraC;
    }

    public int getExtraD() {
        return this.extraD;
    }

    public int getExtraE() {
        return this.extraE;
    }

    public int getExtraF() {
        return this.extraF;
    }

    public int getExtraG() {
        return this.extraG;
    }

    public int getExtraH() {
        return this.extraH;
    }

    public int getExtraI() {
        return this.extraI;
    }

    public int getExtraJ() {
        return this.extraJ;
    }

    public int getExtraK() {
        return this.extraK;
    }

    public int getFollow() {
        return this.follow;
    }

    public String getToUserId() {
        return this.toUserId;
    }

    /**
     * Stores the address string as given, null included.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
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

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
