package app.service;

import app.json.reflect.JsonStore;

import app.job.lifecycle.JobLifecycle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Methods may be called from any thread, except the setters marked WorkerThread, which must run on
 * a background thread.
 */
@AnyThread
public interface StreamService extends JobLifecycle {

    /**
     * Starts the stream service.
     */
    void start();

    /**
     * Returns the device id the tracker reports.
     */
    @NonNull
    String getDeviceId();

    /** Lays these values over those merged into the install payload. */
    @WorkerThread
    void mergeIdentityStore(@NonNull JsonStore config);

    /** Sets the mute status of the stream. */
    @WorkerThread
    void setMuted(boolean muted);

    /** Lays these values over those merged into engagement payloads. */
    @WorkerThread
    void mergeEngagementStore(@NonNull JsonStore extras);

}
