// Stand-in for Sketch's SketchImageView (me.panpf:sketch, not served): an ImageView that shows
// an image by URI; loading goes through Glide, whose outcome goes to the DisplayListener.
package me.panpf.sketch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

public class SketchImageView extends AppCompatImageView {
    private DisplayListener displayListener;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void displayImage(String uri) {
        // Unlike Sketch, onStarted and onCanceled are never called here; the listener hears only
        // the outcome of the Glide load.
        Glide.with(this).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (displayListener != null) {
                    displayListener.onError(ErrorCause.DOWNLOAD_UNKNOWN_EXCEPTION);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                if (displayListener != null) {
                    // NETWORK is reported even when Glide served the image from its memory or disk
                    // cache, because dataSource is ignored, and the ImageAttrs carry nothing.
                    displayListener.onCompleted(resource, ImageFrom.NETWORK, new ImageAttrs());
                }
                return false;
            }
        }).into(this);
    }
}
