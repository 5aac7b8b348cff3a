/*
 * TrackerJob that sends one SessionBegin payload and then marks itself sent, so canRun stays false
 * for the rest of this object's life. It gives the base job no profile. The sent flag is read and
 * written under this object's lock.
 */
package app.session.job;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.datapoint.state.DataPointState;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.PayloadType;

/**
 * Sends the SessionBegin payload of the app's launch, once per process, when sessions are on.
 */
public final class SessionBeginJob extends TrackerJob {

    /**
     * Set only after send returns; if send throws JobException it stays false and the job can run
     * again.
     */
    private boolean sent = false;

    public SessionBeginJob(@NonNull JobListener listener, @NonNull InstallContext context, @NonNull DataPointState dataPoints,
                           @NonNull PayloadInfo session) {
        // The profile argument of the base job is null for this job.
        super("JobSessionBegin", listener, null, context, dataPoints, session);
    }

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull InstallContext context, @NonNull DataPointState dataPoints,
                               @NonNull PayloadInfo session) {
        return new SessionBeginJob(listener, context, dataPoints, session);
    }

    @Override
    public synchronized boolean canRun() {
        // Also false when dataPoints is null, so the payload type check is never reached then.
        return !sent && dataPoints != null && dataPoints.isPayloadTypeAllowed(PayloadType.SessionBegin);
    }

    @WorkerThread
    @Override
    public void doWork() throws JobException {
        // Sending happens outside the lock, so canRun may be called while a send is in progress.
        send(newPayload(PayloadType.SessionBegin));
        synchronized (this) {
            sent = true;
        }
    }
}
