package app.job.lifecycle;

import androidx.annotation.WorkerThread;

/**
 * Told once the tracker's persisted profile (stores and queues) has been loaded.
 */
public interface JobLifecycle {

    @WorkerThread
    void onProfileLoaded();
}
