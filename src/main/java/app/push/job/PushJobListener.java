package app.push.job;

import app.job.lifecycle.JobLifecycle;

import androidx.annotation.AnyThread;

/**
 * Push callbacks combined with job lifecycle callbacks.
 */
@AnyThread
public interface PushJobListener
		extends PushCallbacks, JobLifecycle
{
}
