/*
 * Decides whether the current process is the app's main one by comparing its process name with the
 * package name. On API 28 and up the name is read directly; below that it is found by matching
 * this pid among the running app processes.
 */
package util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;

/**
 * Tells whether this is the app's main process (its name is the package name).
 */
public final class Processes {

    private Processes() {}

    public static boolean isMainProcess(@NonNull final Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) name = info.processName;
                }
            }
        }
        // A name that could not be found counts as the main process.
        return name == null || name.equals(context.getPackageName());
    }
}
