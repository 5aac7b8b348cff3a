/*
 * Describes one dictionary entry as a plain mutable bean: key, label, type, value and id strings;
 * sort, index and weight ints; selected and isFist flags; and eleven int fields valueA through
 * valueK. Every accessor stores or returns its field directly with no ordering, lookup or
 * validation, and nothing here orders entries by dictSort or weight. DayFilterDicModel extends
 * this class and overrides the valueA through valueK accessors with its own fields.
 */
package com.stream.aplikasi.day_model;

public class DayDictionaryModel {
    /**
     * The two flags default to false and the String fields to null, so a new entry reads as
     * unselected with no key, label or value.
     */
    private boolean selected;
    /**
     * dictSort, index and weight are independent ints defaulting to 0; no method keeps them
     * consistent or within any range, so negative or duplicate values are stored as given.
     */
    private int dictSort;
    private int index;
    private int weight;
    private String dictLabel;
    private String dictKey;
    private String dictType;
    private String dictValue;
    private String id;
    /**
     * The field isFist is exposed as isFist() and setFist(boolean), so accessor-based mapping sees
     * a property named fist while field-based mapping sees isFist.
     */
    private boolean isFist;

    /**
     * These fields are private, so DayFilterDicModel cannot reach them; its overriding accessors
     * use that subclass's own fields instead.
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

    public String getDictKey() {
        return dictKey;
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

    public int getIndex() {
        return index;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isFist() {
        return isFist;
    }

    public boolean isSelected() {
        return selected;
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

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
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

    public void setFist(boolean first) {
        isFist = first;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
