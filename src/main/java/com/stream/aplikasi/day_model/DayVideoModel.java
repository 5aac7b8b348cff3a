/*
 * Holds media details for a video: size, duration, encoding numbers and two image strings.
 * Everything is exposed through getter and setter pairs with no logic. The videoUrl member is a
 * boolean, so its accessors follow the bean pattern isVideoUrl and setVideoUrl rather than get and
 * set. A mapper binding by property name will expect a boolean for it.
 */
package com.stream.aplikasi.day_model;

public class DayVideoModel {


    /**
     * width and height default to 0 when unset. Check for zero before dividing one by the other.
     */
    private int width;

    private int height;

    /**
     * durationMs is stored as given with no unit conversion. As an int, it tops out at 2147483647.
     */
    private int durationMs;

    private int bitRate;

    private int frameCount;

    private int fileSize;

    /**
     * rotation is not normalized, so values such as 270 or -90 are kept exactly as set.
     */
    private int rotation;

    private int sampleRate;

    private int channelCount;

    private int quality;

    private int scale;

    private String videoFace;

    private String videoFaceCover;

    /**
     * A boolean that defaults to false and becomes true only through setVideoUrl(true).
     */
    private boolean videoUrl;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getRotation() {
        return rotation;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getQuality() {
        return quality;
    }

    public int getScale() {
        return scale;
    }

    public String getVideoFace() {
        return videoFace;
    }

    public String getVideoFaceCover() {
        return videoFaceCover;
    }

    public boolean isVideoUrl() {
        return videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDurationMs(int durationMs) {
        this.durationMs = durationMs;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setVideoFace(String videoFace) {
        this.videoFace = videoFace;
    }

    public void setVideoFaceCover(String videoFaceCover) {
        this.videoFaceCover = videoFaceCover;
    }

    public void setVideoUrl(boolean videoUrl) {
        this.videoUrl = videoUrl;
    }

}
