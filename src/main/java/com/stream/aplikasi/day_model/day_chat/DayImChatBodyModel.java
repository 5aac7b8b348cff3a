/*
 * Wraps a message string together with eleven ints named valueA to valueK and an int named
 * oneName, each with a plain getter and setter. Unlike the Serializable models alongside it, it
 * does not implement Serializable. Java serialization of any object graph that reaches an instance
 * therefore throws NotSerializableException.
 */
package com.stream.aplikasi.day_model.day_chat;

public class DayImChatBodyModel {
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
    private String msg;
    /**
     * oneName is an int, not text. The constructor does not set it, so it stays 0 until setOneName
     * is called.
     */
    private int oneName;

    /**
     * The only constructor, and declaring it removes the implicit no-argument one, so every
     * instance must be built with a message. The argument is stored as given, null included, and
     * every int field starts at 0.
     */
    public DayImChatBodyModel(String msg){
        this.msg = msg;
    }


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

    public String getMsg() {
        return this.msg;
    }

    public int getOneName() {
        return oneName;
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
     * msg is not final, so the text given to the constructor can be replaced at any time,
     * including with null.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOneName(int oneName) {
        this.oneName = oneName;
    }

}
