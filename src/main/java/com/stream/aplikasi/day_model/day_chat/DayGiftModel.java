/*
 * Holds one gift entry as a Serializable bean, with no serialVersionUID declared. Changing the
 * field set therefore changes the derived identifier and breaks reading older serialized copies.
 * Display text, price, stock and a selection flag live side by side, but no method derives one
 * from another. Each setter changes only its own field, and callers must keep related fields in
 * step.
 */
package com.stream.aplikasi.day_model.day_chat;

import java.io.Serializable;

/**
 * No constructor is declared, so new instances start with select false, every int at 0 and every
 * String null.
 */
public class DayGiftModel implements Serializable {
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
    private String code;
    private String describe;
    private String icon;
    private String id;
    private int myNumber;
    private String name;
    private int one;
    /**
     * price is text while realPrice is an int. Neither is computed from the other, so updating one
     * leaves the other as it was.
     */
    private String price;
    private int realPrice;
    /**
     * select is the one boolean field. Its getter uses the "is" prefix, so JavaBeans introspection
     * reports a property named select.
     */
    private boolean select;
    private String shopId;
    /**
     * stock has no lower bound here. Nothing stops a negative value being stored.
     */
    private int stock;



    public int getValueA() {
        return this.valueA;
    }

    public int getValueB() {
        return this.valueB;
    }

    public int getValueC() {
        return this.valueC;
    }

    public int getValueD() {
        return this.valueD;
    }

    public int getValueE() {
        return this.valueE;
    }

    public int getValueF() {
        return this.valueF;
    }

    public int getValueG() {
        return this.valueG;
    }

    public int getValueH() {
        return this.valueH;
    }

    public int getValueI() {
        return this.valueI;
    }

    public int getValueJ() {
        return this.valueJ;
    }

    public int getValueK() {
        return this.valueK;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescribe() {
        return this.describe;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public int getMyNumber() {
        return this.myNumber;
    }

    public String getName() {
        return this.name;
    }

    public int getOne() {
        return this.one;
    }

    public String getPrice() {
        return this.price;
    }

    public int getRealPrice() {
        return this.realPrice;
    }

    public String getShopId() {
        return this.shopId;
    }

    public int getStock() {
        return this.stock;
    }

    /**
     * Follows the JavaBeans boolean form, isSelect rather than getSelect. Renaming it changes the
     * property name that bean-based tools see.
     */
    public boolean isSelect() {
        return this.select;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyNumber(int myNumber) {
        this.myNumber = myNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOne(int one) {
        this.one = one;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Stores the int only. The String price is not touched.
     */
    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    /**
     * Marks only this instance. No other gift object is cleared, so keeping a single selection
     * across a list is up to the code holding that list.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Any int is stored as given, including zero or a negative number.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }


}
