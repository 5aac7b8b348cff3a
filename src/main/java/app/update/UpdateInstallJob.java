/*
 * On each run the job may first store a new ad-tracking flag, then snapshots the watched values
 * and compares them with the stored watchlist. Until the watchlist is seeded and the install has
 * been sent, the snapshot only becomes the baseline and nothing is sent. Later runs send just the
 * entries that difference reports as an Update payload, then store the snapshot as the new
 * baseline.
 */
package app.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.datapoint.state.DataPointState;
import app.install.InstallStore;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.PayloadType;

/**
 * Sends an Update payload when a watched install value (app limit ad tracking, app version) has
 * changed since it was last sent. The consent form first stores the new ad-tracking flag.
 */
public final class UpdateInstallJob extends TrackerJob {

    /**
     * Null leaves the stored flag untouched: create passes null and only compares, while
     * createConsentUpdate passes the user's choice.
     */
    @Nullable public final Boolean appLimitAdTracking;

    public UpdateInstallJob(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                            @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @Nullable Boolean appLimitAdTracking) {
        super("JobUpdateInstall", listener, profile, context, dataPoints, session);
        this.appLimitAdTracking = appLimitAdTracking;
    }

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session) {
        return new UpdateInstallJob(listener, profile, context, dataPoints, session, null);
    }

    @NonNull
    public static Task2 createConsentUpdate(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                                            @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, boolean appLimitAdTracking) {
        return new UpdateInstallJob(listener, profile, context, dataPoints, session, appLimitAdTracking);
    }

    /**
     * A missing app_version is read as "", so an install without one compares equal to an empty
     * string.
     */
    @NonNull
    private JsonStore watched() {
        final InstallStore install = profile.getEventStore();
        final JsonStore values = JsonStoreImpl.createEmpty();
        values.putBoolean("app_limit_tracking", install.isAppLimitAdTracking());
        values.putString("app_version", install.getLastInstall().toJson().getString("app_version", ""));
        return values;
    }

    @Override
    public boolean canRun() {
        // Always runnable; every check that can skip the send is in doWork.
        return true;
    }

    @WorkerThread
    @Override
    public void doWork() throws JobException {
        final InstallStore install = profile.getEventStore();
        // Stored before the snapshot so the new flag takes part in the comparison: a stored false
        // turned true shows up as a change on this same run.
        if (appLimitAdTracking != null) install.setAppLimitAdTracking(appLimitAdTracking);
        final JsonStore current = watched();
        // Values present before the install was sent become the baseline instead of being reported
        // as updates.
        if (!install.isUpdateWatchlistInitialized() || !install.hasBeenSent()) {
            install.setUpdateWatchlist(current);
            install.setUpdateWatchlistInitialized(true);
            return;
        }
        final JsonStore changed = install.getUpdateWatchlist().difference(current);
        // Returns without storing current, so the baseline stays old and a blocked change is found
        // again on a later run.
        if (changed.length() == 0 || !dataPoints.isPayloadTypeAllowed(PayloadType.Update)) return;
        final PausePayload payload = newPayload(PayloadType.Update);
        payload.data.putAll(changed);
        send(payload);
        // The baseline moves only after send returns; if send throws, the old baseline stays and
        // the change is sent again next time.
        install.setUpdateWatchlist(current);
    }
}
