/*
 * Infers soft-keyboard show and hide events from changes in the window's visible frame height,
 * checked on every global layout of the Activity's decor view. The first layout records a baseline
 * height; later jumps of more than 200 pixels either way are reported to the listener set through
 * attach and become the new baseline.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听键盘的弹起和降落
 */
public class KeyboardHeightWatcher {

    public int lastHeight;
    public View decorView;
    public KeyboardChangeListener keyboardListener;

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardState);
    }

    private void checkKeyboardState() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int height = r.height();

        // Zero means no baseline yet, so the first measurement is stored without reporting
        // anything.
        if (lastHeight == 0) {
            lastHeight = height;
            return;
        }

        if (lastHeight == height) {
            return;
        }

        // Changes of 200 pixels or less are ignored and keep the old baseline. For example, a
        // baseline of 1800 followed by 1000 reports onKeyboardShown(800).
        if (lastHeight - height > 200) {
            // 键盘弹起
            if (keyboardListener != null) {
                int keyboardHeight = lastHeight - height;
                keyboardListener.onKeyboardShown(keyboardHeight);
            }
            lastHeight = height;
        } else if (height - lastHeight > 200) {
            // 键盘降落
            if (keyboardListener != null) {
                int keyboardHeight = height - lastHeight;
                keyboardListener.onKeyboardHidden(keyboardHeight);
            }
            lastHeight = height;
        }
    }

    public static void attach(Activity activity, KeyboardChangeListener listener) {
        new KeyboardHeightWatcher(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(KeyboardChangeListener listener) {
        this.keyboardListener = listener;
    }

    public interface KeyboardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
