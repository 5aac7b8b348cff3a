/*
 * Wraps a non-null byte array as a Glide resource whose reported size is the array length, handing
 * out that same array on every get.
 */
package app.bytes;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    /**
     * Nothing is freed here, so the array stays usable by anyone still holding it.
     */
    @Override
    public void recycle() {
        // Do Nothing
    }

}
