/*
 * Describes one picture in the preview, a media type code and its URL, that travels inside
 * DayDiootoConfig's image list through a Parcel. Both fields are final and set only at
 * construction. writeToParcel writes the type and then the url, and the Parcel constructor reads
 * them back in that order.
 */
package com.dallario.streamap.day_dragdrop_view.day_config;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of an image preview: its media type code and address. */
public class DayImageModel implements Parcelable {
    private final int type;
    private final String url;

    public DayImageModel(int type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Must mirror writeToParcel: the int first, then the string.
     */
    protected DayImageModel(Parcel in) {
        type = in.readInt();
        url = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DayImageModel> CREATOR = new Creator<DayImageModel>() {
        @Override
        public DayImageModel createFromParcel(Parcel in) {
            return new DayImageModel(in);
        }

        @Override
        public DayImageModel[] newArray(int size) {
            return new DayImageModel[size];
        }
    };
}
