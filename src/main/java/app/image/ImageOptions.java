/*
 * Subclasses Glide's BaseRequestOptions, typed to itself, so inherited chained calls such as
 * placeholder, error, circleCrop and transform return ImageOptions. Each static factory starts
 * from a fresh instance.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options for ImageLoader (its chained setters return ImageOptions), plus the
 * app's own setter names.
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {

    /**
     * defaults, defaultOptions and builder all return a new, unchanged instance.
     */
    public static ImageOptions defaults() {
        return new ImageOptions();
    }

    public static ImageOptions defaultOptions() {
        return new ImageOptions();
    }

    public static ImageOptions builder() {
        return new ImageOptions();
    }

    /** Round avatars. */
    public static ImageOptions avatarOptions() {
        return new ImageOptions().circleCrop();
    }

    /**
     * Applies only the given transformation on a fresh instance.
     */
    public static ImageOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    /**
     * These setters delegate straight to Glide's methods and return their chained result.
     */
    public ImageOptions setPlaceholder(int resId) {
        return placeholder(resId);
    }

    public ImageOptions setErrorImage(int resId) {
        return error(resId);
    }

    public ImageOptions setCircleCrop() {
        return circleCrop();
    }
}
