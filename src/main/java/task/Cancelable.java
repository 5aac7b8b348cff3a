package task;

/**
 * A dispatcher task: run now or after a delay, cancel a pending or queued run.
 */
public interface Cancelable {

    /** Runs the task as soon as its queue allows. */
    void start();

    /** Runs the task after delayMillis; a pending run is replaced. */
    void schedule(long delayMillis);

    /** Drops a pending or queued run; a run in progress finishes. */
    void cancel();

    /** A run is pending, queued or in progress. */
    boolean isStarted();

    /** Due and waiting in its queue. */
    boolean isReady();

    /** Called by the host to run a ready task. */
    void execute();

    ExecutorType getQueue();
}
