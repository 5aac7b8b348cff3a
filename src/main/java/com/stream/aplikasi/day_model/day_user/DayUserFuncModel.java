/*
 * Groups two DayMenuModel lists, banners and funcList, with eleven int fields cocoa through cocok,
 * all held as plain mutable state behind getters and setters. No member computes a value from
 * another field.
 */
package com.stream.aplikasi.day_model.day_user;

import com.stream.aplikasi.day_model.DayMenuModel;

import java.util.List;

public class DayUserFuncModel {

    /**
     * The eleven int fields cocoa through cocok default to 0 and are only set and returned through
     * their accessors.
     */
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
     * Both lists start null, and each setter stores the caller's list object itself. An unset list
     * and an empty list therefore differ: the first is null, the second is non-null with no items.
     */
    private List<DayMenuModel> banners;
    private List<DayMenuModel> funcList;

    /**
     * Returns the stored list object itself, so callers that add or remove banners change this
     * model's content.
     */
    public List<DayMenuModel> getBanners() {
        return banners;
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
     * Like getBanners, returns the held list directly rather than a copy.
     */
    public List<DayMenuModel> getFuncList() {
        return funcList;
    }

    public void setBanners(List<DayMenuModel> banners) {
        this.banners = banners;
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

    public void setFuncList(List<DayMenuModel> funcList) {
        this.funcList = funcList;
    }
}
