/*
 * Serializable profile record holding string fields (ids, names, media references, price text),
 * int status fields, an album list of strings and a tag list of DayLabelModel. Each getter returns
 * its field and each setter replaces it. The list setters keep the caller's list itself, so later
 * changes to that list show through getAlbum and getTagList. The only derived value is isForget,
 * which reports whether face holds a non-null value. No constructor is declared, so strings and
 * lists start null and ints start at 0.
 */
package com.stream.aplikasi.day_model;

import java.io.Serializable;
import java.util.List;

public class DaySelfUserModel implements Serializable {
    /**
     * chatButtonStatus, followStatus and priceButtonStatus are ints stored without range checks;
     * each starts at 0.
     */
    private int chatButtonStatus;
    private String face;
    private int followStatus;
    private String imId;
    private String nickName;
    private String poster;
    private int priceButtonStatus;
    private String regSource;
    private String selfIntroduction;
    private String userCode;
    private String userId;
    private String videoFace;

    /**
     * Returns the stored reference, not a copy. The list is null until setAlbum runs, and changing
     * the returned list changes this record's album.
     */
    public List<String> getAlbum() {
        return this.album;
    }

    public int getBlackStatus() {
        return this.blackStatus;
    }

    public int getChatButtonStatus() {
        return this.chatButtonStatus;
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

    public String getFace() {
        return this.face;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public String getImId() {
        return this.imId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPoster() {
        return this.poster;
    }

    public int getPriceButtonStatus() {
        return this.priceButtonStatus;
    }

    public String getRegSource() {
        return this.regSource;
    }

    public String getSelfIntroduction() {
        return this.selfIntroduction;
    }

    /**
     * Follows the same reference rule as getAlbum, and returns null when no tag list has been set.
     */
    public List<DayLabelModel> getTagList() {
        return this.tagList;
    }

    /**
     * talkPrice is kept as a String, so no arithmetic or number format is applied to it here.
     */
    public String getTalkPrice() {
        return this.talkPrice;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVideoFace() {
        return this.videoFace;
    }

    public String getVideoFaceCover() {
        return this.videoFaceCover;
    }

    /**
     * Derived from face alone. It is true once face holds any non-null value, an empty string
     * included, and false while face is null, so setFace(null) makes it false again. No field
     * backs this result.
     */
    public boolean isForget() {
        return this.face != null;
    }

    /**
     * Keeps the given list by reference; passing null clears the album, and getAlbum then returns
     * null.
     */
    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public void setBlackStatus(int blackStatus) {
        this.blackStatus = blackStatus;
    }

    public void setChatButtonStatus(int chatButtonStatus) {
        this.chatButtonStatus = chatButtonStatus;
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

    public void setFace(String face) {
        this.face = face;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPriceButtonStatus(int priceButtonStatus) {
        this.priceButtonStatus = priceButtonStatus;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setTalkPrice(String talkPrice) {
        this.talkPrice = talkPrice;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoFace(String videoFace) {
        this.videoFace = videoFace;
    }

    public void setVideoFaceCover(String videoFaceCover) {
        this.videoFaceCover = videoFaceCover;
    }

    private int blackStatus;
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
     * album and tagList are not transient, so Java serialization of this record also writes
     * whatever list objects they hold, together with their elements.
     */
    private List<String> album;
    private List<DayLabelModel> tagList;
    private String talkPrice;
    private String videoFaceCover;
}
