/*
 * Gathers the full profile of a provider: identifiers, nickname, self introduction, and follow,
 * block and online status as ints. It also holds prices, tag lists of DayLabelModel, basic
 * information entries and an album of DayProviderMediaModel items. Each field has one getter and
 * one setter that store and return the value without checks or copies. The lists are kept by
 * reference, so a caller that mutates a returned list changes the model itself.
 */
package com.stream.aplikasi.day_model.day_user;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.io.Serializable;
import java.util.List;

public class DayProviderModel implements Serializable {
    private List<DayInformationModel> basicInformationList;
    /**
     * blackStatus, followStatus and online are ints whose allowed values are not defined here; the
     * model accepts any number.
     */
    private int blackStatus;
    /**
     * The eleven value slots follow the same pattern as in the other models of this package: int
     * fields defaulting to 0 with no logic of their own.
     */
    private int valueA;
    private int valueB;
    private int valueC;
    private int valueD;
    private int valueE;
    private int valueF;
    private int valueG;
    private int valueH;
    private int valueI;
    private int valueJ;
    private int valueK;

    public List<DayInformationModel> getBasicInformationList() {
        return basicInformationList;
    }

    public int getBlackStatus() {
        return blackStatus;
    }

    public int getValueA() {
        return valueA;
    }

    public int getValueB() {
        return valueB;
    }

    public int getValueC() {
        return valueC;
    }

    public int getValueD() {
        return valueD;
    }

    public int getValueE() {
        return valueE;
    }

    public int getValueF() {
        return valueF;
    }

    public int getValueG() {
        return valueG;
    }

    public int getValueH() {
        return valueH;
    }

    public int getValueI() {
        return valueI;
    }

    public int getValueJ() {
        return valueJ;
    }

    public int getValueK() {
        return valueK;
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

    /**
     * Unlike DayProviderChatModel, which derives online from a nullable string, this model stores
     * online as an int, so comparing the two needs a conversion chosen by the caller.
     */
    public int getOnline() {
        return online;
    }

    public List<DayLabelModel> getOperationTagList() {
        return operationTagList;
    }

    public List<DayProviderMediaModel> getProviderAlbumList() {
        return providerAlbumList;
    }

    public String getRegSource() {
        return regSource;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public List<DayLabelModel> getTagList() {
        return tagList;
    }

    /**
     * talkPrice is kept as text while videoPrice is a float, so arithmetic on talkPrice needs
     * parsing first.
     */
    public String getTalkPrice() {
        return talkPrice;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * videoPrice and videoPriceFormat are independent: setting the float does not update the
     * formatted string or the reverse, so a caller that changes one must also set the other to
     * keep them in step.
     */
    public float getVideoPrice() {
        return videoPrice;
    }

    public String getVideoPriceFormat() {
        return videoPriceFormat;
    }

    public void setBasicInformationList(List<DayInformationModel> basicInformationList) {
        this.basicInformationList = basicInformationList;
    }

    public void setBlackStatus(int blackStatus) {
        this.blackStatus = blackStatus;
    }

    public void setValueA(int valueA) {
        this.valueA = valueA;
    }

    public void setValueB(int valueB) {
        this.valueB = valueB;
    }

    public void setValueC(int valueC) {
        this.valueC = valueC;
    }

    public void setValueD(int valueD) {
        this.valueD = valueD;
    }

    public void setValueE(int valueE) {
        this.valueE = valueE;
    }

    public void setValueF(int valueF) {
        this.valueF = valueF;
    }

    public void setValueG(int valueG) {
        this.valueG = valueG;
    }

    public void setValueH(int valueH) {
        this.valueH = valueH;
    }

    public void setValueI(int valueI) {
        this.valueI = valueI;
    }

    public void setValueJ(int valueJ) {
        this.valueJ = valueJ;
    }

    public void setValueK(int valueK) {
        this.valueK = valueK;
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

    public void setOperationTagList(List<DayLabelModel> operationTagList) {
        this.operationTagList = operationTagList;
    }

    /**
     * The album list holds DayProviderMediaModel, not DayProviderAlbumModel, although
     * DayProviderChatModel uses the latter for its album.
     */
    public void setProviderAlbumList(List<DayProviderMediaModel> providerAlbumList) {
        this.providerAlbumList = providerAlbumList;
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

    public void setVideoPrice(float videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVideoPriceFormat(String videoPriceFormat) {
        this.videoPriceFormat = videoPriceFormat;
    }

    /**
     * Unset lists stay null rather than empty, so callers iterating them must check for null
     * first.
     */
    private int followStatus;
    private String imId;
    private String nickName;
    private int online;
    private List<DayLabelModel> operationTagList;
    private List<DayProviderMediaModel> providerAlbumList;
    private String regSource;
    private String selfIntroduction;
    private List<DayLabelModel> tagList;
    private String talkPrice;
    private String userCode;
    private String userId;
    private float videoPrice;
    private String videoPriceFormat;


}
