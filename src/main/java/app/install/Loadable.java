package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * An interface which allows classes to be loaded.
 */
@AnyThread
public interface Loadable {
    /**
     * Called on a worker thread, never the main thread.
     */
    @WorkerThread
    void load();
}
