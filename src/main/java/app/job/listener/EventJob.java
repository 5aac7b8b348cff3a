/*
 * Turns one app event into a job. When the data-point state allows both the Event type and the
 * event's name, the job builds an Event payload and adds it to the events queue instead of sending
 * it. The payload carries the install and session stamp from newPayload, then the profile's
 * payload store, then the event's own keys.
 */
package app.job.listener;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.datapoint.state.DataPointState;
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
 * Queues one app event ({event_name, event_data}) as an Event payload, unless the server denies
 * its name; the engagement values merged by the app are laid under it.
 */
public final class EventJob extends TrackerJob {

    @NonNull public final JsonStore event;

    public EventJob(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                    @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull JsonStore event) {
        super("JobEvent", listener, profile, context, dataPoints, session);
        this.event = event;
    }

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull JsonStore event) {
        return new EventJob(listener, profile, context, dataPoints, session, event);
    }

    @Override
    public boolean canRun() {
        // A missing event_name is checked as the empty string, so whether such an event runs is
        // decided by isEventNameAllowed.
        return dataPoints.isPayloadTypeAllowed(PayloadType.Event)
                && dataPoints.isEventNameAllowed(event.getString("event_name", ""));
    }

    @WorkerThread
    @Override
    public void doWork() {
        final PausePayload payload = newPayload(PayloadType.Event);
        // The payload-store values go in before the event, so an event key overrides a
        // payload-store key of the same name.
        payload.data.putAll(profile.getProfileStore().getPayloadStore());
        payload.data.putAll(event);
        // Queued rather than sent; this job never calls send, so the send-failure handling in
        // TrackerJob does not apply here.
        profile.getEventsQueue().add(payload);
    }
}
