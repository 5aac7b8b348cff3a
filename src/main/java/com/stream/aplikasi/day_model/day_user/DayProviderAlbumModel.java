/*
 * Holds one album entry of a provider as a mutable bean: identifiers (id, bizId, bizType), media
 * location (url, videoCoverPicture, ext), dimensions, size, duration, a sort code and eleven value
 * slots. Each of these is read and written only through a plain getter and setter pair. No method
 * computes or checks anything, so every value is exactly what the last setter stored, or the Java
 * default (0 for int, null for String) if none was called. Being Serializable lets instances
 * travel inside DayProviderChatModel, whose album list holds this type.
 */
package com.stream.aplikasi.day_model.day_user;

import java.io.Serializable;

/**
 * Java serialization writes every field declared in the class body, including those declared after
 * the accessors, so adding a field of a non-serializable type here would make serializing this
 * object fail.
 */
public class DayProviderAlbumModel implements Serializable {
    private String bizId;
    private int bizType;
    /**
     * The eleven valueA to valueK slots carry no logic in this class; each starts at 0 and changes
     * only through its setter.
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
    /**
     * duration, height, width and size are plain ints with no unit or range enforced, so a
     * negative value passes through unchanged.
     */
    private int duration;
    private String ext;
    private int height;
    private String id;

    public String getBizId() {
        return bizId;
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

    public int getDuration() {
        return duration;
    }

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public int getSortCode() {
        return sortCode;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoCoverPicture() {
        return videoCoverPicture;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Java lets fields be declared after the methods that use them, so size and sortCode, and the
     * four fields at the end of the class, are in scope for the getters above.
     */
    private int size;

    private int sortCode;

    public void setBizId(String bizId) {
        this.bizId = bizId;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCoverPicture(String videoCoverPicture) {
        this.videoCoverPicture = videoCoverPicture;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private int type;
    private String url;
    private String videoCoverPicture;
    private int width;


}
