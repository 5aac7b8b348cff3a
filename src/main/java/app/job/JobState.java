package app.job;

import androidx.annotation.AnyThread;

/**
 * Completed jobs may be started again; cancel returns a job to Pending.
 */
@AnyThread
public enum JobState
{
    /**
     * The job is ready to start.
     */
    Pending,

    /**
     * The job is running or waiting for its timer.
     */
    Started,

    /**
     * The job has finished until it is started again.
     */
    Completed
}
