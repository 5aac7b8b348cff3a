/*
 * Mutable bean for one informational message, with four strings (title, message, content, icon)
 * and the eleven int fields cocoa through cocok. Getters return the stored field and setters
 * overwrite it with no validation. Every string starts as null and every int as 0.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayInformationModel {
    /**
     * Each int starts at 0 and takes any value its setter is given.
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
     * title, message, content and icon have no length or null checks. Each stays null until its
     * setter runs, and no method combines them.
     */
    private String title;
    private String message;
    private String content;
    private String icon;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
