/*
 * Adapts any Drawable to Glide's resource contract, estimating its memory size from its intrinsic
 * dimensions and reporting the drawable's runtime class.
 */
package app.drawable;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GenericDrawableResource extends DrawableResource<Drawable> {
    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns null for a null drawable instead of letting the constructor's null check fail.
     */
    @Nullable
    public static Resource<Drawable> create(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new GenericDrawableResource(drawable);
        }
        return null;
    }

    /**
     * Drawables without an intrinsic size report -1, so the product can be negative, and max keeps
     * it at least 1; for example -1 by 20 gives -80, clamped to 1, while 10 by 20 gives 800.
     */
    @Override
    public int getSize() {
        // 4 bytes is standard; see Bitmap.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
