/*
 * Bundles the three String values of a payment step, orderID, sku and xJinE, with eleven int
 * fields, cocoa through cocok, exposed through plain getters and setters. Unlike the login and
 * order models it does not implement Serializable, so it cannot be written to an object stream as
 * it stands.
 */
package com.stream.aplikasi.day_model.day_order;

public class DayPayModel {

    /**
     * The int fields default to 0, and nothing here reads them apart from their getters.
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
     * All three Strings are null until set. xJinE is kept as text, so any numeric use needs
     * parsing by the caller, which can fail on malformed or null text.
     */
    private String orderID;
    private String sku;
    private String xJinE;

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

    public String getOrderID() {
        return orderID;
    }

    public String getSku() {
        return sku;
    }

    /**
     * The getter and setter keep the lowercase x, as getxJinE and setxJinE.
     */
    public String getxJinE() {
        return xJinE;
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
    
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
    
    public void setSku(String sku) {
        this.sku = sku;
    }
    
    public void setxJinE(String xJinE) {
        this.xJinE = xJinE;
    }
    
}
