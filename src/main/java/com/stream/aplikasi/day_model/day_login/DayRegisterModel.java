/*
 * Carries the data of one registration or sign-in request. A login way and a third-party token are
 * set at construction, and account, name, nickName, face, pwd, resetStatus and yAge are filled in
 * later through setters. There are also eleven int fields, cocoa through cocok. Every instance
 * starts with the two constructor values and everything else at null or 0. Values pass through
 * unchanged, with no member validating, trimming or combining them, and Serializable lets
 * instances travel through object streams.
 */
package com.stream.aplikasi.day_model.day_login;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the runtime computes one from the fields, so any field
 * change breaks reading older serialized instances.
 */
public class DayRegisterModel implements Serializable {

    /**
     * These int fields default to 0 and are only stored and returned.
     */
    private int cocoa;
    private int cocob;
    private int cococ;
    private int cocod;
    private int cocoe;
    private int cocof;
    private int cocog;
    private int cocoh;
    private int cocoi;
    private int cocoj;
    private int cocok;

    private String account;
    private String face;
    private int loginWay;
    private String name;
    private String nickName;
    private String pwd;
    /**
     * An unset resetStatus reads as 0, indistinguishable from one set to 0.
     */
    private int resetStatus;
    private String thirdToken;
    private String yAge;

    /**
     * This is the only constructor, so new DayRegisterModel() does not compile and every caller
     * must pass both values; thirdToken may be null since nothing checks it.
     */
    public DayRegisterModel(int loginWay, String thirdToken) {
        this.loginWay = loginWay;
        this.thirdToken = thirdToken;
    }

    public String getAccount() {
        return account;
    }

    public int getCocoa() {
        return cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public String getFace() {
        return face;
    }

    public int getLoginWay() {
        return loginWay;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPwd() {
        return pwd;
    }

    public int getResetStatus() {
        return resetStatus;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    /**
     * As with getxName elsewhere, the accessor keeps the lowercase y after get and set.
     */
    public String getyAge() {
        return yAge;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }
    
    public void setCocob(int cocob) {
        this.cocob = cocob;
    }
    
    public void setCococ(int cococ) {
        this.cococ = cococ;
    }
    
    public void setCocod(int cocod) {
        this.cocod = cocod;
    }
    
    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }
    
    public void setCocof(int cocof) {
        this.cocof = cocof;
    }
    
    public void setCocog(int cocog) {
        this.cocog = cocog;
    }
    
    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }
    
    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }
    
    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }
    
    public void setCocok(int cocok) {
        this.cocok = cocok;
    }
    
    public void setFace(String face) {
        this.face = face;
    }
    
    /**
     * loginWay can be replaced after construction, so the constructor value is only a starting
     * value.
     */
    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
    
    public void setResetStatus(int resetStatus) {
        this.resetStatus = resetStatus;
    }
    
    /**
     * Likewise thirdToken can be overwritten, or cleared to null, at any time after construction.
     */
    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }
    
    public void setyAge(String yAge) {
        this.yAge = yAge;
    }
    
}
