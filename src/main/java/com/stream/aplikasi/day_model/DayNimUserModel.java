/*
 * Serializable user record identified by contactId or described by name and avatar, with an
 * extension object and eleven int extras. It has two constructors and no no-argument one, so every
 * instance starts with either contactId set or name and avatar set, while the other fields stay
 * null or 0 until setters run. getUserExtInfo never returns null because it builds a
 * DayUserExtModel on first access and keeps it.
 */
package com.stream.aplikasi.day_model;

import com.stream.aplikasi.day_model.day_user.DayUserExtModel;

import java.io.Serializable;

public class DayNimUserModel implements Serializable {
    private String avatar;
    private String contactId;
    private DayUserExtModel userExtInfo;

    public DayNimUserModel(String contactId) {
        this.contactId = contactId;
    }

    /**
     * Both name and avatar are assigned even if null; contactId stays null, so records made here
     * have no contact id until setContactId is called.
     */
    public DayNimUserModel(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return this.avatar;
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

    public String getContactId() {
        return this.contactId;
    }

    public String getName() {
        return this.name;
    }

    public DayUserExtModel getUserExtInfo() {
        // Lazy creation: the first call on a null field stores a new DayUserExtModel, so later
        // calls return that same instance and changes made to it stay on this record. After
        // setUserExtInfo(null), the next call creates a fresh, empty one.
        if (this.userExtInfo == null) {
            this.userExtInfo = new DayUserExtModel();
        }
        return this.userExtInfo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserExtInfo(DayUserExtModel userExtInfo) {
        this.userExtInfo = userExtInfo;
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
    /**
     * Declared at the end of the class but written by the second constructor and by setName.
     */
    private String name;
}
