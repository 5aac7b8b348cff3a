/*
 * Carries one message count, set at construction and replaceable through setAllMsgCount, alongside
 * eleven int fields named cocoa to cocok that the class only stores and returns. It has no other
 * logic, and every field can be changed through its setter.
 */
package com.stream.aplikasi.day_model;

public class DayAllMsgCountEventModel {
    private int allMsgCount;

    private int cocoa;
    private int cocob;
    private int cococ;
    private int cocod;
    private int cocoe;
    private int cocof;
    private int cocog;
    private int cocoh;
    private int cocoi;
    private int cocoj;
    private int cocok;

    /**
     * The only constructor, so a count must be supplied at creation; the eleven coco fields start
     * at Java's default of 0 until they are set.
     */
    public DayAllMsgCountEventModel(int allMsgCount){
        this.allMsgCount = allMsgCount;
    }

    public int getAllMsgCount(){
        return allMsgCount;
    }

    public int getCocoa() {
        return cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    /**
     * Overwrites the count given to the constructor with no range check, so a negative value is
     * stored as given.
     */
    public void setAllMsgCount(int allMsgCount) {
        this.allMsgCount = allMsgCount;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }

    public void setCocob(int cocob) {
        this.cocob = cocob;
    }

    public void setCococ(int cococ) {
        this.cococ = cococ;
    }

    public void setCocod(int cocod) {
        this.cocod = cocod;
    }

    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }

    public void setCocof(int cocof) {
        this.cocof = cocof;
    }

    public void setCocog(int cocog) {
        this.cocog = cocog;
    }

    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }

    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }

    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }

    public void setCocok(int cocok) {
        this.cocok = cocok;
    }
}
