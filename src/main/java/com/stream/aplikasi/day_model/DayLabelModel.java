/*
 * Describes one label with text, image, start and end colours, sort code, type, selection flag,
 * and business code and type, and can be written by Java serialization through Serializable. Its
 * static getTags turns a list of labels into a small map keyed by region and flag. It picks which
 * value to copy from each label by that label's type. Fields that getTags does not read are plain
 * stored values with getters and setters.
 */
package com.stream.aplikasi.day_model;

import app.util.CollectionUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayLabelModel implements Serializable {
    private String bizCode;
    private int bizType;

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

    private String endColor;
    private String image;

    /**
     * Read through isSelect() and written through setSelect(boolean), rather than the usual getter
     * and setter pair for this field name.
     */
    private boolean isSelect;
    private int sortCode;
    private String startColor;
    private String text;
    private int type;

    /**
     * Walks the list in order and writes into one map, so a later label overwrites an earlier one
     * under the same key. For example, labels [type 1 text A, type 2 image f1, type 3 text B image
     * f2] give region B and flag f2. Labels of any type other than 1, 2 or 3 add nothing.
     */
    public static Map<String, String> getTags(List<DayLabelModel> labelList) {
        Map<String, String> tagMap = new HashMap<>();
        // When CollectionUtils.isEmpty reports the input empty, an empty but still mutable map
        // comes back rather than null, so callers can read or add to the result without a null
        // check.
        if (CollectionUtils.isEmpty(labelList)) {
            return tagMap;
        }
        for (DayLabelModel tagsDTO : labelList) {
            if (tagsDTO.getType() == 1) {
                tagMap.put("region", tagsDTO.getText());
            } else if (tagsDTO.getType() == 2) {
                tagMap.put("flag", tagsDTO.getImage());
            } else if (tagsDTO.getType() == 3) {
                // Type 3 fills both keys at once; a null text or image is stored as a null value,
                // since HashMap accepts nulls.
                tagMap.put("region", tagsDTO.getText());
                tagMap.put("flag", tagsDTO.getImage());
            }
        }
        return tagMap;
    }

    public String getBizCode() {
        return bizCode;
    }

    public int getBizType() {
        return bizType;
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

    public String getEndColor() {
        return endColor;
    }

    public String getImage() {
        return image;
    }

    public int getSortCode() {
        return sortCode;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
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

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
