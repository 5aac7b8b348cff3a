/*
 * Pairs an order id with a reason string, plus eleven int extras. The only constructor takes both
 * strings, so every instance is created with them, null allowed. Setters may replace either one
 * later, and the extras start at 0.
 */
package com.stream.aplikasi.day_model;

public class DayRejectReasonModel {
    private String orderId;
    private String reason;

    /**
     * No null or empty check is made: each argument is stored as given, so getOrderId or getReason
     * returns null if null was passed.
     */
    public DayRejectReasonModel(String orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }

    /**
     * Each extra getter returns its field with no derivation; the fields are declared at the
     * bottom of the class.
     */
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

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Returns the reason as last stored, whether by the constructor or by setReason.
     */
    public String getReason() {
        return this.reason;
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

    /**
     * Overwrites the id given to the constructor; the old value is not kept anywhere.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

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
}
