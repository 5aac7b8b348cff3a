package dispatch;

import task.Cancelable;
import task.ExecutorType;
import task.JobCallback;
import request.Request;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Schedules work on three targets: the main thread, a single shared primary HandlerThread for
 * short low-latency actions, and a cached pool for longer ones. Each action is wrapped so a
 * throwable goes to the uncaught listeners instead of ending the running thread. In
 * DispatchManager, adding a listener that is already present moves it to the end rather than
 * adding a second entry.
 */
@AnyThread
public interface Dispatcher
{
    /* Uncaught Listener */

    /**
     * Add the uncaught listener so that when a task breaks, it will call whatever code you specify
     * so you can remove the tasks from wherever you keep track of them.
     *
     * Listeners will only be called during dispatches and executions from this API.
     * This is not a global uncaught exception handler.
     *
     * @param listener to be added to the list of uncaught listeners.
     */
    void addUncaughtListener( final @NonNull UncaughtListener listener );

    /* Create Task */

    /**
     * @param queue   the queue type of the task.
     * @param request the request to wrap in the task.
     * @return the request wrapped in the task.
     */
    @NonNull Cancelable createTask( final @NonNull ExecutorType queue,
                                    final @NonNull Request< ? > request
    );

    /**
     * @param queue    the queue type of the task.
     * @param request  the request to wrap in the task.
     * @param callback the callback to wrap in the task.
     * @return the callback wrapped in the task.
     */
    @NonNull Cancelable createTaskWithListener( final @NonNull ExecutorType queue,
                                                final @NonNull Request< ? > request,
                                                final @NonNull JobCallback callback
    );

    /* Dispatch Overrides */

    /**
     * Posts the action so that it will be run on the main thread.
     *
     * @param action to run after exceptions wrapped.
     */
    void postToMain( final @NonNull Runnable action );

    /**
     * Dispatches a task to the primary thread.  This should be used to schedule a low latency task
     * to the background.
     *
     * @param action to run after exceptions wrapped.
     */
    void postToPrimary( final @NonNull Runnable action );

    /**
     * Dispatches a task on a free thread.  This should be used to schedule longer running tasks
     * to the background without worrying about latency.
     *
     * @param action to run after exceptions wrapped.
     */
    void executeAsync( final @NonNull Runnable action );
}
