/*
 * Draws a 3dp ring in one of three modes, chosen in onDraw: a full red ring after showFailed, a
 * spinning white quarter arc after start, or a white arc from the top that sweeps the progress
 * share of the circle. Each setter updates the flags and redraws; start and showFailed also make
 * the view visible.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with the progress (0-100); while started without progress it spins, and a
 * failure turns it red.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean spinning;
    private boolean failed;
    private float angle;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(context, 3));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 3dp at density 2.75 gives 8.25 + 0.5, which truncates to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setProgress(int progress) {
        // Clamped to 0–100, so 150 draws a full circle. Setting progress also stops the spin.
        this.progress = Math.max(0, Math.min(100, progress));
        spinning = false;
        invalidate();
    }

    public void start() {
        failed = false;
        spinning = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void showFailed() {
        failed = true;
        spinning = false;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(failed ? Color.RED : Color.WHITE);
        if (failed) {
            canvas.drawArc(oval, 0, 360, false, paint);
        } else if (spinning) {
            canvas.drawArc(oval, angle, 90, false, paint);
            // Each frame advances the arc 10 degrees and schedules the next draw 16 ms later, so
            // the spin continues only while spinning stays set.
            angle = (angle + 10) % 360;
            postInvalidateDelayed(16);
        } else {
            // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent, so a progress of
            // 25 gives 90 degrees.
            canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        }
    }
}
