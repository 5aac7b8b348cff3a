/*
 * Gathers the results of initialization into one Serializable bean. It holds status ints, eleven
 * cocoa through cocok ints, a DayConfigCollectionModel, a DayInitConfigModel, lists of
 * DayLoginBtnModel and DayPopsModel, a float and a notify id. Each accessor stores or returns the
 * field directly. Nested models and lists are therefore shared by reference with whoever set them,
 * and any object field never set reads as null.
 */
package com.stream.aplikasi.day_model.day_init;

import com.stream.aplikasi.day_model.DayConfigCollectionModel;
import com.stream.aplikasi.day_model.DayPopsModel;
import com.stream.aplikasi.day_model.day_login.DayLoginBtnModel;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 配置集合(合)
 */
public class DayInitModel implements Serializable {
    /**
     * authStatus, updateForce and updateStatus are plain ints that start at 0. An unset status
     * cannot be told apart from one explicitly set to 0.
     */
    private int authStatus;
    /**
     * These cocoa through cocok fields share their names with those in DayInitConfigModel but are
     * separate storage. Setting one here does not touch the nested initConfig's field, so the two
     * can hold different values.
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
    private DayConfigCollectionModel configCollection;
    /**
     * getInitConfig returns null until setInitConfig runs. Callers reading values through it, such
     * as getH5Version, must handle that case first.
     */
    private DayInitConfigModel initConfig;
    /**
     * setListBtn and setPopsInfos keep the caller's list object itself, so later changes to that
     * list show through the getters. An unset list reads as null, not as an empty list.
     */
    private List<DayLoginBtnModel> listBtn;
    /**
     * A float that starts at 0.0f. It is stored independently of initConfig's oneMeijin, and
     * nothing here converts between or synchronizes the two.
     */
    private float oneMoney;
    private List<DayPopsModel> popsInfos;
    private String systemNotifyId;
    private int updateForce;
    private int updateStatus;

    public int getAuthStatus() {
        return authStatus;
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

    public DayConfigCollectionModel getConfigCollection() {
        return configCollection;
    }

    public DayInitConfigModel getInitConfig() {
        return initConfig;
    }

    public List<DayLoginBtnModel> getListBtn() {
        return listBtn;
    }

    public float getOneMoney() {
        return oneMoney;
    }

    public List<DayPopsModel> getPopsInfos() {
        return popsInfos;
    }

    public String getSystemNotifyId() {
        return systemNotifyId;
    }

    public int getUpdateForce() {
        return updateForce;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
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

    public void setConfigCollection(DayConfigCollectionModel configCollection) {
        this.configCollection = configCollection;
    }

    public void setInitConfig(DayInitConfigModel initConfig) {
        this.initConfig = initConfig;
    }

    public void setListBtn(List<DayLoginBtnModel> listBtn) {
        this.listBtn = listBtn;
    }

    public void setOneMoney(float oneMoney) {
        this.oneMoney = oneMoney;
    }

    public void setPopsInfos(List<DayPopsModel> popsInfos) {
        this.popsInfos = popsInfos;
    }

    public void setSystemNotifyId(String systemNotifyId) {
        this.systemNotifyId = systemNotifyId;
    }

    public void setUpdateForce(int updateForce) {
        this.updateForce = updateForce;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
