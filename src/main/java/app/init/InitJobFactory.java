package app.init;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.datapoint.state.DataPointState;
import app.install.InstallRequestState;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.json.reflect.JsonStore;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.PayloadType;
import util.TimeUtil;

/**
 * Makes the init job: it sends the Init payload when no answer is stored, a new init was asked
 * for, or the stored answer is a day old, and stores the server's answer (SdkResponse). An
 * "install_id" in the answer becomes the install's id.
 */
public final class InitJobFactory {

    public static final long REFRESH_MILLIS = 24L * 60L * 60L * 1000L;

    private InitJobFactory() {}

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session) {
        return new TrackerJob("JobInit", listener, profile, context, dataPoints, session) {
            @Override
            public boolean canRun() {
                final InstallRequestState state = profile.getSessionStore();
                return !state.isReady() || state.isRetryRequired()
                        || TimeUtil.now() - state.getRequestTimeMillis() >= REFRESH_MILLIS;
            }

            @WorkerThread
            @Override
            public void doWork() throws JobException {
                final InstallRequestState state = profile.getSessionStore();
                state.setAttemptCount(getAttempt());
                final JsonStore answer = send(newPayload(PayloadType.Init));
                state.setResponse(new SdkResponse(answer.getJsonStore("data", true)));
                final String installId = answer.getString("install_id", null);
                if (installId != null) profile.getInstallStore().setInstallId(installId);
                state.setRequestTimeMillis(TimeUtil.now());
                state.setResponseTimeMillis(TimeUtil.now());
                state.setRetryRequired(false);
                state.setReady(true);
            }
        };
    }
}
