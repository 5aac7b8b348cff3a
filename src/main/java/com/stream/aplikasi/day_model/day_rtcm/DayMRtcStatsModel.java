/*
 * Carries a snapshot of connection and device statistics as a mutable holder with no logic. Eleven
 * private int fields are reached only through getters and setters, while the statistics fields
 * after them are public and are read or written directly, with no accessors. It does not implement
 * Serializable, so writing an instance with Java object serialization throws
 * NotSerializableException.
 */
package com.stream.aplikasi.day_model.day_rtcm;

public class DayMRtcStatsModel {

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

    /**
     * Each of these ints starts at 0 and changes only through its setter.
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
     * Callers assign these public fields directly; an int defaults to 0 and a double to 0.0, so a
     * zero cannot be told apart from a value never written.
     */
    public int gatewayRtt;
    public int txAudioKBitRate;
    public int rxAudioKBitRate;
    public int txVideoKBitRate;
    public int rxVideoKBitRate;
    public int txKBitRate;
    public int rxKBitRate;
    public int users;
    public double cpuTotalUsage;
    public double cpuAppUsage;
    public int memoryAppUsageInKbytes;
    public double memoryAppUsageRatio;
    public double memoryTotalUsageRatio;
    /**
     * The byte counters are int, so they top out at 2147483647; a caller that casts a larger long
     * down gets a wrapped value that may be negative.
     */
    public int txBytes;
    public int rxBytes;
    public int txAudioBytes;
    public int txVideoBytes;
    public int rxAudioBytes;
    public int rxVideoBytes;
    public int totalDuration;
    public int txPacketLossRate;
    public int rxPacketLossRate;
    public int lastmileDelay;
}
