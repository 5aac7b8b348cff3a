/*
 * Derives an app-wide foreground flag from activity lifecycle and memory-trim callbacks, which are
 * registered only when the context is an Application, and starts as foreground in the main
 * process. A start or resume sets the flag at once and cancels any pending timer. Stopping the
 * activity recorded as current schedules delayedTask for 3000 ms, whose worker run calls execute
 * and then becomeBackground. Listeners learn only of real transitions and of resumes, through
 * Runnables posted with postToPrimary.
 */
package app.lifecycle;

import util.JsonConverter;
import util.Processes;

import action.Action;
import action.Callbacks;

import task.Cancelable;
import task.ExecutorType;

import dispatch.Dispatcher;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tracks whether the host app is in the foreground or in the background,
 * along with the current activity.
 */
@AnyThread
public final class ForegroundTracker
    implements ForegroundSource, Application.ActivityLifecycleCallbacks, ComponentCallbacks2, Action
{
    @NonNull
    public final Dispatcher mainExecutor;
    /**
     * Wrapped with Collections.synchronizedList because addListener may be called from any thread.
     */
    @NonNull
    public final List<ForegroundListener> listeners = Collections.synchronizedList(new ArrayList<ForegroundListener>());
    @NonNull
    public final Cancelable delayedTask;

    /**
     * Volatile so isForeground, which takes no lock, sees writes made on the UI thread or by the
     * timer.
     */
    public volatile boolean foreground = false;
    /**
     * Weak reference to the activity last started, or to the next paused or resumed one when none
     * is recorded; it is cleared on every stop.
     */
    public @Nullable WeakReference<Activity> currentActivity = null;

    /**
     * Create an instance for setup use.
     *
     * @param context      The context.
     * @param mainExecutor The dispatcher.
     */
    public ForegroundTracker(
        @NonNull final Context context,
        @NonNull final Dispatcher mainExecutor)
    {
        this.mainExecutor = mainExecutor;
        // The delayed task runs this tracker's execute() on a worker, which moves the state to
        // background once the stop timer fires.
        this.delayedTask = mainExecutor.createTask(ExecutorType.Worker, Callbacks.toRunnable(this));

        // Add lifecycle listener to a passed instance of application.
        if (context instanceof Application) {
            final Application application = ((Application) context);
            application.registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
        }
        if (Processes.isMainProcess(context)) {
            foreground = true;
        }
    }

    /**
     * Create a new foreground source.
     *
     * @param context      The context.
     * @param mainExecutor The dispatcher.
     * @return The foreground source.
     */
    public static @NonNull ForegroundSource create(
        @NonNull final Context context,
        @NonNull final Dispatcher mainExecutor)
    {
        return new ForegroundTracker(context, mainExecutor);
    }

    @Override
    public void addListener(@NonNull ForegroundListener listener) {
        // Removing first keeps a listener from being registered twice; re-adding an equal listener
        // moves it to the end of the notification order.
        listeners.remove(listener);
        listeners.add(listener);
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @UiThread
    public final void becomeForeground() {
        // Cancelling even when already in the foreground means a start or resume within 3000 ms of
        // a stop keeps the foreground state without notifying anyone.
        delayedTask.cancel();
        if (!foreground) {
            foreground = true;
            notifyListeners(true);
        }
    }

    public final void notifyResumed(@NonNull Activity activity) {
        // Listeners come from JsonConverter.copyList at call time; with none registered, nothing
        // is posted.
        final List<ForegroundListener> snapshot = JsonConverter.copyList(listeners);
        if (snapshot.isEmpty()) {
            return;
        }

        mainExecutor.postToPrimary(new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                for (ForegroundListener listener : snapshot) {
                    listener.onActivityResumed(activity);
                }
            }
        });
    }

    @AnyThread
    public final void becomeBackground() {
        if (foreground) {
            foreground = false;
            notifyListeners(false);
        }
    }

    @AnyThread
    public final void notifyListeners(final boolean foreground) {
        // The posted Runnable captures the parameter, not the field, so a later state change does
        // not alter what listeners receive.
        final List<ForegroundListener> snapshot = JsonConverter.copyList(listeners);
        if (snapshot.isEmpty()) {
            return;
        }

        mainExecutor.postToPrimary(new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                for (ForegroundListener listener : snapshot) {
                    listener.onForegroundChanged(foreground);
                }
            }
        });
    }

    @Override
    @WorkerThread // triggered by timer
    public synchronized void execute() {
        // Runs on the worker when the timer fires; holding the lock keeps this transition from
        // interleaving with lifecycle callbacks.
        becomeBackground();
    }

    @Override
    @UiThread
    public synchronized void onActivityPaused(@NonNull final Activity activity) {
        // The pausing activity is recorded only when none is kept, for example after a stop has
        // cleared it, so that its own later stop can still start the timer.
        if (currentActivity == null) {
            currentActivity = new WeakReference<>(activity);
        }
    }

    @Override
    @UiThread
    public synchronized void onActivityResumed(@NonNull final Activity activity) {
        if (currentActivity == null) {
            currentActivity = new WeakReference<>(activity);
        }
        becomeForeground();
        notifyResumed(activity);
    }

    @Override
    @UiThread
    public synchronized void onActivityStarted(@NonNull final Activity activity) {
        // A started activity always becomes current, so if A stops after B has started, the check
        // below fails and no timer is started.
        currentActivity = new WeakReference<>(activity);
        becomeForeground();
    }

    @Override
    @UiThread
    public synchronized void onActivityStopped(@NonNull final Activity activity) {
        // If we are in the foreground and not in a different activity, begin the timer.
        if (foreground && currentActivity != null) {
            final Activity currentActivity = this.currentActivity.get();

            if (currentActivity != null && currentActivity.equals(activity)) {
                delayedTask.cancel();
                // Any pending run is dropped before a fresh 3000 ms one is scheduled. If no start
                // or resume arrives within that time, execute moves the state to background.
                delayedTask.schedule(3000L);
            }
        }

        // Cleared on every stop, whether it matched or not, so the next pause, resume or start
        // decides which activity is current.
        currentActivity = null;
    }

    @Override
    @UiThread
    public synchronized void onTrimMemory(final int level) {
        // A UI-hidden trim while in the foreground moves us to the background.
        if (foreground && level == TRIM_MEMORY_UI_HIDDEN) {
            // Moves to the background at once instead of waiting, and drops the pending timer.
            delayedTask.cancel();
            becomeBackground();
        }
    }

    /**
     * This callback and the ones below, required by the implemented interfaces, leave the state
     * unchanged.
     */
    @Override
    @UiThread
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    @UiThread
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    @UiThread
    public synchronized void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    @UiThread
    public synchronized void onConfigurationChanged(@NonNull final Configuration newConfig) {
    }

    @Override
    @UiThread
    public synchronized void onLowMemory() {
    }
}
