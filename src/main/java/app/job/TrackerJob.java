package app.job;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.datapoint.state.DataPointState;
import app.install.ProfileContainer;
import app.json.reflect.JsonStore;
import app.log.diagnostic.DiagnosticLog;
import app.logging.Logger;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.Payload;
import com.kochava.tracker.payload.internal.PayloadType;
import network.NetworkResponse;
import task.ExecutorType;
import util.TimeUtil;

/**
 * A tracker job that builds payloads from the install's state (and, when given, the data points
 * and session) and sends them. A failed send is
 * retried (5 s, then 10 s) and after MAX_ATTEMPTS ends the run as failed.
 */
public abstract class TrackerJob extends AbstractJob {

    public static final int MAX_ATTEMPTS = 3;

    @NonNull public final Logger logger;
    @Nullable public final ProfileContainer profile;
    @NonNull public final InstallContext context;
    @Nullable public final DataPointState dataPoints;
    @Nullable public final PayloadInfo session;

    public TrackerJob(@NonNull String jobId, @NonNull JobListener listener, @Nullable ProfileContainer profile,
                      @NonNull InstallContext context, @Nullable DataPointState dataPoints, @Nullable PayloadInfo session) {
        super(jobId, context.getTaskRunner(), ExecutorType.IO, listener);
        this.logger = DiagnosticLog.getLogger().getLogger("Tracker", jobId);
        this.profile = profile;
        this.context = context;
        this.dataPoints = dataPoints;
        this.session = session;
    }

    @Override
    public long getInitialDelay() {
        return 0L;
    }

    /** A payload of this type, stamped with the install and session state, its data points filled in. */
    @WorkerThread
    @NonNull
    public final PausePayload newPayload(@NonNull final PayloadType type) {
        final String installId = profile != null ? profile.getInstallStore().getInstallId() : null;
        final PausePayload payload = session == null
                ? Payload.create(type, context.getFirstRunTime(), installId, TimeUtil.now(), null, null, null)
                : Payload.create(type, context.getFirstRunTime(), installId, TimeUtil.now(),
                        session.getPayloadSource(), session.getPayloadVersion(), session.getPayloadFlags());
        if (dataPoints != null) payload.prepare(context.getContext(), dataPoints);
        return payload;
    }

    /** Sends the payload and returns the server's answer; a failure retries or fails the run. */
    @WorkerThread
    @NonNull
    public final JsonStore send(@NonNull final PausePayload payload) throws JobException {
        final NetworkResponse response = payload.send(context.getContext(), getAttempt(), null);
        if (!response.isSuccessful()) {
            logger.debug(getId() + " send failed, attempt " + getAttempt());
            if (getAttempt() < MAX_ATTEMPTS) {
                retryAfter(5000L * getAttempt());
            }
            failPermanently();
        }
        return response.getData().getJsonBody();
    }
}
