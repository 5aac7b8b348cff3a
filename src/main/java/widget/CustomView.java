package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The own-profile card's placeholder container (shown instead of an empty album list). */
public class CustomView extends FrameLayout {
    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
