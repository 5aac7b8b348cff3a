/*
 * Passes any Drawable through Glide's decode step unchanged, wrapping it in a
 * GenericDrawableResource and ignoring width, height and options.
 */
package app.drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
                                     @NonNull Options options) {
        return GenericDrawableResource.create(source);
    }

    /**
     * Claims every source regardless of options, so no Drawable is rejected here.
     */
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }
}
