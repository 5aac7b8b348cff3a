/*
 * Carries a provider's profile as seen in chat: identity (userId, imId, nickName), demographic and
 * locale text, an album list of DayProviderAlbumModel entries, eleven value slots and an online
 * state. Every field goes in and out through a matching getter and setter, and isOnline is the one
 * method that derives a value instead of returning a field. Nothing is validated, so null and
 * empty values are stored as given. Ints default to 0 and references to null until set.
 */
package com.stream.aplikasi.day_model.day_user;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works end to end only if the list passed to setAlbum is itself a serializable List
 * implementation, because the field is written as whatever object it references.
 */
public class DayProviderChatModel implements Serializable {

    private int age;
    /**
     * Holds the caller's list by reference: getAlbum and setAlbum neither copy nor wrap it, so
     * changes made through either side show in the model. An album that was never set stays null
     * rather than empty.
     */
    private List<DayProviderAlbumModel> album;
    private String birthday;
    private String city;
    private String cityCode;
    /**
     * The value slots have no behaviour here and start at 0.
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
    private String country;
    private String face;
    /**
     * gender is an int with no range check; any value the setter receives is kept.
     */
    private int gender;

    public int getAge() {
        return age;
    }

    public List<DayProviderAlbumModel> getAlbum() {
        return album;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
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

    public String getCountry() {
        return country;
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

    public String getLanguage() {
        return language;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getOvFlag() {
        return ovFlag;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public String getSecondLanguage() {
        return secondLanguage;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Online is derived only from whether onlineState is non-null, and the string's content is
     * never inspected. setOnlineState with any text, even one naming an offline state, makes this
     * return true, and only null makes it false.
     */
    public boolean isOnline() {
        return onlineState != null;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlbum(List<DayProviderAlbumModel> album) {
        this.album = album;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public void setCountry(String country) {
        this.country = country;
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

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Passing null here is the only way to make isOnline report false.
     */
    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setOvFlag(String ovFlag) {
        this.ovFlag = ovFlag;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setSecondLanguage(String secondLanguage) {
        this.secondLanguage = secondLanguage;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * These fields sit after the accessors; Java resolves them regardless of position, so moving
     * them changes nothing.
     */
    private String language;
    private String imId;
    private String nickName;
    private String onlineState;
    private String ovFlag;
    private String region;
    private String regionCode;
    private String regionFlag;
    private String secondLanguage;
    private String source;
    private String userId;


}
