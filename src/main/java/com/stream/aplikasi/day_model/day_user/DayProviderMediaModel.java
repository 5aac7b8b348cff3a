/*
 * Describes one media item of a provider: a type, a url, a video cover, play progress and state, a
 * selection flag and eleven value slots, all stored and returned unchanged by paired accessors.
 * DayProviderModel keeps a list of these as its provider album.
 */
package com.stream.aplikasi.day_model.day_user;

import java.io.Serializable;

public class DayProviderMediaModel implements Serializable {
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

    public int getPlayProgress() {
        return playProgress;
    }

    public int getPlayState() {
        return playState;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoFaceCover() {
        return videoFaceCover;
    }

    /**
     * The flag is exposed as isSelect/setSelect, so bean-style tools that derive property names
     * from accessors see a property called select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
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
     * Neither playProgress nor playState is clamped or tied to the other, so any progress number
     * or state code is stored as is.
     */
    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * The parameter is named select, so the assignment reaches the field isSelect without needing
     * a this qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoFaceCover(String videoFaceCover) {
        this.videoFaceCover = videoFaceCover;
    }

    /**
     * A new instance starts unselected, with progress and state at 0 and a null url and cover.
     */
    private boolean isSelect;
    private int playProgress;
    private int playState;
    private int type;
    private String url;
    private String videoFaceCover;
}
