/*
 * Plain mutable pair of integer flags, blackFlag and followFlag, each 0 until set; nothing limits
 * which values they may take.
 */
package com.dallario.streamap.day_model;

public class DayBaseBlockAndFollowModel {
    private int blackFlag;
    private int followFlag;

    public int getBlackFlag() {
        return blackFlag;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }
}
