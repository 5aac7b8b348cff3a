/*
 * Carries an unread-display flag, an int twoAge and eleven int values for one record. The flag is
 * fixed at construction and the rest is filled in later through setters. The getters only read
 * fields, so each value stays as last set.
 */
package com.stream.aplikasi.day_model.day_chat;

public class DayUserRtcCallRecordsModel {

    private int twoAge;
    private boolean showUnread;
    /**
     * None of these eleven ints has an initializer, so each reads 0 until its setter runs.
     */
    private int cocoa, cocob, cococ, cocod, cocoe, cocof, cocog, cocoh, cocoi, cocoj, cocok;

    /**
     * The only constructor, so no instance exists without a showUnread choice; twoAge and the
     * eleven ints are left at 0 here and must be set afterwards if other values are wanted.
     */
    public DayUserRtcCallRecordsModel(boolean showUnread) {
        this.showUnread = showUnread;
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

    public int getTwoAge() {
        return twoAge;
    }

    public boolean isShowUnread() {
        return showUnread;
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

    /**
     * Lets the flag change after construction, replacing the value the constructor was given.
     */
    public void setShowUnread(boolean showUnread) {
        this.showUnread = showUnread;
    }

    public void setTwoAge(int twoAge) {
        this.twoAge = twoAge;
    }
}
