/*
 * Holds a user's basic profile as plain mutable fields: ids for the user and for IM, display and
 * region text, several int status codes, an age and eleven int fields cocoa through cocok. Every
 * setter only assigns and every getter only returns, with no checks or conversions. An int that is
 * never set reads as 0, and a String that is never set reads as null.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayUserModel  {

    /**
     * The eleven int fields cocoa through cocok default to 0 and are only touched by their own
     * accessors.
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

    private String face;
    private String imId;
    private String userId;
    /**
     * These status fields are bare ints with no named constants or range checks in this class.
     * Because 0 is also the default, an unset status cannot be told apart from an explicit 0.
     */
    private int infoCompleteStatus;
    private String language;
    /**
     * Age is stored exactly as given. Nothing here derives it from a birth date or rejects a
     * negative value.
     */
    private int myAge;
    private String nickName;
    private String region;
    private String regionFlag;
    /**
     * Sex is an int code, and its default of 0 looks the same as a value explicitly set to 0.
     */
    private int sex;
    private int translateStatus;
    private int userFirstChargeStatus;
    private int vipStatus;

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

    public String getFace() {
        return face;
    }

    public String getImId() {
        return imId;
    }

    public int getInfoCompleteStatus() {
        return infoCompleteStatus;
    }

    public String getLanguage() {
        return language;
    }

    public int getMyAge() {
        return myAge;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public int getSex() {
        return sex;
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public int getUserFirstChargeStatus() {
        return userFirstChargeStatus;
    }

    public String getUserId() {
        return userId;
    }

    public int getVipStatus() {
        return vipStatus;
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

    public void setFace(String face) {
        this.face = face;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * Writes the userId field, the same field setUserId writes. If both are called, the later call
     * decides what getUserId returns.
     */
    public void setInfo(String userId) {
        this.userId = userId;
    }

    public void setInfoCompleteStatus(int infoCompleteStatus) {
        this.infoCompleteStatus = infoCompleteStatus;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMyAge(int myAge) {
        this.myAge = myAge;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    public void setUserFirstChargeStatus(int userFirstChargeStatus) {
        this.userFirstChargeStatus = userFirstChargeStatus;
    }

    /**
     * Shares its target field with setInfo, so the order of those two calls matters.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
