/*
 * Static helpers that read the package manager and the connectivity and activity services through
 * the Context they are given. Most turn a missing package, service or value into a fixed fallback
 * (null, 0, "", "none" or false) instead of throwing. getVersionCode and getChannelCode build on
 * getPackageInfo.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Facts about the installed app, read from the package manager.
 */
@SuppressWarnings("deprecation")
public class AppInfo {

    /**
     * Null when the package manager can't find this app's own package; the callers below check for
     * it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is deprecated on newer platforms, hence the suppression; 0 stands for no
        // package info.
        return info == null ? 0 : info.versionCode;
    }

    /** The version name (config.AppInfo.channelCode, sent as the "ver" header). */
    public static String getChannelCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // "" when either the package info or its versionName is missing, so the header value is
        // never null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Non-string meta-data is turned into text, so an integer 5 gives "5"; a missing package,
     * bundle or key gives "".
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The platform type name such as "WIFI" or "MOBILE", or "none" when there is no service,
        // no active network, or it isn't connected.
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** True while this app's process is in the foreground. */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list is read as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly like the package counts; any other process of the app
            // is skipped.
            if (info.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts, so a merely visible process gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** True while the activity can still show a dialog. */
    public static boolean isSupported(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
