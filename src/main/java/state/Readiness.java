package state;

import androidx.annotation.AnyThread;

/**
 * This is used to define the state of a job.
 */
@AnyThread
public interface Readiness
{
    /* Readiness */

    /**
     * @return true if the job is in a ready state.
     */
    boolean isReady();

    /**
     * @return true if the job is finished.
     */
    boolean isFinished();
}
