/*
 * Describes one short video entry: media measurements, engagement totals, timestamps kept as text,
 * and the publishing user as a nested DayShortProviderModel in providerInfo. Every field has a
 * simple getter and setter with no validation and no derived values. Callers reading nested user
 * data go through getProviderInfo and then that object's getters.
 */
package com.stream.aplikasi.day_model;

public class DayShortVideoModel {


    private String appId;

    private String bizId;

    private String bizType;

    /**
     * boost, retryCount and displayStatus are stored as given. No code here increments retryCount
     * or checks displayStatus against a fixed set of values.
     */
    private int boost;

    private int retryCount;

    /**
     * Media measurements are kept without unit conversion or checks. width and height are 0 when
     * unset, so code computing an aspect ratio from them must guard against dividing by zero.
     * Integer division by 0 throws ArithmeticException.
     */
    private int durationSeconds;

    private int width;

    private int height;

    private int bitrate;

    private int frameRate;

    /**
     * fileSize is an int, so the largest value it can hold is 2147483647. The setter stores
     * whatever it is given.
     */
    private int fileSize;

    private int likeTotal;

    private int commentTotal;

    private int shareTotal;

    private int watchCount;

    private int displayStatus;

    private String id;

    /**
     * lastTime and publishTime are raw strings. Nothing here parses or compares them, so any
     * format the caller supplies is kept unchanged.
     */
    private String lastTime;

    /**
     * The only field with an explicit starting value: a new instance reports 1 rather than 0 until
     * setPlayState overwrites it.
     */
    private int playState = 1;

    private String productId;

    /**
     * Null until setProviderInfo is called. A chained read like getProviderInfo().getNickName() on
     * an unfilled instance throws NullPointerException.
     */
    private DayShortProviderModel providerInfo;

    private String publishTime;

    private int sortCode;

    /**
     * userId here and userId inside providerInfo are separate fields, and nothing keeps them
     * equal.
     */
    private String userId;

    private String videoCoverUrl;

    private String videoUrl;

    public String getAppId() {
        return appId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public int getBoost() {
        return boost;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getShareTotal() {
        return shareTotal;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public String getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getPlayState() {
        return playState;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the nested object itself, so calling its setters changes what this video reports.
     */
    public DayShortProviderModel getProviderInfo() {
        return providerInfo;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getSortCode() {
        return sortCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBoost(int boost) {
        this.boost = boost;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setShareTotal(int shareTotal) {
        this.shareTotal = shareTotal;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProviderInfo(DayShortProviderModel providerInfo) {
        this.providerInfo = providerInfo;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
