/*
 * Holds one record of a user id, a provider id and eleven int values as a mutable bean with
 * getters and setters and no logic of its own. Each setter stores its argument as given and each
 * getter returns the stored value, so nothing ties the fields together or checks their ranges.
 */
package com.stream.aplikasi.day_model.day_chat;

/**
 * With no declared constructor, Java supplies a public no-argument one, so a fresh instance has
 * all twelve ints at 0 and providerId at null until setters run.
 */
public class DayRecommendProviderModel {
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
     * Kept as an int while providerId is a String, and no conversion between the two ids happens
     * anywhere in this class.
     */
    private int oneUserID;
    private String providerId;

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

    public int getOneUserID() {
        return oneUserID;
    }

    public String getProviderId() {
        return providerId;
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

    public void setOneUserID(int oneUserID) {
        this.oneUserID = oneUserID;
    }

    /**
     * Any String, null or empty included, is stored without a check and comes back unchanged from
     * getProviderId.
     */
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
