/*
 * Holds the data for a user's profile-center view as plain mutable fields, with one getter and one
 * setter per field and no other logic. Besides eleven int fields, cocoa through cocok, it carries
 * display text, follower and match counters, a balance, a list of DayLabelModel tags and a nested
 * DayVipModel. Setters assign without checks and getters return the field as it is. An unset
 * reference therefore stays null and an unset int stays 0 until a caller assigns it.
 */
package com.stream.aplikasi.day_model.day_user;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.util.List;

public class DayUserCenterModel  {

    /**
     * The eleven int fields cocoa through cocok start at 0. They are only read and written through
     * their own getter and setter, and nothing in this class derives another value from them.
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
    /**
     * followers and following are plain ints with no lower bound. A negative value passed to a
     * setter is stored as given.
     */
    private int followers;
    private int following;
    private String language;
    private int matchCard;
    private String nickName;
   /**
    * setTagList keeps the caller's list reference and getTagList returns that same object. A
    * caller who edits the returned list therefore changes this model's tags too.
    */
   private List<DayLabelModel> tagList;
    /**
     * The balance is kept as a String rather than a number, so a caller that needs arithmetic on
     * it must parse it first.
     */
    private String userBalance;
    private String userId;
    /**
     * Nested VIP data is null until setVipInfo runs, so a caller reading isVip or vipStatus
     * through getVipInfo must check for null first.
     */
    private DayVipModel vipInfo;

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

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public String getLanguage() {
        return language;
    }

    public int getMatchCard() {
        return matchCard;
    }

    public String getNickName() {
        return nickName;
    }

    public List<DayLabelModel> getTagList() {
        return tagList;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getUserId() {
        return userId;
    }

    public DayVipModel getVipInfo() {
        return vipInfo;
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

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMatchCard(int matchCard) {
        this.matchCard = matchCard;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipInfo(DayVipModel vipInfo) {
        this.vipInfo = vipInfo;
    }
}
