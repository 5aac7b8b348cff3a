// Stands in for Sketch's DisplayListener (me.panpf:sketch, not served): what a SketchImageView's
// displayImage reports, on the main thread.
package me.panpf.sketch.request;

import android.graphics.drawable.Drawable;

import me.panpf.sketch.decode.ImageAttrs;

public interface DisplayListener {
    void onStarted();

    void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
