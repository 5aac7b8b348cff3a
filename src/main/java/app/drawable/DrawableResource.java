package app.drawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Wraps a non-null drawable and hands out copies where it can, so callers don't share drawable
 * state.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>,
        Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * Returns a new {@link Drawable} from the wrapped drawable's {@link Drawable.ConstantState},
     * or the wrapped drawable itself if it has no constant state.
     */
    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState state = drawable.getConstantState();
        // Without a constant state no copy can be made, so the wrapped drawable itself is shared.
        if (state == null) {
            return drawable;
        }
        // The cast assumes the constant state builds the same type as the wrapped drawable.
        @SuppressWarnings("unchecked")
        T result = (T) state.newDrawable();
        return result;
    }


    /**
     * Prepares the bitmap behind a {@link BitmapDrawable} or the first frame of a
     * {@link GifDrawable} for drawing.
     */
    @Override
    public void initialize() {
        // Other drawable types need no preparation and are left untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
