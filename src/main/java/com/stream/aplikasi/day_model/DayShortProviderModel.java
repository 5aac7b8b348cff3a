/*
 * Carries the profile and counters of one user as a plain mutable holder, with a getter and setter
 * per field and no logic between them. A video record reaches an instance through its providerInfo
 * field. The instance in turn holds a list of DayLabelModel objects in tags.
 */
package com.stream.aplikasi.day_model;

import java.util.List;

public class DayShortProviderModel {


    /**
     * The count fields start at 0 and are stored as given. Nothing here keeps them non-negative or
     * consistent with each other, and none is derived from another field.
     */
    private int followCount;

    private int fansCount;

    private int likeCount;

    private int workCount;

    private int viewCount;

    private int shareCount;

    private int commentCount;

    private int giftCount;

    private int rankScore;

    private int ageGroup;

    private int vipLevel;

    private String face;

    /**
     * gender, ageGroup and vipLevel are held as plain int codes. This class attaches no meaning or
     * range to them.
     */
    private int gender;

    private String imId;

    private String nickName;

    private String regionFlag;

    private String source;

    /**
     * Null until setTags is called, so readers must handle a null list as well as an empty one.
     */
    private List<DayLabelModel> tags;

    private String userId;

    private String userName;

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getRankScore() {
        return rankScore;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getFace() {
        return face;
    }

    public int getGender() {
        return gender;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this model's tags.
     */
    public List<DayLabelModel> getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setRankScore(int rankScore) {
        this.rankScore = rankScore;
    }

    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * through getTags.
     */
    public void setTags(List<DayLabelModel> tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
