/*
 * Holds a user's basic profile as strings (face, video face, nickname, self introduction, IM id,
 * provider id, registration source, region flag) plus a list of DayLabelModel tags, each with a
 * plain getter and setter.
 */
package com.stream.aplikasi.day_model;

import java.util.List;

public class DayBasicUserModel {
    private List<DayLabelModel> tagList;
    private String face;
    private String imId;
    private String nickName;
    private String providerId;
    private String regSource;
    private String regionFlag;
    private String selfIntroduction;
    private String videoFace;

    public String getFace() {
        return face;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getRegSource() {
        return regSource;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it is
     * seen through this model too; it is null until setTagList runs.
     */
    public List<DayLabelModel> getTagList() {
        return tagList;
    }

    public String getVideoFace() {
        return videoFace;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here as well.
     */
    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setVideoFace(String videoFace) {
        this.videoFace = videoFace;
    }
}
