/*
 * Runs whenever the data-point state allows this key. doWork saves the key and value into the
 * stored identity links unless that value is already stored. Then, if the install has been sent
 * and Update payloads are allowed, it builds an Update payload holding just this one link. That
 * payload is added to the identity-link queue rather than sent.
 */
package app.update;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.datapoint.state.DataPointState;
import app.install.InstallStore;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.json.reflect.JsonStore;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import com.kochava.tracker.payload.internal.PayloadType;

/**
 * Stores an identity link the app registered; once the install has been sent, a changed link is
 * also queued as an Update payload (the install payload carries the links stored before it).
 */
public final class UpdateIdentityLinkJob extends TrackerJob {

    /**
     * The identity link's key and value, fixed for the life of the job.
     */
    @NonNull public final String key;
    @NonNull public final String value;

    public UpdateIdentityLinkJob(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                                 @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull String key, @NonNull String value) {
        super("JobUpdateIdentityLink", listener, profile, context, dataPoints, session);
        this.key = key;
        this.value = value;
    }

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull String key, @NonNull String value) {
        return new UpdateIdentityLinkJob(listener, profile, context, dataPoints, session, key, value);
    }

    @Override
    public boolean canRun() {
        return dataPoints.isIdentityLinkAllowed(key);
    }

    @WorkerThread
    @Override
    public void doWork() {
        final InstallStore install = profile.getEventStore();
        final JsonStore links = install.getIdentityLink();
        // An unchanged value ends the job with no write and no payload. A missing key reads as
        // null, which never equals the non-null value.
        if (value.equals(links.getString(key, null))) return;
        links.putString(key, value);
        install.setIdentityLink(links);
        // Saving comes first, so the link is kept in the store even when no Update is queued here.
        if (!install.hasBeenSent() || !dataPoints.isPayloadTypeAllowed(PayloadType.Update)) return;
        final PausePayload payload = newPayload(PayloadType.Update);
        final JsonStore link = app.json.reflect.JsonStoreImpl.createEmpty();
        link.putString(key, value);
        payload.data.putJsonStore("identity_link", link);
        profile.getIdentityLinkQueue().add(payload);
    }
}
