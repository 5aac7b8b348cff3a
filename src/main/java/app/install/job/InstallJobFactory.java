/*
 * Builds the job that sends the Install payload. canRun lets it run only while the event store
 * reports no send. doWork fills the payload from that store and the context, sends it through
 * TrackerJob.send, and then records the send time and raises the send count.
 */
package app.install.job;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.install.InstallStore;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import com.kochava.tracker.payload.internal.PayloadType;
import util.TimeUtil;

/**
 * Makes the install job: once per install it sends the Install payload (with the identity links,
 * custom device ids, referrers and merged values) and records when it was sent.
 */
public final class InstallJobFactory {

    private InstallJobFactory() {}

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context) {
        return new TrackerJob("JobInstall", listener, profile, context, null, null) {
            @Override
            public boolean canRun() {
                // Runs only while hasBeenSent is false.
                return !profile.getEventStore().hasBeenSent();
            }

            @WorkerThread
            @Override
            public void doWork() throws JobException {
                final InstallStore install = profile.getEventStore();
                final PausePayload payload = newPayload(PayloadType.Install);
                payload.data.putJsonStore("identity_link", install.getIdentityLink());
                payload.data.putJsonStore("custom", install.getCustomDeviceIdentifiers());
                // Each referrer is added only when present, so a missing one leaves its key out
                // instead of writing null.
                if (install.getInstallReferrer() != null) payload.data.putJsonStore("install_referrer", install.getInstallReferrer().toJson());
                if (install.getHuaweiReferrer() != null) payload.data.putJsonStore("huawei_referrer", install.getHuaweiReferrer().toJson());
                if (context.getReferrer() != null) payload.data.putString("referrer", context.getReferrer());
                // Merged last, so keys in the payload store overwrite any keys of the same name
                // set above.
                payload.data.putAll(install.getPayloadStore());
                send(payload);
                // Written only after send returns, so neither the time nor the count changes when
                // send throws JobException.
                install.setSentTimeMillis(TimeUtil.now());
                install.setSentCount(install.getSentCount() + 1);
            }
        };
    }
}
