/*
 * Holds one order status snapshot. It carries a String status, a message and xAddress, three long
 * values (countdown, reduceCardTime and tipsTime) and eleven int fields, cocoa through cocok, each
 * reachable only through its own getter and setter. Nothing is computed here; a countdown, for
 * example, is stored as given and never decremented. Implementing Serializable lets instances be
 * written to object streams.
 */
package com.stream.aplikasi.day_model.day_order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and any added,
 * removed or retyped field stops older serialized copies from reading back.
 */
public class DayOrderDataModel implements Serializable {

    /**
     * The int fields default to 0 and are only stored and returned.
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
     * The three long fields default to 0, so an order whose countdown was never set reads as 0,
     * the same as one set to 0. No unit or range is enforced, and whatever the caller stores comes
     * back unchanged.
     */
    private long countdown;
    private String msg;
    private long reduceCardTime;
    /**
     * status is a String, not a number, so it is null until set and must be compared by content
     * with equals.
     */
    private String status;
    private long tipsTime;
    private String xAddress;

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

    public long getCountdown() {
        return countdown;
    }

    public String getMsg() {
        return msg;
    }

    public long getReduceCardTime() {
        return reduceCardTime;
    }

    public String getStatus() {
        return status;
    }

    public long getTipsTime() {
        return tipsTime;
    }

    public String getxAddress() {
        return xAddress;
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
    
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public void setReduceCardTime(long reduceCardTime) {
        this.reduceCardTime = reduceCardTime;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public void setTipsTime(long tipsTime) {
        this.tipsTime = tipsTime;
    }
    
    public void setxAddress(String xAddress) {
        this.xAddress = xAddress;
    }
    
}
