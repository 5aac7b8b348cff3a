package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.Map;
import java.util.WeakHashMap;

/** Loading spinners, pulsing buttons and views that hide themselves after a delay. */
public final class ViewUtils {
    private static final Map<View, Runnable> pending = new WeakHashMap<>();

    private ViewUtils() {
    }

    /** Shows the view spinning, one turn per periodMs, until cancelAnimation. */
    public static void rotate(View view, long periodMs) {
        view.setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(periodMs);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /** After delayMs the view starts pulsing (grow and shrink) until cancelAnimation. */
    public static void animateDelayed(View view, long delayMs) {
        cancelDelayed(view);
        schedule(view, delayMs, () -> {
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(600);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            view.startAnimation(pulse);
        });
    }

    /** Stops any running or pending animation of the view. */
    public static void cancelAnimation(View view) {
        cancelDelayed(view);
        view.clearAnimation();
    }

    public static void hide(View view) {
        cancelAnimation(view);
        view.setVisibility(View.GONE);
    }

    /** Hides the view after delayMs unless cancelDelayed comes first. */
    public static void hideDelayed(View view, long delayMs) {
        cancelDelayed(view);
        schedule(view, delayMs, () -> hide(view));
    }

    /** Shows the view and hides it again after timeoutMs. */
    public static void showWithTimeout(View view, long timeoutMs) {
        view.setVisibility(View.VISIBLE);
        hideDelayed(view, timeoutMs);
    }

    /** Fades the view out over durationMs, then removes it from the layout. */
    public static void fadeOut(View view, long durationMs) {
        cancelDelayed(view);
        view.animate().alpha(0f).setDuration(durationMs).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        }).start();
    }

    public static void cancelDelayed(View view) {
        Runnable r = pending.remove(view);
        if (r != null) view.removeCallbacks(r);
    }

    private static void schedule(View view, long delayMs, Runnable action) {
        Runnable r = () -> {
            pending.remove(view);
            action.run();
        };
        pending.put(view, r);
        view.postDelayed(r, delayMs);
    }
}
