/*
 * Loads a tracker's state once on a dispatcher thread and lets callers wait for it or be told when
 * it is done. load sets loading under the listeners lock and runs initialize asynchronously. Its
 * finally block counts the latch down and posts onProfileLoaded to waiting listeners, even when
 * initialize throws. awaitReady starts loading and blocks on the latch up to a timeout, and
 * isEnabled becomes true once the latch reaches zero.
 */
package tracker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.job.lifecycle.JobLifecycle;
import dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads itself once (initialize, on a pool thread) when first used: by a listener or a getter
 * that waits for it.
 */
public abstract class BaseTracker implements Tracker {

    @NonNull public final Context context;
    @NonNull public final Dispatcher dispatcher;
    @NonNull private final CountDownLatch ready = new CountDownLatch(1);
    @NonNull private final List<JobLifecycle> listeners = new ArrayList<>();
    /**
     * Guarded by the listeners lock; once true it is never reset, so initialize runs at most once.
     */
    private boolean loading = false;

    public BaseTracker(@NonNull final Context context, @NonNull final Dispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    @WorkerThread
    public abstract void initialize();

    /** Starts loading unless it has started. */
    public final void load() {
        synchronized (listeners) {
            if (loading) return;
            loading = true;
        }
        dispatcher.executeAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    initialize();
                } finally {
                    ready.countDown();
                    notifyListeners();
                }
            }
        });
    }

    /** Waits up to timeoutMillis for loading to finish. */
    public final void awaitReady(final long timeoutMillis) {
        load();
        try {
            ready.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the caller returns without knowing whether loading
            // finished.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void addListener(@NonNull final JobLifecycle listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            listeners.add(listener);
        }
        // If loading has already ended, the listener is notified at once; otherwise it waits for
        // the notify at the end of load.
        if (isEnabled()) {
            notifyListeners();
        } else {
            load();
        }
    }

    @Override
    public final boolean isEnabled() {
        return ready.getCount() == 0;
    }

    private void notifyListeners() {
        final List<JobLifecycle> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
            // Cleared so each listener hears onProfileLoaded once; a listener added later is
            // notified by addListener itself.
            listeners.clear();
        }
        for (final JobLifecycle listener : targets) {
            dispatcher.postToPrimary(new Runnable() {
                @Override
                public void run() {
                    listener.onProfileLoaded();
                }
            });
        }
    }
}
