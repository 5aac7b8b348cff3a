package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Encapsulates work.
 */
@AnyThread
public interface Task2
{
    @NonNull String getId();

    boolean isStarted();

    boolean isCompleted();

    /**
     * @return Time elapsed from the start until completion, or until now while not completed.
     */
    long getElapsedTime();

    /**
     * Determines whether this task can currently start.
     */
    boolean canStart();

    /**
     * Has no effect while the task is already started.
     */
    void start();

    /**
     * Returns the task to a pending state from which it can start again.
     */
    void cancel();
}
