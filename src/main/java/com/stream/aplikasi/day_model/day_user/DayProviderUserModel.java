/*
 * Extends DayBasicUserModel with a provider's age, blacklist and follow values, region, video
 * price fields and eleven value slots, each kept in a field with its own getter and setter. No
 * method here reads another field, so the values are exactly as last set.
 */
package com.stream.aplikasi.day_model.day_user;

import com.stream.aplikasi.day_model.DayBasicUserModel;

public class DayProviderUserModel extends DayBasicUserModel {
    /**
     * age, blacklist and follow are boxed Integer, so they are null until set. Unboxing then
     * throws NullPointerException; for example, int a = getAge() on a fresh instance fails.
     */
    private Integer age;
    private Integer blacklist;
    /**
     * The value slots are primitive ints, so unlike the boxed fields above they read 0, never
     * null, before being set.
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
    private Integer follow;

    public Integer getAge() {
        return age;
    }

    public Integer getBlacklist() {
        return blacklist;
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

    public Integer getFollow() {
        return follow;
    }

    public String getRegion() {
        return region;
    }

    /**
     * The three price fields are not linked: setVideoPrice(9.5f) leaves videoPriceFormat and
     * videoPriceTip as they were.
     */
    public float getVideoPrice() {
        return videoPrice;
    }

    public String getVideoPriceFormat() {
        return videoPriceFormat;
    }

    public String getVideoPriceTip() {
        return videoPriceTip;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBlacklist(Integer blacklist) {
        this.blacklist = blacklist;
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

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setVideoPrice(float videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVideoPriceFormat(String videoPriceFormat) {
        this.videoPriceFormat = videoPriceFormat;
    }

    public void setVideoPriceTip(String videoPriceTip) {
        this.videoPriceTip = videoPriceTip;
    }

    /**
     * These fields start as null for the Strings and 0.0f for videoPrice.
     */
    private String region;
    private float videoPrice;
    private String videoPriceFormat;
    private String videoPriceTip;
}
