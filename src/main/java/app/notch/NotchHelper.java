/*
 * Measures, in pixels, how far a display cutout reaches down from the top of a window.
 * Vendor-specific probes run first, and if any of them reports a notch, the system status bar
 * height is used as the notch height. Otherwise, from Android P on, the decor view's root insets
 * give the cutout's safe top inset, and 0 is returned when no cutout is found. The reflective
 * probes swallow any failure and report false, so devices without those vendor classes fall
 * through to the standard path.
 */
package app.notch;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public class NotchHelper {

    public static int getNotchHeight(Window window) {

        if (hasHuaweiNotch(window.getContext()) || hasVivoNotch(window.getContext()) || hasOppoNotch(window.getContext())) {

            return getStatusBarHeight(window.getContext());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null while the decor view is not attached, so before the
            // window is shown this path yields 0.
            final WindowInsets insets = window.getDecorView().getRootWindowInsets();
            final DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                return cutout.getSafeInsetTop();
            }
        }

        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own status bar dimension by name and returns it as a pixel size.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    public static boolean hasHuaweiNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the receiver passed to invoke is not used; a missing class
            // or method ends in the catch and reads as no notch.
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {

        }
        return false;
    }

    public static boolean hasVivoNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> FtFeature = cl.loadClass("android.util.FtFeature");
            Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) isFeatureSupport.invoke(FtFeature, 0x00000020);
        } catch (Throwable e) {

        }
        return false;
    }

    public static boolean hasOppoNotch(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


}
