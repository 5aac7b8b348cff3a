/*
 * Tracks the app's live activities in one shared stack, newest at the end. push and pop are called
 * as activities appear and go, getTopActivity reads the newest, and finishActivity and finishAll
 * take activities off the stack and finish them. isBackground asks the ActivityManager whether the
 * process of the top activity is in the foreground.
 */
package app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of live activities, filled by the application's lifecycle callbacks.
 */
public class ActivityStack {
    /**
     * Static, so every caller sees the same list; entries keep the order they were pushed in, and
     * lastElement is the newest.
     */
    private static final Stack<Activity> activities = new Stack<>();
    private static volatile ActivityStack instance;

    /**
     * Lazy creation with a second check under the class lock; volatile makes the finished object
     * visible to other threads.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /** A copy of the live activities, oldest first; safe to finish them while iterating. */
    public static synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /** True when an activity other than the newest one is alive. */
    public static synchronized boolean hasOtherActivity() {
        return activities.size() > 1;
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        // Null when no activity is alive.
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /**
     * Pops first, then finishes only if the activity is not already finishing, so a second call
     * for the same activity finishes nothing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            pop(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        // Walks a copy because finishActivity removes each activity from the stack during the
        // loop.
        for (Activity activity : getActivities()) {
            finishActivity(activity);
        }
    }

    public void exitApp() {
        finishAll();
    }

    /** True when no activity of this app is in the foreground. */
    public boolean isBackground() {
        Activity top = getTopActivity();
        if (top == null) {
            return true;
        }
        ActivityManager am = (ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // With no process list at all, the app is reported as in the foreground (false).
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named like the package counts: importance FOREGROUND gives false,
            // any other importance gives true.
            if (info.processName.equals(top.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching process is taken as background.
        return true;
    }
}
