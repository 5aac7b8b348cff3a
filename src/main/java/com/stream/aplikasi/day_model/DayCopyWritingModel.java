/*
 * Holds copywriting text lists in a mutable bean: eleven int fields valueA through valueK and
 * thirteen List<String> fields, one per situation such as call recommend, hang up, invite outcomes
 * and join states. Most list getters create an empty ArrayList on first read when the field is
 * null, store it and return it. Later reads then return that same list, and additions made through
 * it stay in the model. Setters replace the reference outright, null included, and for the lazily
 * filled lists the next getter call creates a fresh empty list.
 */
package com.stream.aplikasi.day_model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:文案
 */
public class DayCopyWritingModel {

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
     * The list fields start null and no constructor fills them, so a new model has no lists until
     * a getter or setter runs.
     */
    private List<String> callRecommend;
    private List<String> callUnRecommend;
    private List<String> anchorHangUp;
    private List<String> userHangUp;
    private List<String> inviteTimeout;
    private List<String> inviteOffline;
    private List<String> inviteReject;
    private List<String> inviteBusy;
    private List<String> inviteWait15s;
    private List<String> inviteWait15sAfter;
    private List<String> joinFail;
    private List<String> joinWaiting;
    private List<String> joinTimeout;

    /**
     * getAnchorHangUp returns the field directly without creating a list, so it yields null until
     * setAnchorHangUp supplies one, unlike the other twelve list getters.
     */
    public List<String> getAnchorHangUp() {
        return anchorHangUp;
    }

    /**
     * On the first call with a null field, a new ArrayList is assigned and returned; for example,
     * getCallRecommend().add("x") on a new model leaves callRecommend holding one element.
     */
    public List<String> getCallRecommend() {
        if (null == callRecommend) {
            callRecommend = new ArrayList<>();
        }
        return callRecommend;
    }

    public List<String> getCallUnRecommend() {
        if (null == callUnRecommend) {
            callUnRecommend = new ArrayList<>();
        }
        return callUnRecommend;
    }

    /**
     * The int fields default to 0 and have no link to the lists.
     */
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
     * Follows the same lazy pattern as getCallRecommend: the null check runs on every call, so
     * after setInviteBusy(null) the next read stores and returns a new empty list.
     */
    public List<String> getInviteBusy() {
        if (null == inviteBusy) {
            inviteBusy = new ArrayList<>();
        }
        return inviteBusy;
    }

    public List<String> getInviteOffline() {
        if (null == inviteOffline) {
            inviteOffline = new ArrayList<>();
        }
        return inviteOffline;
    }

    public List<String> getInviteReject() {
        if (null == inviteReject) {
            inviteReject = new ArrayList<>();
        }
        return inviteReject;
    }

    public List<String> getInviteTimeout() {
        if (null == inviteTimeout) {
            inviteTimeout = new ArrayList<>();
        }
        return inviteTimeout;
    }

    /**
     * getInviteWait15s and getInviteWait15sAfter back two separate fields; filling one never
     * affects the other.
     */
    public List<String> getInviteWait15s() {
        if (null == inviteWait15s) {
            inviteWait15s = new ArrayList<>();
        }
        return inviteWait15s;
    }

    public List<String> getInviteWait15sAfter() {
        if (null == inviteWait15sAfter) {
            inviteWait15sAfter = new ArrayList<>();
        }
        return inviteWait15sAfter;
    }

    /**
     * The join-state lists joinFail, joinWaiting and joinTimeout each follow the same
     * check-for-null, create and return sequence.
     */
    public List<String> getJoinFail() {
        if (null == joinFail) {
            joinFail = new ArrayList<>();
        }
        return joinFail;
    }

    public List<String> getJoinTimeout() {
        if (null == joinTimeout) {
            joinTimeout = new ArrayList<>();
        }
        return joinTimeout;
    }

    public List<String> getJoinWaiting() {
        if (null == joinWaiting) {
            joinWaiting = new ArrayList<>();
        }
        return joinWaiting;
    }

    public List<String> getUserHangUp() {
        if (null == userHangUp) {
            userHangUp = new ArrayList<>();
        }
        return userHangUp;
    }

    public void setAnchorHangUp(List<String> anchorHangUp) {
        this.anchorHangUp = anchorHangUp;
    }

    /**
     * Setters store the caller's list itself, not a copy, so changes the caller later makes
     * through that list show up in the model's getters.
     */
    public void setCallRecommend(List<String> callRecommend) {
        this.callRecommend = callRecommend;
    }

    public void setCallUnRecommend(List<String> callUnRecommend) {
        this.callUnRecommend = callUnRecommend;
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

    public void setInviteBusy(List<String> inviteBusy) {
        this.inviteBusy = inviteBusy;
    }

    public void setInviteOffline(List<String> inviteOffline) {
        this.inviteOffline = inviteOffline;
    }

    public void setInviteReject(List<String> inviteReject) {
        this.inviteReject = inviteReject;
    }

    public void setInviteTimeout(List<String> inviteTimeout) {
        this.inviteTimeout = inviteTimeout;
    }

    public void setInviteWait15s(List<String> inviteWait15s) {
        this.inviteWait15s = inviteWait15s;
    }

    public void setInviteWait15sAfter(List<String> inviteWait15sAfter) {
        this.inviteWait15sAfter = inviteWait15sAfter;
    }

    public void setJoinFail(List<String> joinFail) {
        this.joinFail = joinFail;
    }

    public void setJoinTimeout(List<String> joinTimeout) {
        this.joinTimeout = joinTimeout;
    }

    public void setJoinWaiting(List<String> joinWaiting) {
        this.joinWaiting = joinWaiting;
    }

    public void setUserHangUp(List<String> userHangUp) {
        this.userHangUp = userHangUp;
    }
}
