/*
 * Describes a user's VIP state with a boolean flag, an int status, an expiry time held as a
 * String, and eleven int fields cocoa through cocok. isVip and vipStatus are separate fields, and
 * each setter writes only its own. Within this class, changing one does not change the other.
 * DayUserCenterModel holds an instance of this class as its vipInfo.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayVipModel  {

    /**
     * The eleven int fields cocoa through cocok default to 0 and are only read and written through
     * their own accessors.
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

    /**
     * Under JavaBeans naming, isVip() and setVip form a property named vip, and bean-based tools
     * will use that name.
     */
    private boolean isVip;
    /**
     * The expiry time is a String that this class never parses. Any date comparison requires the
     * caller to parse it in the format its source uses.
     */
    private String vipExpireTime;
    /**
     * vipStatus defaults to 0 like every int here, so an unset status reads the same as an
     * explicit 0.
     */
    private int vipStatus;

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

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public boolean isVip() {
        return isVip;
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

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
