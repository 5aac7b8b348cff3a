/*
 * Base for jobs that run doWork through a timer created by the dispatcher, with retries, delays
 * and external waits built on it. start moves a Pending or Completed job to Started and starts or
 * schedules the timer; the timer calls execute, which runs doWork under lock, then reports to
 * onTimerFired. doWork asks for a retry through retryAfter or refuses one through failPermanently,
 * and onTimerFired then either restarts with a higher attempt count or completes. markActive and
 * reschedule let a started job wait for something else; resumeNow, restartAfter and
 * completeIfActive end that wait. complete posts onJobCompleted to the primary thread, while
 * cancel returns the job to Pending with no callback.
 */
package app.job;

import action.Action;
import action.Callbacks;
import action.JobException;
import dispatch.Dispatcher;
import task.Cancelable;
import task.ExecutorType;
import task.JobCallback;
import util.TimeUtil;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Convenient base class for implementing jobs
 * with methods which augment the timer functionality.
 */
@AnyThread
public abstract class AbstractJob implements Task2, Action, JobCallback
{
    @NonNull
    public final String jobId;

    /**
     * Serializes doWork apart from the instance monitor, so a running doWork does not hold up
     * start, cancel or onTimerFired.
     */
    @NonNull
    public final Object lock = new Object();

    /**
     * Built once with this job as both the action it runs and the callback it reports to.
     */
    @NonNull
    public final Cancelable timer;

    @NonNull
    public final Dispatcher dispatcher;

    @NonNull
    public final JobListener listener;

    /**
     * Volatile so isStarted, isCompleted and isPending, which do not lock, see the latest state.
     */
    @NonNull
    public volatile JobState state = JobState.Pending;

    public volatile long startTime = 0;
    public volatile long endTime = 0;
    /**
     * Starts at 1, goes up on each retry or restart, and is set back to 1 by cancel.
     */
    public volatile int attempt = 1;
    /**
     * A negative value means no retry was asked for.
     */
    public volatile long retryDelay = -1;
    public Cancelable scheduledRun = null;

    /**
     * While true, a timer result is ignored and the job stays Started until resumeNow,
     * restartAfter or completeIfActive runs.
     */
    public volatile boolean active = false;

    public AbstractJob(@NonNull String jobId,
                       @NonNull Dispatcher dispatcher,
                       @NonNull ExecutorType executorType,
                       @NonNull JobListener listener)
    {
        this.jobId = jobId;
        this.dispatcher = dispatcher;
        this.listener = listener;
        timer = dispatcher.createTaskWithListener(executorType, Callbacks.toRunnable(this), this);
    }

    @Override
    public synchronized final void onTimerFired(boolean completedNormally, @NonNull Cancelable cancelable)
    {
        cancelTimer();

        // An active job is waiting on something else, so the timer's outcome must not complete or
        // retry it.
        if (active) return;

        // Example: doWork calls retryAfter(5000) and throws, the timer reports an abnormal end, so
        // attempt becomes 2 and the job starts again in 5000 ms.
        if (completedNormally || retryDelay < 0)
        {
            complete(completedNormally);
        }
        else
        {
            attempt++;
            startWithDelay(retryDelay);
        }
    }

    public final synchronized void retryAfter(long millis) throws JobException
    {
        retryDelay = millis;
        // The exception ends doWork; the retry happens in onTimerFired only if the timer reports
        // that it did not complete normally.
        throw new JobException("Job failed and will retry after " + millis + " milliseconds");
    }

    public final synchronized void failPermanently() throws JobException
    {
        // With no retry delay, an abnormal end completes the job as failed.
        clearRetryDelay();
        throw new JobException("Job failed and will not retry");
    }

    @Override
    public final boolean isStarted()
    {
        return state == JobState.Started;
    }

    @Override
    public final synchronized boolean canStart()
    {
        if (isStarted()) return false;

        return canRun();
    }

    @Override
    public final void execute() throws JobException
    {
        synchronized (lock)
        {
            doWork();
        }
    }

    @Override
    public final synchronized void start()
    {
        // A job already Started ignores start.
        if (!isPending() && !isCompleted()) return;

        startTime = TimeUtil.now();

        // A job that cannot run completes at once as a success, and its listener is still told.
        if (!canRun())
        {
            complete(true);
            return;
        }

        if (isCompleted())
        {
            // Clears the previous run's attempt count and retry delay; cancel also zeroes the
            // times, so the start time is taken again.
            cancel();
            startTime = TimeUtil.now();
        }

        startWithDelay(getInitialDelay());
    }

