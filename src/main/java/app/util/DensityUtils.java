package app.util;

import android.content.Context;
import android.content.res.Resources;

/** dp to px conversion and the screen width. */
public final class DensityUtils {
    /** Screen width in px, read once at start. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private DensityUtils() {
    }

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
