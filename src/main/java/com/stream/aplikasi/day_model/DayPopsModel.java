/*
 * Mutable record of ints and strings (bizType, type, code, ext, id, jumpLink, name, pageCode,
 * ruleId and eleven extras) with one getter and one setter per field and no other logic. No
 * constructor is declared, so new instances start with all strings null and all ints 0. Unlike
 * DayMatchStateModel it does not implement Serializable, so an instance passed directly to Java
 * object serialization throws NotSerializableException.
 */
package com.stream.aplikasi.day_model;

public class DayPopsModel {
    /**
     * bizType is an int here, while DayMenuModel holds its bizType as a String, so moving values
     * between the two needs a conversion.
     */
    private int bizType;
    private String code;
    /**
     * ext is an opaque String; nothing here parses or validates it, so it holds whatever was last
     * set.
     */
    private String ext;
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
    private String id;
    private String jumpLink;
    private String name;
    private String pageCode;
    private String ruleId;
    /**
     * type is a plain int with 0 as the unset value; no constants in this class restrict it.
     */
    private int type;

    public int getBizType() {
        return this.bizType;
    }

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

    public String getCode() {
        return this.code;
    }

    public String getExt() {
        return this.ext;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the link exactly as set, or null if it was never assigned.
     */
    public String getJumpLink() {
        return this.jumpLink;
    }

    public String getName() {
        return this.name;
    }

    public String getPageCode() {
        return this.pageCode;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public int getType() {
        return this.type;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
