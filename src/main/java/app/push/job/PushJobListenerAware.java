package app.push.job;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

/**
 * Implemented by a job that supports lifecycle callbacks.
 */
@AnyThread
public interface PushJobListenerAware
{
	/**
	 * Sets or removes the listener for callbacks.
	 *
	 * @param pushJobListener The listener.
	 */
	void setController(@Nullable final PushJobListener pushJobListener);
}
