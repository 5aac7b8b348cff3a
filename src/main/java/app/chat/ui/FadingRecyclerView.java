/*
 * A RecyclerView that keeps the inherited fading strength on its top, left and right edges but
 * reports zero strength for the bottom edge, so only content scrolling out past the top or the
 * sides can be drawn faded.
 */
package app.chat.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView {
    public FadingRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        // Delegates unchanged, so the top fade keeps RecyclerView's own behaviour next to the
        // overridden bottom value.
        return super.getTopFadingEdgeStrength();
    }

    // the bottom edge never fades
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }
}
