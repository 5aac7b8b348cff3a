package app.identity;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.privacy.InstallContext;
import app.install.ProfileContainer;
import com.kochava.tracker.installreferrer.internal.InstallReferrer;

/**
 * Makes the referrer job that runs beside the install: it records the install referrer once. The
 * Play install-referrer service is not part of this app, so the record is the referrer string the
 * app was started with (if any) and status "not_supported" otherwise.
 */
public final class IdentityJobFactory {

    private IdentityJobFactory() {}

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context) {
        return new TrackerJob("JobInstallReferrer", listener, profile, context, null, null) {
            @Override
            public boolean canRun() {
                return profile.getEventStore().getInstallReferrer() == null;
            }

            @WorkerThread
            @Override
            public void doWork() {
                final JsonStore referrer = JsonStoreImpl.createEmpty();
                final String value = context.getReferrer();
                if (value != null) {
                    referrer.putString("status", "ok");
                    referrer.putString("referrer", value);
                } else {
                    referrer.putString("status", "not_supported");
                }
                profile.getEventStore().setInstallReferrer(InstallReferrer.fromJson(referrer));
            }
        };
    }
}
