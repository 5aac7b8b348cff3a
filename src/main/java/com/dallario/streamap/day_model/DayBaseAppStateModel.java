/*
 * Mutable holder for one integer app state, given at construction and replaceable later through
 * setAppState.
 */
package com.dallario.streamap.day_model;

public class DayBaseAppStateModel {

    private int appState;

    public DayBaseAppStateModel(int appState) {
        this.appState = appState;
    }

    public int getAppState() {
        return appState;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void getAsb() {}
}
