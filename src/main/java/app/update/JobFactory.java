/*
 * Builds an anonymous job that sends each GDPR consent answer once, keyed by its answer time.
 * canRun requires four things: the server-side GDPR switch is on, the consent is answered, its
 * time has not been reported yet, and Update payloads are allowed. doWork sends the state and time
 * under "consent" and then records that time, so the same answer is not sent again.
 */
package app.update;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.datapoint.state.DataPointState;
import app.device.DeviceCache;
import app.install.ConsentState;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.json.reflect.JsonStore;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.privacy.internal.PrivacyState;

/**
 * Makes the GDPR job: where the server has GDPR on, it reports a consent answer given since the
 * last report (state and time) in an Update payload.
 */
public final class JobFactory {

    private JobFactory() {}

    @NonNull
    public static Task2 createGdprJob(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                                      @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull DeviceCache deviceCache) {
        return new TrackerJob("JobGdpr", listener, profile, context, dataPoints, session) {
            // The consent time last sent, starting at -1 before any send.
            private long reportedTime = -1L;

            @Override
            public synchronized boolean canRun() {
                final ConsentState consent = profile.getClickStore();
                // The check compares times, not states, so a new answer with a new time is
                // reported even when the state is unchanged.
                return profile.getSessionStore().getResponse().getPrivacy().getGdpr().isEnabled()
                        && consent.getConsentState() != PrivacyState.NOT_ANSWERED
                        && consent.getConsentStateTimeMillis() != reportedTime
                        && dataPoints.isPayloadTypeAllowed(PayloadType.Update);
            }

            @WorkerThread
            @Override
            public void doWork() throws JobException {
                final ConsentState consent = profile.getClickStore();
                final PausePayload payload = newPayload(PayloadType.Update);
                final JsonStore gdpr = app.json.reflect.JsonStoreImpl.createEmpty();
                final long consentTime = consent.getConsentStateTimeMillis();
                gdpr.putString("state", consent.getConsentState().value);
                gdpr.putLong("time", consentTime);
                payload.data.putJsonStore("consent", gdpr);
                // If send throws, reportedTime is left unchanged and canRun still passes for this
                // answer.
                send(payload);
                // Synchronized to match the synchronized canRun, so a check on another thread sees
                // the recorded time.
                synchronized (this) {
                    reportedTime = consentTime;
                }
            }
        };
    }
}
