package app.job.listener;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

/**
 * Implemented by an item that supports lifecycle callbacks.
 */
@AnyThread
public interface JobListenerAware
{
	/**
	 * Sets or removes the listener for callbacks.
	 *
	 * @param jobListener The listener.
	 */
	void setController(@Nullable final JobListener jobListener);
}
