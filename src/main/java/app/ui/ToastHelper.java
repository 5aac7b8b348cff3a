package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dallario.streamap.day_base.DayBaseApplication;

/**
 * Application-wide toasts, strings and small window/keyboard helpers (toasts go through ToastUtils).
 * Everything runs on the application context, so no Activity is needed for a toast.
 */
@SuppressWarnings("deprecation")
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Context getContext() {
        return DayBaseApplication.getApplication();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return context.getColor(resId);
    }

    /** Shows a short toast in the app's toast view (ToastUtils); empty messages are dropped. */
    public static void show(String msg) {
        ToastUtils.showToast(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void toast(String msg) {
        show(msg);
    }

    /** Cancels the toast on screen, if any. */
    public static void cancel(Context context) {
        if (ToastUtils.lastToast != null) ToastUtils.lastToast.cancel();
    }

    /** "#RRGGBB" / "#AARRGGBB" to a colour, or null when the text is empty or not a colour. */
    public static Integer parseColor(String str) {
        if (TextUtils.isEmpty(str)) return null;
        try {
            return Color.parseColor(str.startsWith("#") ? str : "#" + str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A rounded gradient background; a non-zero strokeColor draws a 1px border. */
    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation,
                                                  int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radius);
        if (strokeColor != 0) drawable.setStroke(1, strokeColor);
        return drawable;
    }

    /** Dark (true) or light (false) status bar icons. */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Hides (true) or shows (false) the status bar by the window's fullscreen flag. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard and drops the focus of the view (an input row). */
    public static void clearFocus(View view) {
        hideInput(view);
        View focus = view.findFocus();
        if (focus != null) focus.clearFocus();
    }

    /** True when the touch lies outside the view's bounds on screen. */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        if (view == null) return true;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight();
    }
}
