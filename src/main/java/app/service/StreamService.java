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
     * Returns the name of this stream service.
     */
    @NonNull
    String getStreamName();

    /** Sets the config for this stream service. */
    @WorkerThread
    void setConfig(@NonNull JsonStore config);

    /** Sets the mute status of the stream. */
    @WorkerThread
    void setMuted(boolean muted);

    /** Sets stream-specific extras. */
    @WorkerThread
    void setExtras(@NonNull JsonStore extras);

}
