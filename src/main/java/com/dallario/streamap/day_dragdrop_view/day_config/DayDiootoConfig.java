/*
 * Carries an image preview's settings between Android components through a Parcel: the picture
 * list, the page to open at, each thumbnail's on-screen origin, indicator visibility, the
 * full-screen flag, and the owner's user id and report address. Callers fill it with setters.
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor, which reads
 * the fields back in the same order they were written.
 */
package com.dallario.streamap.day_dragdrop_view.day_config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What ImagePreviewActivity shows: the pictures, the start page, each thumbnail's origin on
 * screen, the indicator visibility, and the owner (user id, report page) for block and report.
 */
public class DayDiootoConfig implements Parcelable {
    /** Preview of pictures. */
    public static final int TYPE_IMAGE = 1;

    /**
     * Only TYPE_IMAGE is defined, but the field travels as a plain int, so any other value passes
     * through the parcel unchanged.
     */
    private int type = TYPE_IMAGE;
    private int position;
    /**
     * Holds a View visibility constant such as View.VISIBLE or View.GONE; the default shows the
     * indicator.
     */
    private int indicatorVisibility = View.VISIBLE;
    private boolean fullScreen;
    private String userId;
    private String reportUrl;
    /**
     * Both lists start empty, so a config that was only constructed returns usable lists; after
     * unparceling they are the lists that createTypedArrayList built.
     */
    private List<DayImageModel> imageList = new ArrayList<>();
    private List<DayContentViewOriginModel> contentViewOriginModels = new ArrayList<>();

    public DayDiootoConfig() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing the order on one side only would
     * shift every later value. The boolean comes back from a byte, and any nonzero byte reads as
     * true.
     */
    protected DayDiootoConfig(Parcel in) {
        type = in.readInt();
        position = in.readInt();
        indicatorVisibility = in.readInt();
        fullScreen = in.readByte() != 0;
        userId = in.readString();
        reportUrl = in.readString();
        imageList = in.createTypedArrayList(DayImageModel.CREATOR);
        contentViewOriginModels = in.createTypedArrayList(DayContentViewOriginModel.CREATOR);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public List<DayImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<DayImageModel> imageList) {
        this.imageList = imageList;
    }

    public List<DayContentViewOriginModel> getContentViewOriginModels() {
        return contentViewOriginModels;
    }

    public void setContentViewOriginModels(List<DayContentViewOriginModel> models) {
        this.contentViewOriginModels = models;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(position);
        dest.writeInt(indicatorVisibility);
        // True is written as byte 1 and false as byte 0, matching the != 0 test on read.
        dest.writeByte((byte) (fullScreen ? 1 : 0));
        dest.writeString(userId);
        dest.writeString(reportUrl);
        // writeTypedList writes each element through its own writeToParcel, so both element types
        // must read themselves back through their CREATOR in matching order.
        dest.writeTypedList(imageList);
        dest.writeTypedList(contentViewOriginModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparceling; newArray supplies typed arrays of
     * configs.
     */
    public static final Creator<DayDiootoConfig> CREATOR = new Creator<DayDiootoConfig>() {
        @Override
        public DayDiootoConfig createFromParcel(Parcel in) {
            return new DayDiootoConfig(in);
        }

        @Override
        public DayDiootoConfig[] newArray(int size) {
            return new DayDiootoConfig[size];
        }
    };
}
