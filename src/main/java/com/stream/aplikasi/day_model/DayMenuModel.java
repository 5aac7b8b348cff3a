/*
 * Mutable menu entry holding identifiers (code, codePath, parentCode, key), display data (title,
 * icon, iconActive, normalColor, selectColor), link data, counters, status ints, a selection flag
 * and the item type read through MultiItemEntity. Every getter returns its field unchanged, so any
 * grouping, ordering or parent lookup based on sortCode or parentCode happens in callers. Fields
 * are split between the top and bottom of the class, which Java allows. Only itemType and
 * vipStatus have initializers, both 0, so where the fields sit does not change any starting value.
 */
package com.stream.aplikasi.day_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Menu entry exposed through MultiItemEntity. Every setter stores its argument as given, with no checks
 * or range limits.
 */
public class DayMenuModel implements MultiItemEntity {
    private String bizType;
    private String code;
    private String codePath;
    /**
     * expireTime is kept as a raw String; no parsing happens here, so a malformed value is stored
     * and returned as is.
     */
    private String expireTime;
    private String icon;
    private String iconActive;
    /**
     * Starts at 0, which matches neither ITEM_NORMAL (2) nor ITEM_VIP (1), so a freshly built
     * entry reports type 0 through getItemType until setItemType runs.
     */
    private int itemType = 0;
    private String key;
    private String link;
    private String linkType;
    private String normalColor;
    private String parentCode;
    private String selectColor;
    /**
     * Held as an int; nothing in this class sorts by it, and an entry whose sortCode was never set
     * reads as 0.
     */
    private int sortCode;
    private String title;

    /**
     * allMsgUnreadCount, followingMsgUnreadCount and msgCount are independent fields; none is
     * computed from the others, so updating one leaves the other two unchanged.
     */
    public int getAllMsgUnreadCount() {
        return this.allMsgUnreadCount;
    }

    public String getBizDesc() {
        return this.bizDesc;
    }

    public String getBizType() {
        return this.bizType;
    }

    public int getExtraA() {
        return this.extraA;
    }

    public int getExtraB() {
        return this.extraB;
    }

    public int getExtraC() {
        return this.extraC;
    }

    public int getExtraD() {
        return this.extraD;
    }

    public int getExtraE() {
        return this.extraE;
    }

    public int getExtraF() {
        return this.extraF;
    }

    public int getExtraG() {
        return this.extraG;
    }

    public int getExtraH() {
        return this.extraH;
    }

    public int getExtraI() {
        return this.extraI;
    }

    public int getExtraJ() {
        return this.extraJ;
    }

    public int getExtraK() {
        return this.extraK;
    }

    public String getCode() {
        return this.code;
    }

    public String getCodePath() {
        return this.codePath;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public int getFollowingMsgUnreadCount() {
        return this.followingMsgUnreadCount;
    }

    public int getHideStatus() {
        return this.hideStatus;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconActive() {
        return this.iconActive;
    }

    /**
     * This overrides MultiItemEntity, so whatever is stored in itemType is exactly what callers going
     * through that interface see.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getKey() {
        return this.key;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public int getMsgCount() {
        return this.msgCount;
    }

    public String getNormalColor() {
        return this.normalColor;
    }

    public String getParentCode() {
        return this.parentCode;
    }

    public String getSelectColor() {
        return this.selectColor;
    }

    public int getSortCode() {
        return this.sortCode;
    }

    public String getTitle() {
        return this.title;
    }

    public int getVipStatus() {
        return this.vipStatus;
    }

    /**
     * The field is named isSelect while its accessors are isSelect and setSelect, so JavaBeans
     * introspection sees a boolean property named select rather than one named after the field.
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public void setAllMsgUnreadCount(int allMsgUnreadCount) {
        this.allMsgUnreadCount = allMsgUnreadCount;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setExtraA(int extraA) {
        this.extraA = extraA;
    }

    public void setExtraB(int extraB) {
        this.extraB = extraB;
    }

    public void setExtraC(int extraC) {
        this.extraC = extraC;
    }

    public void setExtraD(int extraD) {
        this.extraD = extraD;
    }

    public void setExtraE(int extraE) {
        this.extraE = extraE;
    }

    public void setExtraF(int extraF) {
        this.extraF = extraF;
    }

    public void setExtraG(int extraG) {
        this.extraG = extraG;
    }

    public void setExtraH(int extraH) {
        this.extraH = extraH;
    }

    public void setExtraI(int extraI) {
        this.extraI = extraI;
    }

    public void setExtraJ(int extraJ) {
        this.extraJ = extraJ;
    }

    public void setExtraK(int extraK) {
        this.extraK = extraK;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodePath(String codePath) {
        this.codePath = codePath;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFollowingMsgUnreadCount(int followingMsgUnreadCount) {
        this.followingMsgUnreadCount = followingMsgUnreadCount;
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

    /**
     * Accepts any int, including values other than ITEM_NORMAL and ITEM_VIP; getItemType hands it
     * back unchanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    private int allMsgUnreadCount;
    private String bizDesc;
    private int extraA;
    private int extraB;
    private int extraC;
    private int extraD;
    private int extraE;
    private int extraF;
    private int extraG;
    private int extraH;
    private int extraI;
    private int extraJ;
    private int extraK;
    private int followingMsgUnreadCount;
    private int hideStatus;
    private boolean isSelect;
    private int msgCount;
    /**
     * The explicit 0 equals the value an int field gets anyway, so an entry without a setVipStatus
     * call reports 0.
     */
    private int vipStatus = 0;

    /**
     * Values for itemType: 2 for ITEM_NORMAL, 1 for ITEM_VIP. As static final int constants they
     * are compile-time constants, so code compiled against them inlines the numbers and must be
     * recompiled if they change.
     */
    public static final int ITEM_NORMAL = 2;
    public static final int ITEM_VIP = 1;
}
