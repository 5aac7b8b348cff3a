package tracker;

import androidx.annotation.NonNull;

import app.job.lifecycle.JobLifecycle;

/**
 * Something the tracker loads in the background before use.
 */
public interface Tracker {

    /** The listener is told (on the primary thread) once loading has finished; at once if it has. */
    void addListener(@NonNull JobLifecycle listener);

    /** Loading has finished. */
    boolean isEnabled();
}
