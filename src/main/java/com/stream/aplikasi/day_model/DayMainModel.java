/*
 * Bundles a list of DayPopsModel under homePagePops, a list of DayMenuModel under navigation, a
 * boolean isTopUp and eleven ints, with getters and setters as its only behaviour. Under the
 * implicit constructor the lists start null, the boolean false and the ints 0, so callers that
 * read the lists before they are set must expect null.
 */
package com.stream.aplikasi.day_model;

import java.util.List;

public class DayMainModel {
    /**
     * valueA to valueK are stored and returned unchanged; nothing in this class combines or checks
     * them.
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
     * Both list setters keep the caller's reference rather than a copy, so later edits made
     * through that list are visible here.
     */
    private List<DayPopsModel> homePagePops;
    private List<DayMenuModel> navigation;
    /**
     * Exposed as isTopUp() and setTopUp(boolean), and false until setTopUp(true) is called.
     */
    private boolean isTopUp;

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

    public List<DayPopsModel> getHomePagePops() {
        return homePagePops;
    }

    public List<DayMenuModel> getNavigation() {
        return navigation;
    }

    public boolean isTopUp() {
        return isTopUp;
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

    public void setHomePagePops(List<DayPopsModel> homePagePops) {
        this.homePagePops = homePagePops;
    }

    public void setNavigation(List<DayMenuModel> navigation) {
        this.navigation = navigation;
    }

    public void setTopUp(boolean topUp) {
        isTopUp = topUp;
    }
}
