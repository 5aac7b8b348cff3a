/*
 * Mutable bean for a login result. It holds user, IM and RTM identifiers and tokens, an expiry
 * long, a login way and a login type, a status code, a mobile number, a user type, an introduction
 * page, third_name, third_avatar_url, and the eleven int fields cocoa through cocok. Every field
 * sits behind a getter and setter that copy the value in or out without checks. Several fields are
 * declared between the accessors rather than at the top, which Java permits and which does not
 * change behaviour.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayLoginModel {

    /**
     * These ints default to 0 and are changed only by their own setters.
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

    private String userId;
    private String imId;
    /**
     * imToken, rtmToken and token are three separate strings. Setting one does not fill the
     * others.
     */
    private String imToken;
    private String rtmToken;
    /**
     * expireTime starts at 0L and is stored as given. No method here compares it with the clock,
     * so any expiry check is left to callers.
     */
    private long expireTime;
    private String token;
    /**
     * loginWay is an int while loginType is a String. The two are set independently, and nothing
     * keeps them consistent.
     */
    private int loginWay;
    /**
     * statusCode defaults to 0, the same value it reads when never set, so a caller cannot tell an
     * absent code from a zero code.
     */
    private int statusCode;
    private String mobile;
    private String loginType;

    public int getCocoa() {
        return cocoa;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public void setCocob(int cocob) {
        this.cocob = cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public void setCococ(int cococ) {
        this.cococ = cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public void setCocod(int cocod) {
        this.cocod = cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public void setCocof(int cocof) {
        this.cocof = cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public void setCocog(int cocog) {
        this.cocog = cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public void setCocok(int cocok) {
        this.cocok = cocok;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * userType is declared after its accessors and, as an int, reads 0 until setUserType runs.
     */
    private int userType;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getIntroductionPage() {
        return introductionPage;
    }

    public void setIntroductionPage(String introductionPage) {
        this.introductionPage = introductionPage;
    }

    /**
     * introductionPage is declared below its getter and setter and stays null until set.
     */
    private String introductionPage;

    public String getThird_name() {
        return third_name;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public int getLoginWay() {
        return loginWay;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    /**
     * third_name and third_avatar_url are also declared beside their accessors. Both start as null
     * and accept any string.
     */
    private String third_name;

    public String getThird_avatar_url() {
        return third_avatar_url;
    }

    public void setThird_avatar_url(String third_avatar_url) {
        this.third_avatar_url = third_avatar_url;
    }

    private String third_avatar_url;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public void setRtmToken(String rtmToken) {
        this.rtmToken = rtmToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The mobile string is returned exactly as stored, with no formatting or validation applied.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
