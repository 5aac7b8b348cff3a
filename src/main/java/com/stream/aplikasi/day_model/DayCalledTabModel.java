/*
 * Holds the settings for one tab entry. Strings cover the code, code path, parent code, key,
 * title, icon, active icon, link and link type; bizDesc, bizType, normalColor and selectColor are
 * typed Object. It also has a VIP flag, an int hide status, an int sort code and eleven int fields
 * cocoa to cocok. Every field has a plain getter and setter and the class applies no logic of its
 * own, so hiding, ordering or colouring a tab is decided by the code that reads these values.
 */
package com.stream.aplikasi.day_model;

public class DayCalledTabModel {
    /**
     * Typed Object, as are bizType, normalColor and selectColor, so any value can be stored.
     * Readers must check the runtime type before casting, since a wrong cast fails with
     * ClassCastException.
     */
    private Object bizDesc;
    private Object bizType;
    private String code;
    private String codePath;
    private String icon;
    private String iconActive;
    private String key;
    private String link;
    private String linkType;
    private Object normalColor;
    private String parentCode;
    private Object selectColor;
    private String title;
    /**
     * Because the field is named isVip, its accessors are isVip() and setVip(boolean); the flag is
     * false until set.
     */
    private boolean isVip;

    /**
     * hideStatus and sortCode default to 0 and accept any int, including negatives; nothing in
     * this class sorts or filters by them.
     */
    private int hideStatus;
    private int sortCode;

    public Object getBizDesc() {
        return bizDesc;
    }

    public Object getBizType() {
        return bizType;
    }

    /**
     * Reads a field declared at the end of the class; Java lets methods use fields declared
     * anywhere in the class body, so this order has no effect.
     */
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

    public String getCode() {
        return code;
    }

    public String getCodePath() {
        return codePath;
    }

    public int getHideStatus() {
        return hideStatus;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconActive() {
        return iconActive;
    }

    public String getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public String getLinkType() {
        return linkType;
    }

    public Object getNormalColor() {
        return normalColor;
    }

    public String getParentCode() {
        return parentCode;
    }

    public Object getSelectColor() {
        return selectColor;
    }

    public int getSortCode() {
        return sortCode;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setBizDesc(Object bizDesc) {
        this.bizDesc = bizDesc;
    }

    public void setBizType(Object bizType) {
        this.bizType = bizType;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodePath(String codePath) {
        this.codePath = codePath;
    }

    public void setHideStatus(int hideStatus) {
        this.hideStatus = hideStatus;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconActive(String iconActive) {
        this.iconActive = iconActive;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setNormalColor(Object normalColor) {
        this.normalColor = normalColor;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setSelectColor(Object selectColor) {
        this.selectColor = selectColor;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The parameter is named vip, not isVip, so the assignment reaches the field without a this
     * qualifier.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Private like the other fields, so outside code changes these eleven values only through
     * their setters; each starts at 0.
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
}
