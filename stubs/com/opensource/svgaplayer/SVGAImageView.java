// Stand-in for SVGAPlayer-Android's SVGAImageView: runs the entity's frame timeline on the main
// thread (reporting steps, repeats and the end to the SVGACallback) without drawing vectors.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGACallback callback;
    private int loops;
    private int frame;
    private int played;
    private boolean animating;
    private final Runnable tick = this::nextFrame;

    public SVGAImageView(Context context) {
        super(context);
    }

    /** Reads the library's loopCount attribute (declared in the app's res/values/attrs.xml). */
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int loopCount = context.getResources().getIdentifier("loopCount", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{loopCount});
        loops = a.getInt(0, 0);
        a.recycle();
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    /** Times to play; 0 or less plays forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        removeCallbacks(tick);
        frame = 0;
        played = 0;
        animating = true;
        post(tick);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = frame;
        if (getDrawable() instanceof SVGADrawable) ((SVGADrawable) getDrawable()).setCurrentFrame(frame);
        if (andPlay && !animating && getDrawable() instanceof SVGADrawable) {
            animating = true;
            post(tick);
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(tick);
        animating = false;
        if (clear) setImageDrawable(null);
    }

    /**
     * Each tick shows one frame and reposts itself after 1000/FPS ms (40 ms at 25 fps), stopping
     * after loops passes; SVGAPlayer drives frames with a ValueAnimator instead.
     */
    private void nextFrame() {
        Drawable drawable = getDrawable();
        if (!animating || !(drawable instanceof SVGADrawable)) {
            animating = false;
            return;
        }
        SVGAVideoEntity entity = ((SVGADrawable) drawable).getVideoItem();
        ((SVGADrawable) drawable).setCurrentFrame(frame);
        if (callback != null) callback.onStep(frame, (frame + 1) / (double) entity.getFrames());
        if (++frame >= entity.getFrames()) {
            frame = 0;
            played++;
            if (loops > 0 && played >= loops) {
                animating = false;
                if (callback != null) callback.onFinished();
                return;
            }
            if (callback != null) callback.onRepeat();
        }
        postDelayed(tick, 1000L / entity.getFPS());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(false);
    }
}
