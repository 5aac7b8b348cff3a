/*
 * Receives each finished job together with whether it ended successfully.
 */
package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Listens for job completion.
 */
@AnyThread
public interface JobListener
{
    @WorkerThread
    void onJobCompleted(@NonNull Task2 job, boolean success);
}
