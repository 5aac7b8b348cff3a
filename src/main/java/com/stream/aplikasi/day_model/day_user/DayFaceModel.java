/*
 * Plain mutable bean with three strings (faceUrl, url, cover), one int named type and the eleven
 * int fields cocoa through cocok, each behind an unchecked getter and setter. It does not
 * implement Serializable, so Java object serialization of an instance fails with
 * NotSerializableException. Fields start as null or 0 and keep whatever their setters last
 * received.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayFaceModel {
    /**
     * Ints here start at 0 and accept any value, negatives included.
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
     * faceUrl, url and cover are independent, and no method derives one from another or falls back
     * between them.
     */
    private String faceUrl;
    private String url;
    /**
     * type is a bare int with no range check. It reads 0 until set, and the setter stores any int
     * it receives.
     */
    private int type;
    private String cover;

    public int getCocoa() {
        return cocoa;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public void setCocob(int cocob) {
        this.cocob = cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public void setCococ(int cococ) {
        this.cococ = cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public void setCocod(int cocod) {
        this.cocod = cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public void setCocof(int cocof) {
        this.cocof = cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public void setCocog(int cocog) {
        this.cocog = cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public void setCocok(int cocok) {
        this.cocok = cocok;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
