package task;

import androidx.annotation.NonNull;

/**
 * The dispatcher side a task talks to: queues it when due, drops it when done, and wraps its work
 * so throwables reach the uncaught listeners.
 */
public interface TaskHost {

    @NonNull Runnable wrapWithExceptionHandler(@NonNull Runnable runnable);

    void enqueue(@NonNull Cancelable task);

    void removeTask(@NonNull Cancelable task);

    void onUncaughtException(@NonNull Thread thread, @NonNull Throwable throwable);
}
