/*
 * The job keeps its own run counter. canRun checks it against the cap and asks whether any of the
 * six payload queues can start; getInitialDelay picks the wait. doWork counts the run and then
 * starts every queue.
 */
package app.attribution;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.datapoint.state.DataPointState;
import app.device.DeviceCache;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import queue.TaskQueue;

/**
 * Makes the retry timer: after the server's retry delay (30 s by default) it restarts the payload
 * queues that still hold unsent payloads, at most DeviceCache.getCount() times per process.
 */
public final class RetryTimerFactory {

    /**
     * Used when the data points give no positive retry delay.
     */
    public static final long DEFAULT_DELAY_MILLIS = 30000L;

    private RetryTimerFactory() {}

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull DeviceCache deviceCache) {
        return new TrackerJob("JobRetryTimer", listener, profile, context, dataPoints, session) {
            // Read in canRun and written in doWork, both under this job's lock.
            private int runs = 0;

            // Read from the profile on each call rather than kept.
            private TaskQueue[] queues() {
                return new TaskQueue[]{profile.getClicksQueue(), profile.getSessionQueue(), profile.getEventsQueue(),
                        profile.getTokenQueue(), profile.getIdentityLinkQueue(), profile.getUpdatesQueue()};
            }

            @Override
            public synchronized boolean canRun() {
                // For example, with getCount() at 3, canRun stays false after the third doWork;
                // with 0 the job never runs.
                if (runs >= deviceCache.getCount()) return false;
                for (TaskQueue queue : queues()) {
                    if (queue.canStart()) return true;
                }
                return false;
            }

            @Override
            public long getInitialDelay() {
                final long delay = dataPoints.getRetryDelay();
                // A delay of 0 or less falls back, so a retry delay of 0 gives 30000 ms.
                return delay > 0 ? delay : DEFAULT_DELAY_MILLIS;
            }

            @WorkerThread
            @Override
            public void doWork() {
                // Only the increment is locked; the queues are started outside the lock.
                synchronized (this) {
                    runs++;
                }
                // Starts all six queues, not just the ones whose canStart was true.
                for (TaskQueue queue : queues()) {
                    queue.start();
                }
            }
        };
    }
}
