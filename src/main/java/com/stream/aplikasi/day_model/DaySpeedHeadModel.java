/*
 * Holds one dictionary-style entry with label, type, value and sort fields, plus paging, index and
 * status ints. Each is exposed through a plain getter and setter pair. No method reads another
 * field, so nothing here checks one value against another.
 */
package com.stream.aplikasi.day_model;

public class DaySpeedHeadModel {


    /**
     * createdFlag, updatedFlag and deleteFlag are ints rather than booleans. They default to 0 and
     * accept any number.
     */
    private int createdFlag;

    private int updatedFlag;

    private int deleteFlag;

    private int statusCode;

    private int groupIndex;

    /**
     * pageNo, pageSize, totalRows and rowIndex are stored independently. No page count or bounds
     * are derived from them, and pageSize may be 0.
     */
    private int pageNo;

    private int pageSize;

    private int totalRows;

    private int rowIndex;

    private int colorIndex;

    private int iconIndex;

    /**
     * dictLabel, dictType and dictValue are independent strings, each null until set.
     */
    private String dictLabel;

    /**
     * dictSort is kept apart from weight. This class sorts nothing, so ordering by either one is
     * up to the caller.
     */
    private int dictSort;

    private String dictType;

    private String dictValue;

    private String id;

    private int weight;

    public int getCreatedFlag() {
        return createdFlag;
    }

    public int getUpdatedFlag() {
        return updatedFlag;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public int getDictSort() {
        return dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getId() {
        return id;
    }

    public int getWeight() {
        return weight;
    }

    public void setCreatedFlag(int createdFlag) {
        this.createdFlag = createdFlag;
    }

    public void setUpdatedFlag(int updatedFlag) {
        this.updatedFlag = updatedFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictSort(int dictSort) {
        this.dictSort = dictSort;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
