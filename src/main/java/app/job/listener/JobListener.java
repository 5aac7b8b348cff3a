package app.job.listener;

import app.job.lifecycle.JobLifecycle;
import app.json.reflect.JsonStore;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Job lifecycle callbacks that also receive a store.
 */
@AnyThread
public interface JobListener
        extends JobLifecycle
{
	/**
	 * Occurs when the store is handed over.
	 *
	 * @param jsonStore The store.
	 */
	@WorkerThread
	void onStoreReady(@NonNull final JsonStore jsonStore);
}
