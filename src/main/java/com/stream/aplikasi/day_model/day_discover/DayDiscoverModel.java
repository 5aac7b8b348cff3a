/*
 * Holds one user entry: ids, nickname, face and video strings, an album list, a tag list, talk
 * status and price as strings, online and follow ints, a first flag, a position and eleven further
 * ints. Each setter stores its argument as given and each getter returns it, so the class keeps no
 * rule between fields. It implements Serializable, so an instance can be written with Java
 * serialization as long as every object it references at that moment is serializable too.
 */
package com.stream.aplikasi.day_model.day_discover;

import com.stream.aplikasi.day_model.DayLabelModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and copies written before the change then fail to read
 * back.
 */
public class DayDiscoverModel implements Serializable {
    private boolean isFirst;
    /**
     * album and tagList are kept by reference; serializing the object also serializes these lists
     * and their elements, so a list or element that is not serializable raises
     * NotSerializableException at write time.
     */
    private List<String> album;
    private List<DayLabelModel> tagList;
    /**
     * online and followStatus share this declaration with the eleven ints; all thirteen default to
     * 0, so 0 is what a reader sees when nothing was set.
     */
    private int cocoa, cocob, cococ, cocod, cocoe, cocof, cocog, cocoh, cocoi, cocoj, cocok, online, followStatus;
    /**
     * Plain int with no bounds check in its setter; negative or out-of-range values are stored as
     * given.
     */
    private int curPosition;
    private String face;
    private String videoFace;
    private String userId;
    private String nickName;
    private String regSource;
    private String talkStatus;
    /**
     * Stored as a String, so no numeric parsing or rounding of the price happens in this class.
     */
    private String talkPrice;
    private String imId;
    /**
     * Typed as Object, so any value fits and readers must cast it; it also has to be serializable,
     * or writing the whole instance throws NotSerializableException.
     */
    private Object videoFaceCover;

    public List<String> getAlbum() {
        return album;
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

    public int getCurPosition() {
        return curPosition;
    }

    public String getFace() {
        return face;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnline() {
        return online;
    }

    public String getRegSource() {
        return regSource;
    }

    public List<DayLabelModel> getTagList() {
        return tagList;
    }

    public String getTalkPrice() {
        return talkPrice;
    }

    public String getTalkStatus() {
        return talkStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoFace() {
        return videoFace;
    }

    public Object getVideoFaceCover() {
        return videoFaceCover;
    }


    /**
     * Paired with setFirst(boolean), so JavaBeans introspection names this property "first".
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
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

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setTagList(List<DayLabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setTalkPrice(String talkPrice) {
        this.talkPrice = talkPrice;
    }

    public void setTalkStatus(String talkStatus) {
        this.talkStatus = talkStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoFace(String videoFace) {
        this.videoFace = videoFace;
    }

    public void setVideoFaceCover(Object videoFaceCover) {
        this.videoFaceCover = videoFaceCover;
    }

}
