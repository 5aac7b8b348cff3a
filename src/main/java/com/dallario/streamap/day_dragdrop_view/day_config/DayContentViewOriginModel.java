/*
 * Stores a view's position and size as four ints and writes them to a Parcel and back, so the
 * rectangle can travel in an Intent or Bundle.
 */
package com.dallario.streamap.day_dragdrop_view.day_config;

import android.os.Parcel;
import android.os.Parcelable;

/** Where a thumbnail sat on screen, so the preview can open from (and close back into) it. */
public class DayContentViewOriginModel implements Parcelable {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public DayContentViewOriginModel(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    protected DayContentViewOriginModel(Parcel in) {
        // Java evaluates arguments left to right, so the four reads follow the order writeToParcel
        // uses: left, top, width, height. Changing either order would swap the fields.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    public static final Creator<DayContentViewOriginModel> CREATOR = new Creator<DayContentViewOriginModel>() {
        @Override
        public DayContentViewOriginModel createFromParcel(Parcel in) {
            return new DayContentViewOriginModel(in);
        }

        @Override
        public DayContentViewOriginModel[] newArray(int size) {
            return new DayContentViewOriginModel[size];
        }
    };
}
