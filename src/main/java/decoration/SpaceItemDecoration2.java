package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A gap after each item: right for rows of a horizontal strip, bottom for vertical lists. */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int right;
    private final int bottom;

    public SpaceItemDecoration2(int right, int bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, right, bottom);
    }
}
