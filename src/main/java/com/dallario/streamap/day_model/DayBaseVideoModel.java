/*
 * Holds video width, height, rotation and time as strings plus an optional Bitmap in firstImg.
 * Because firstImg is transient, default serialization skips it, so the class writes it by hand.
 * writeObject writes the default fields, then a length prefix and PNG bytes, and readObject must
 * read them back in that same order.
 */
package com.dallario.streamap.day_model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DayBaseVideoModel implements Serializable {
    private String width;
    private String height;
    private String rotation;
    private String videoTime;
    private transient Bitmap firstImg;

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

    /**
     * A length of -1 marks a missing Bitmap, and readObject skips decoding for any negative
     * length, leaving firstImg null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (firstImg == null) {
            out.writeInt(-1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output. The byte count is
        // written before the data so the reader knows how many bytes follow.
        firstImg.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        out.writeInt(bytes.size());
        out.write(bytes.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int length = in.readInt();
        // readFully blocks until exactly length bytes arrive, or throws EOFException if the stream
        // ends first.
        if (length >= 0) {
            byte[] data = new byte[length];
            in.readFully(data);
            firstImg = BitmapFactory.decodeByteArray(data, 0, length);
        }
    }
}
