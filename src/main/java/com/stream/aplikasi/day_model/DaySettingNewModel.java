/*
 * Holds one entry of a settings menu list and tells a multi-item list adapter which row layout to
 * use for it. Values go in through the setters and come back out through the getters. The only
 * derived result is getItemType, which maps the key field to one of three view-type constants. The
 * class implements Serializable, so instances can be written with Java serialization, but only
 * while every Object-typed field holds a serializable value or null.
 */
package com.stream.aplikasi.day_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DaySettingNewModel implements MultiItemEntity, Serializable {


    /**
     * Typed as Object, so any value may be stored here. Serializing this instance throws
     * NotSerializableException if the stored value is not itself serializable. The same holds for
     * bizType, iconActive, normalColor and selectColor.
     */
    private Object bizDesc;

    private Object bizType;

    /**
     * Flag-like ints such as showInMenu, enabled, visible and required are stored exactly as given
     * and default to 0. Nothing in this class checks or interprets their values.
     */
    private int showInMenu;

    private int enabled;

    private int visible;

    private int required;

    /**
     * Ordering and layout ints such as position, columnCount, rowCount, spanCount, sortOrder,
     * level, depth and weight are only stored. This class does no sorting, grouping or range
     * checks on them.
     */
    private int position;

    private int columnCount;

    private int rowCount;

    private int spanCount;

    private int sortOrder;

    private int level;

    private int depth;

    private String code;

    private String codePath;

    private String icon;

    private Object iconActive;

    private String id;

    /**
     * key drives getItemType, so it must be non-null before the item reaches a multi-item list.
     * Switching on a null String throws NullPointerException.
     */
    private String key;

    private String link;

    private String linkType;

    private String name;

    private Object normalColor;

    private String parentCode;

    private String parentId;

    private Object selectColor;

    private String title;

    private int weight;

    /**
     * View-type constants returned by getItemType. Any adapter registering layouts must use these
     * same numbers: 1 for key "btn", 2 for key "splitline", and 0 for any other key.
     */
    public static final int FUNCTION = 0;
    public static final int LOGOUT = 1;
    public static final int VIEW_LINE = 2;

    public Object getBizDesc() {
        return bizDesc;
    }

    public Object getBizType() {
        return bizType;
    }

    public int getShowInMenu() {
        return showInMenu;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getVisible() {
        return visible;
    }

    public int getRequired() {
        return required;
    }

    public int getPosition() {
        return position;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getLevel() {
        return level;
    }

    public int getDepth() {
        return depth;
    }

    public String getCode() {
        return code;
    }

    public String getCodePath() {
        return codePath;
    }

    public String getIcon() {
        return icon;
    }

    public Object getIconActive() {
        return iconActive;
    }

    public String getId() {
        return id;
    }

    /**
     * Chooses the row type by exact, case-sensitive match on key. For example, "btn" gives LOGOUT
     * (1), "splitline" gives VIEW_LINE (2), and "Btn" or any other value falls to FUNCTION (0). A
     * null key makes the switch throw NullPointerException instead of returning.
     */
    @Override
    public int getItemType() {
        switch (key){
            case "btn":
                return LOGOUT;
            case "splitline":
                return VIEW_LINE;
            default:
                return FUNCTION;
        }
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

    public String getName() {
        return name;
    }

    public Object getNormalColor() {
        return normalColor;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentId() {
        return parentId;
    }

    public Object getSelectColor() {
        return selectColor;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public void setBizDesc(Object bizDesc) {
        this.bizDesc = bizDesc;
    }

    public void setBizType(Object bizType) {
        this.bizType = bizType;
    }

    public void setShowInMenu(int showInMenu) {
        this.showInMenu = showInMenu;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodePath(String codePath) {
        this.codePath = codePath;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconActive(Object iconActive) {
        this.iconActive = iconActive;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changing key changes what getItemType returns on its next call. No other field or cached
     * state is derived from key.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalColor(Object normalColor) {
        this.normalColor = normalColor;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelectColor(Object selectColor) {
        this.selectColor = selectColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
