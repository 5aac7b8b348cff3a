/*
 * Groups a list of menu tabs, a list of ad entries, a boolean flag and eleven int values into one
 * mutable bean. Getters hand back the stored objects and setters replace them, with no copying,
 * validation or defaults beyond Java's own zero and null.
 */
package com.stream.aplikasi.day_model.day_discover;

import com.stream.aplikasi.day_model.DayMenuModel;
import com.stream.aplikasi.day_model.day_other.DayAdsModel;

import java.util.List;

public class DayDiscoverMenuModel {

    /**
     * The accessor pair is isGo() and setGo(boolean), so JavaBeans introspection names this
     * property "go", not "isGo".
     */
    private boolean isGo;
    private int cocoa, cocob, cococ, cocod, cocoe, cocof, cocog, cocoh, cocoi, cocoj, cocok;
    /**
     * Both list setters keep the caller's list object and both getters return that same object, so
     * a change made through one reference shows through the other; either list is null until set.
     */
    private List<DayMenuModel> tabs;
    private List<DayAdsModel.AdsDTO> ads;

    public List<DayAdsModel.AdsDTO> getAds() {
        return ads;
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

    public List<DayMenuModel> getTabs() {
        return tabs;
    }

    public boolean isGo() {
        return isGo;
    }

    /**
     * Replaces the whole reference; passing null makes getAds return null rather than an empty
     * list.
     */
    public void setAds(List<DayAdsModel.AdsDTO> ads) {
        this.ads = ads;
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

    public void setGo(boolean go) {
        isGo = go;
    }

    public void setTabs(List<DayMenuModel> tabs) {
        this.tabs = tabs;
    }
}
