/*
 * Holds two ints, count and index, next to eleven ints named valueA to valueK, each with a plain
 * getter and setter. Every field starts at 0 under the implicit constructor. No method relates
 * index to count, so nothing here stops index from exceeding count or going negative.
 */
package com.stream.aplikasi.day_model;

public class DayMatchQueueModel {
    /**
     * valueA to valueK are not read anywhere in this class beyond their own getters.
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
    private int count;
    /**
     * Written only by setIndex and read only by getIndex, so a reader cannot tell an unset index
     * from one set to 0.
     */
    private int index;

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

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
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

    /**
     * Replaces count outright and leaves index as it was.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
