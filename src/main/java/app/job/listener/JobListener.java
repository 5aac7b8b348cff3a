package app.job.listener;

import app.job.lifecycle.JobLifecycle;
import app.json.reflect.JsonStore;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Job lifecycle callbacks that also take events to send.
 */
@AnyThread
public interface JobListener
        extends JobLifecycle
{
	/**
	 * Queues an event ({event_name, event_data}) to be sent.
	 *
	 * @param jsonStore The event.
	 */
	@WorkerThread
	void enqueueEvent(@NonNull final JsonStore jsonStore);
}
