/*
 * Describes an available app update: a download link, a package size, a version name and a
 * description kept as text, a numeric version number, and two int fields, promptRate and
 * updateForce, alongside eleven int fields cocoa to cocok. The class only stores these values. It
 * never compares versions or reads the int fields, so any decision based on them belongs to the
 * code that calls the getters.
 */
package com.stream.aplikasi.day_model;

/**
 * Only the implicit no-argument constructor exists, so fields start as null strings and 0 ints; a
 * model whose setters were never called reports versionNo 0 and updateForce 0.
 */
public class DayAppUpgradeModel {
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

    private String downloadLink;
    /**
     * Kept as a String rather than a number, so it is returned exactly as set, with no arithmetic
     * or unit conversion.
     */
    private String packageSize;
    private int promptRate;
    private String updateDesc;
    private int updateForce;
    /**
     * versionName and versionNo are set independently, so nothing here keeps the text and the
     * number in agreement.
     */
    private String versionName;
    private int versionNo;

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

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public int getPromptRate() {
        return promptRate;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getUpdateForce() {
        return updateForce;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionNo() {
        return versionNo;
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

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setPromptRate(int promptRate) {
        this.promptRate = promptRate;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateForce(int updateForce) {
        this.updateForce = updateForce;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }
}
