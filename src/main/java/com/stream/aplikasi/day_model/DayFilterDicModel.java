/*
 * Adapts a dictionary entry for a multi-type list: it extends DayDictionaryModel and implements
 * MultiItemEntity, so an adapter can read getItemType and pick a view type. It declares its own
 * valueA through valueK fields and overrides their getters and setters. On these objects those
 * accessors read and write the subclass fields, while the parent's fields of the same names keep
 * their default 0. A check flag and an itemType field are added, and the dictionary fields still
 * come from the parent.
 */
package com.stream.aplikasi.day_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:筛选
 */
public class DayFilterDicModel extends DayDictionaryModel implements MultiItemEntity {

    /**
     * These constants are the possible itemType values; the default of 0 matches none of them, so
     * the no-argument constructor yields an item of none of these kinds unless setItemType
     * follows.
     */
    public static final int VIEW_LINE=1;
    public static final int VIEW_LANGUAGE=2;
    public static final int VIEW_REGION=3;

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
    private int itemType=0;



    /**
     * check is separate from the inherited selected flag; setting one leaves the other unchanged.
     */
    private boolean check;

    public DayFilterDicModel()
    {
    }

    @Override
    public int getValueA() {
        return valueA;
    }

    @Override
    public int getValueB() {
        return valueB;
    }

    @Override
    public int getValueC() {
        return valueC;
    }

    @Override
    public int getValueD() {
        return valueD;
    }

    @Override
    public int getValueE() {
        return valueE;
    }

    @Override
    public int getValueF() {
        return valueF;
    }

    @Override
    public int getValueG() {
        return valueG;
    }

    @Override
    public int getValueH() {
        return valueH;
    }

    @Override
    public int getValueI() {
        return valueI;
    }

    @Override
    public int getValueJ() {
        return valueJ;
    }

    @Override
    public int getValueK() {
        return valueK;
    }

    /**
     * Overrides the MultiItemEntity method, since DayDictionaryModel declares no getItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isCheck()
    {
        return check;
    }

    public void setCheck(boolean check)
    {
        this.check = check;
    }

    @Override
    public void setValueA(int valueA)
    {
        this.valueA = valueA;
    }

    @Override
    public void setValueB(int valueB)
    {
        this.valueB = valueB;
    }

    @Override
    public void setValueC(int valueC)
    {
        this.valueC = valueC;
    }

    @Override
    public void setValueD(int valueD)
    {
        this.valueD = valueD;
    }

    @Override
    public void setValueE(int valueE)
    {
        this.valueE = valueE;
    }

    @Override
    public void setValueF(int valueF)
    {
        this.valueF = valueF;
    }

    @Override
    public void setValueG(int valueG)
    {
        this.valueG = valueG;
    }

    @Override
    public void setValueH(int valueH)
    {
        this.valueH = valueH;
    }

    @Override
    public void setValueI(int valueI)
    {
        this.valueI = valueI;
    }

    @Override
    public void setValueJ(int valueJ)
    {
        this.valueJ = valueJ;
    }

    @Override
    public void setValueK(int valueK)
    {
        this.valueK = valueK;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }


    /**
     * Sets itemType at construction: for example, new DayFilterDicModel(VIEW_REGION) makes
     * getItemType() return 3. The value is not checked against the constants.
     */
    public DayFilterDicModel(int itemType)
    {
        this.itemType = itemType;
    }
}
