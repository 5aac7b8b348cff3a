/*
 * Every public entry except hideStatusBar is an alias of init(activity, titleBar), passing a null
 * titleBar where none is given. hideStatusBar instead removes the status bar with the fullscreen
 * flags.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.notch.NotchHelper;

/**
 * Immersive status bar: the window draws behind a transparent status bar; a given title bar is
 * padded down by the status bar's height so it stays readable.
 */
@SuppressWarnings("deprecation")
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void init(Activity activity) {
        init(activity, null);
    }

    public static void init(Activity activity, View titleBar) {
        // A null activity makes this a no-op.
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The translucent flag is cleared and the bar-background flag added, because
        // setStatusBarColor only takes effect with that flag set and the translucent one off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Existing visibility flags are kept. LAYOUT_FULLSCREEN lets content extend under the
        // status bar, and LAYOUT_STABLE keeps the insets steady when bars toggle.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (titleBar != null) {
            // The height is added to the existing top padding, so every call on the same bar
            // pushes it down again, e.g. 24px padding plus a 72px status bar gives 96px.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + NotchHelper.getStatusBarHeight(activity),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    public static void setStatusBar(Activity activity) {
        init(activity, null);
    }

    public static void setStatusBar(Activity activity, View titleBar) {
        init(activity, titleBar);
    }

    public static void setup(Activity activity, View titleBar) {
        init(activity, titleBar);
    }

    public static void applyImmersion(Activity activity) {
        init(activity, null);
    }

    public static void setTransparent(Activity activity) {
        init(activity, null);
    }

    public static void setTransparent(Activity activity, View titleBar) {
        init(activity, titleBar);
    }

    /** Hides the status bar altogether (full-screen pages). */
    public static void hideStatusBar(Activity activity) {
        // Sets both the window flag and the decor's SYSTEM_UI_FLAG_FULLSCREEN while keeping the
        // other visibility flags.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
