/*
 * Carries extra identifying data for a user as plain mutable fields: app, product,
 * registration-source and user ids, a membership flag, and eleven int fields cocoa through cocok.
 * getUUU is the only member that computes anything; it joins four of the ids each time it is
 * called. Because of that, its result always reflects the current field values, and no order is
 * needed between the setters and getUUU.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayUserExtModel  {

    private String appId;
    /**
     * The eleven int fields cocoa through cocok default to 0 and have only plain accessors. getUUU
     * does not read them.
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
    private String productId;
    private String regSource;
    private String userId;
    /**
     * Under JavaBeans naming, isMyUser() and setMyUser form a property named myUser, not isMyUser,
     * and bean-based tools will see that name.
     */
    private boolean isMyUser;

    public String getAppId() {
        return appId;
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

    public String getProductId() {
        return productId;
    }

    public String getRegSource() {
        return regSource;
    }

    // Concatenation of user, product, app and registration source identifiers
    public String getUUU() {
        // String concatenation renders any null field as the text null. For example, userId u1,
        // productId p, appId a and an unset regSource give u1panull. No separator is inserted
        // between the parts.
        return this.userId + this.productId + this.appId + this.regSource;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMyUser() {
        return isMyUser;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public void setMyUser(boolean myUser) {
        isMyUser = myUser;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
