/*
 * Mutable bean describing a follow relation between fromUserId and toUserId. It also holds a
 * nickname, a region, a region flag and the picture strings faceUrl and face, alongside the eleven
 * int fields cocoa through cocok. Getters return the stored field and setters overwrite it with no
 * validation, so any string, including null, is kept as given. Its field set matches DayFansModel,
 * but the classes are unrelated types, so moving data between them requires copying each field
 * through its accessors.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayFollowModel {

    /**
     * These ints start at 0 and hold any value assigned through their setters.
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

    private String region;
    private String regionFlag;
    /**
     * The direction of the relation rests only on which id is put in toUserId and which in
     * fromUserId. Nothing here checks that they differ or are non-null.
     */
    private String toUserId;
    private String nickName;
    /**
     * faceUrl and face are independent fields that no method reconciles. Filling one leaves the
     * other null.
     */
    private String faceUrl;
    private String face;
    private String fromUserId;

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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }
}
