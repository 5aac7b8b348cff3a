/*
 * Builds Cancelable tasks that move through three flags. schedule sets pending and posts the due
 * runnable on the primary handler after the delay; when it fires, the task turns queued and is
 * handed to the host. The host later calls execute, which turns it running and posts the work to
 * the primary handler for Worker or to the pool for IO. finish clears running, removes the task
 * from the host and, when a callback is set, posts onTimerFired on the primary handler.
 */
package task;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;

import request.Request;

/**
 * Makes dispatcher tasks: the delay runs on the primary handler, the work on the primary thread
 * (Worker) or the pool (IO), and the callback is told on the primary thread.
 */
public final class TaskFactory {

    private TaskFactory() {}

    @NonNull
    public static Cancelable create(@NonNull Handler primary, @NonNull Handler main, @NonNull ExecutorService pool,
                                    @NonNull ExecutorType queue, @NonNull TaskHost host, @NonNull Request<?> request) {
        return new Task(primary, pool, queue, host, request, null);
    }

    @NonNull
    public static Cancelable createWithListener(@NonNull Handler primary, @NonNull Handler main, @NonNull ExecutorService pool,
                                                @NonNull ExecutorType queue, @NonNull TaskHost host, @NonNull Request<?> request,
                                                @NonNull JobCallback callback) {
        return new Task(primary, pool, queue, host, request, callback);
    }

    static final class Task implements Cancelable {
        final Handler primary;
        final ExecutorService pool;
        final ExecutorType queue;
        final TaskHost host;
        final Request<?> request;
        @Nullable final JobCallback callback;

        // pending: waiting for its delay; queued: due, in the host's queue; running: executing
        boolean pending;
        boolean queued;
        boolean running;

        final Runnable due = new Runnable() {
            @Override
            public void run() {
                synchronized (Task.this) {
                    // cancel may have cleared pending after the post was made; in that case this
                    // firing does nothing.
                    if (!pending) return;
                    pending = false;
                    queued = true;
                }
                host.enqueue(Task.this);
            }
        };

        Task(Handler primary, ExecutorService pool, ExecutorType queue, TaskHost host, Request<?> request, @Nullable JobCallback callback) {
            this.primary = primary;
            this.pool = pool;
            this.queue = queue;
            this.host = host;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void start() {
            schedule(0L);
        }

        /** The host is only called outside this task's lock, as the host calls isReady under its own. */
        @Override
        public void schedule(final long delayMillis) {
            // Cancelling first drops any earlier post and pulls the task from the host's queue, so
            // one task never has two pending runs.
            cancel();
            synchronized (this) {
                pending = true;
                // Negative delays are clamped to 0, so the due runnable is posted with no delay.
                primary.postDelayed(due, Math.max(0L, delayMillis));
            }
        }

        @Override
        public void cancel() {
            final boolean wasQueued;
            synchronized (this) {
                primary.removeCallbacks(due);
                pending = false;
                wasQueued = queued;
                if (wasQueued) queued = false;
            }
            // A running task is not affected; its work goes on and finish still runs.
            if (wasQueued) host.removeTask(this);
        }

        @Override
        public synchronized boolean isStarted() {
            return pending || queued || running;
        }

        @Override
        public synchronized boolean isReady() {
            return queued && !running;
        }

        @Override
        public ExecutorType getQueue() {
            return queue;
        }

        @Override
        public void execute() {
            synchronized (this) {
                // Ignores a second execute for the same due run and an execute after cancel.
                if (!queued || running) return;
                running = true;
                queued = false;
            }
            final Runnable work = new Runnable() {
                @Override
                public void run() {
                    // A RuntimeException is reported to the host's uncaught listeners and counts
                    // as a failure, and a checked exception only counts as a failure. An Error
                    // still runs finish with false in the finally block, then propagates to the
                    // host's wrapper.
                    boolean ok = false;
                    try {
                        request.run();
                        ok = true;
                    } catch (RuntimeException e) {
                        host.onUncaughtException(Thread.currentThread(), e);
                    } catch (Exception e) {
                        ok = false;
                    } finally {
                        finish(ok);
                    }
                }
            };
            if (queue == ExecutorType.IO) {
                pool.execute(host.wrapWithExceptionHandler(work));
            } else {
                primary.post(host.wrapWithExceptionHandler(work));
            }
        }

        void finish(final boolean ok) {
            synchronized (this) {
                // Running is cleared before the host and callback hear of it, so isStarted is
                // false when onTimerFired runs unless the task was scheduled again.
                running = false;
            }
            host.removeTask(this);
            if (callback != null) {
                primary.post(host.wrapWithExceptionHandler(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimerFired(ok, Task.this);
                    }
                }));
            }
        }
    }
}
