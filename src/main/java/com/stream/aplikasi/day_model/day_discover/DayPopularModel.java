/*
 * Represents one item of a multi-type list, classified by the public type field that getItemType
 * reports. Besides that field it carries ids, nickname, face and video strings, a face list, a tag
 * list, follow and online ints, a flag, eleven further ints and an optional DayAdsModel in
 * userAds. Nothing here ties the type value to which fields are filled, so changing type alone
 * reclassifies the item without touching its data.
 */
package com.stream.aplikasi.day_model.day_discover;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.stream.aplikasi.day_model.DayLabelModel;
import com.stream.aplikasi.day_model.day_other.DayAdsModel;
import com.stream.aplikasi.day_model.day_user.DayFaceModel;

import java.io.Serializable;
import java.util.List;

/**
 * getItemType reports the type field for the MultiItemEntity contract. The class is also Serializable
 * with no declared serialVersionUID, so any field change makes earlier serialized instances
 * unreadable.
 */
public class DayPopularModel implements MultiItemEntity, Serializable {

    /**
     * The two type values defined here; type starts at LABEL_NORMAL, so an item reports 1 until
     * something writes LABEL_ADS (2) or another value.
     */
    public static final int LABEL_NORMAL = 1;
    public static final int LABEL_ADS = 2;
    /**
     * Public, so code can assign it directly and bypass setType; getItemType and getType both read
     * this field, so they always return the same value.
     */
    public int type = LABEL_NORMAL;
    /**
     * Paired with isBaba() and setBaba(boolean), so JavaBeans tooling names this property "baba".
     */
    private boolean isBaba;
    /**
     * Held by reference and null until set; because the class is Serializable, writing an instance
     * whose userAds, lists or videoFaceCover hold a non-serializable object throws
     * NotSerializableException.
     */
    private DayAdsModel userAds;
    /**
     * faceList and tagList are stored and returned as the same list objects, so edits through a
     * getter change this item's data; each is null until set.
     */
    private List<DayFaceModel> faceList;
    private List<DayLabelModel> tagList;
    /**
     * online and followStatus sit with the eleven ints; all thirteen read 0 when never set.
     */
    private int cocoa, cocob, cococ, cocod, cocoe, cocof, cocog, cocoh, cocoi, cocoj, cocok, online, followStatus;
    private String face;
    private String videoFace;
    private String userId;
    private String nickName;
    private String regSource;
    private String talkStatus;
    private String talkPrice;
    private String imId;
    /**
     * Typed as Object, so any value is accepted and readers must cast what getVideoFaceCover
     * returns.
     */
    private Object videoFaceCover;

    @Override
    public int getItemType() {
        return type;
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

    public String getFace() {
        return face;
    }

    public List<DayFaceModel> getFaceList() {
        return faceList;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnline() {
        return online;
    }

    public String getRegSource() {
        return regSource;
    }

    public List<DayLabelModel> getTagList() {
        return tagList;
    }

    public String getTalkPrice() {
        return talkPrice;
    }

    public String getTalkStatus() {
        return talkStatus;
    }

    public int getType() {
        return type;
    }

    public DayAdsModel getUserAds() {
        return userAds;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoFace() {
        return videoFace;
    }

    public Object getVideoFaceCover() {
        return videoFaceCover;
    }


    public boolean isBaba() {
        return isBaba;
    }

    public void setBaba(boolean baba) {
        isBaba = baba;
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

    public void setFaceList(List<DayFaceModel> faceList) {
        this.faceList = faceList;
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

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setTalkPrice(String talkPrice) {
        this.talkPrice = talkPrice;
    }

    public void setTalkStatus(String talkStatus) {
        this.talkStatus = talkStatus;
    }

    /**
     * Accepts any int with no check against LABEL_NORMAL or LABEL_ADS; for example, setType(3)
     * makes getItemType return 3.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the reference as given; passing null clears it so getUserAds returns null.
     */
    public void setUserAds(DayAdsModel userAds) {
        this.userAds = userAds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoFace(String videoFace) {
        this.videoFace = videoFace;
    }

    public void setVideoFaceCover(Object videoFaceCover) {
        this.videoFaceCover = videoFaceCover;
    }
}
