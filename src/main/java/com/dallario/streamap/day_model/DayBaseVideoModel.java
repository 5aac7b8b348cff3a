package com.dallario.streamap.day_model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Width, height, rotation and duration are kept as strings, so callers must parse them before
 * doing arithmetic.
 */
public class DayBaseVideoModel implements Serializable {
    private String width;
    private String height;
    private String rotation;
    private String videoTime;
    private Bitmap firstImg;

    public Bitmap getFirstImg() {
        return firstImg;
    }

    public String getHeight() {
        return height;
    }

    public String getRotation() {
        return rotation;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Stores the given Bitmap reference as it is, without copying the pixels.
     */
    public void setFirstImg(Bitmap firstImg) {
        this.firstImg = firstImg;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void getV() {}
}
