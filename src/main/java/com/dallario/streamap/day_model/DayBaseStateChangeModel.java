/*
 * Mutable record of a state change: the tab index is required at construction, while pageCode,
 * params and stateCode are set afterwards and stay null or 0 until then.
 */
package com.dallario.streamap.day_model;

public class DayBaseStateChangeModel {
    private int tabIndex;
    private String pageCode;
    private String params;
    private int stateCode;

    /**
     * Only tabIndex is taken here, and setTabIndex can still replace it later.
     */
    public DayBaseStateChangeModel(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getParams() {
        return params;
    }

    public int getStateCode() {
        return stateCode;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }


}
