/*
 * Holds the settings of one login-screen button as plain mutable state. It has seven descriptive
 * fields (code, text, icon, two colour strings, xName and a hide status) and eleven int fields,
 * cocoa through cocok, each read and written only through its own getter and setter. No method
 * checks or transforms a value, so what a caller stores is exactly what it gets back. Because the
 * class implements Serializable, instances can be written to and read back from an object stream.
 */
package com.stream.aplikasi.day_model.day_login;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field changes it, after which previously serialized copies no longer read
 * back.
 */
public class DayLoginBtnModel implements Serializable {

    /**
     * The eleven int fields start at 0 and keep that value until their setters are called; nothing
     * in the class combines or checks them.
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
     * Every String field is null until set, so code that renders the button must expect null for
     * any value never supplied.
     */
    private String code;
    private String endColor;
    /**
     * Being an int, an unset hide status reads as 0, the same as an explicit 0.
     */
    private int hideStatus;
    private String icon;
    private String startColor;
    private String text;
    private String xName;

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

    public String getCode() {
        return code;
    }

    public String getEndColor() {
        return endColor;
    }

    public int getHideStatus() {
        return hideStatus;
    }

    public String getIcon() {
        return icon;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getText() {
        return text;
    }

    /**
     * The accessor names keep the field's lowercase first letter, giving getxName and setxName.
     */
    public String getxName() {
        return xName;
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
    
    public void setCode(String code) {
        this.code = code;
    }
    
    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }
    
    public void setHideStatus(int hideStatus) {
        this.hideStatus = hideStatus;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public void setxName(String xName) {
        this.xName = xName;
    }
    
}