    @Override
    public final synchronized void cancel()
    {
        if (isPending()) return;

        reset();
        cancelTimer();
        resetAttempt();
        clearRetryDelay();
        cancelScheduled();
    }

    @Override
    @NonNull
    public final String getId()
    {
        return jobId;
    }

    @Override
    public final boolean isCompleted()
    {
        return state == JobState.Completed;
    }

    @Override
    public final long getElapsedTime()
    {
        // A start time of 0 means never started; started at 1000 and not ended with now at 1500,
        // the result is 500.
        if (startTime == 0) return 0L;

        return ((endTime == 0) ? TimeUtil.now() : endTime) - startTime;
    }

    public final void startWithDelay(long delay)
    {
        cancelTimer();

        state = JobState.Started;

        // Each run clears the delay, so doWork must call retryAfter again on every failure it
        // wants retried.
        clearRetryDelay();

        if (!canRun())
        {
            complete(true);
        }
        else
        {
            // Zero or negative delays run the timer at once.
            if (delay <= 0)
            {
                timer.start();
            }
            else
            {
                timer.schedule(delay);
            }
        }
    }

    public final synchronized void markActive()
    {
        if (!isStarted()) return;

        active = true;
    }

    public final void complete(final boolean success)
    {
        // Sets Completed before posting, so the listener may run after a later start or cancel has
        // changed the state.
        endTime = TimeUtil.now();
        cancelTimer();
        state = JobState.Completed;
        dispatcher.postToPrimary(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onJobCompleted(AbstractJob.this, success);
            }
        });
    }

    public final synchronized void ensureStarted() throws JobException
    {
        // Lets doWork stop when the job was cancelled or completed meanwhile; clearing the delay
        // keeps that from turning into a retry.
        if (!isStarted())
        {
            clearRetryDelay();
            throw new JobException("Job aborted due to not started");
        }
    }

    public final void reset()
    {
        state = JobState.Pending;
        startTime = 0L;
        endTime = 0L;
    }

    public final synchronized void resetAttempt()
    {
        attempt = 1;
    }

    public final void clearRetryDelay()
    {
        retryDelay = -1;
    }

    public final void cancelScheduled()
    {
        active = false;

        if (scheduledRun != null)
        {
            scheduledRun.cancel();
            scheduledRun = null;
        }
    }

    public final synchronized void resumeNow()
    {
        if (!isStarted() || !active) return;

        active = false;

        startWithDelay(0);
    }

    public final boolean isPending()
    {
        return state == JobState.Pending;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    public final boolean isActive()
    {
        return active;
    }

    public final int getAttempt()
    {
        return attempt;
    }

    public final synchronized void restartAfter(long delay)
    {
        if (!isStarted() || !active) return;

        // A negative delay ends the wait as a failure; otherwise the restart counts as a new
        // attempt.
        if (delay < 0)
        {
            completeIfActive(false);
        }
        else
        {
            cancelScheduled();
            attempt++;
            startWithDelay(delay);
        }
    }

    public final synchronized void completeIfActive(boolean completedNormally)
    {
        if (!isStarted() || !active) return;

        complete(completedNormally);
    }

    public final synchronized void reschedule(long delay)
    {
        cancelScheduled();
        // Must follow cancelScheduled, which sets active to false.
        markActive();

        // The task runs on IO only to post resumeNow to the primary thread; resumeNow checks that
        // the job is still Started and active, so a cancel in between makes it do nothing.
        scheduledRun = dispatcher.createTask(ExecutorType.IO, Callbacks.toRunnable(new Action()
        {
            @Override
            public void execute()
            {
                dispatcher.postToPrimary(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        resumeNow();
                    }
                });
            }
        }));

        scheduledRun.schedule(delay);
    }

    public final void cancelTimer()
    {
        timer.cancel();
    }

    /**
     * Checked by start and again before every timer run; false completes the job as a success.
     */
    public abstract boolean canRun();

    /**
     * Used only for the first run of start; retries use their own delays.
     */
    public abstract long getInitialDelay();

    public abstract void doWork() throws JobException;
}
