package widget;

import android.content.Context;
import android.util.AttributeSet;

/** The call-invite screen's loading ring (the layout's cp_loading). */
public class LoadingProgressView extends ProgressView {
    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
