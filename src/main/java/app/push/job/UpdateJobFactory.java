/*
 * Builds an anonymous TrackerJob that queues a PushTokenAdd payload carrying the stored push
 * token. The job runs only when a token is stored, push is enabled locally, no add has been
 * requested yet, the server's push config is on and the data points allow this payload type.
 * doWork puts the token into the payload, adds the payload to the profile's token queue, then
 * records the push time.
 */
package app.push.job;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.datapoint.state.DataPointState;
import app.install.ProfileContainer;
import app.install.ProfileStore;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.PayloadType;
import util.TimeUtil;

/**
 * Makes the job that queues a stored push token no add has been sent for, once the server has
 * push on (a token given while push was off is kept until then).
 */
public final class UpdateJobFactory {

    /**
     * Not instantiable; create is the only entry point.
     */
    private UpdateJobFactory() {}

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session) {
        return new TrackerJob("JobPushUpdate", listener, profile, context, dataPoints, session) {
            @Override
            public boolean canRun() {
                final ProfileStore store = profile.getProfileStore();
                // All five checks must hold, so a missing token or a server config with push off
                // leaves the job idle.
                return store.getPushToken() != null && store.isPushEnabled() && !store.isPushRequested()
                        && profile.getSessionStore().getResponse().getPushConfig().isEnabled()
                        && dataPoints.isPayloadTypeAllowed(PayloadType.PushTokenAdd);
            }

            @WorkerThread
            @Override
            public void doWork() {
                final PausePayload payload = newPayload(PayloadType.PushTokenAdd);
                // Reads the token again from the store rather than from canRun's snapshot.
                payload.data.putString("push_token", profile.getProfileStore().getPushToken());
                profile.getTokenQueue().add(payload);
                // Stamped after the payload is queued.
                profile.getProfileStore().setPushTime(TimeUtil.now());
            }
        };
    }
}
