/*
 * Reads the stored attribution from the profile's event store. Only when it is not yet available
 * and GetAttribution payloads are allowed does the job send the request, turn the data object of
 * the answer into a response and store it. It then posts to the main thread a Readiness that is
 * always finished and is ready exactly when the attribution is available.
 */
package app.attribution.job;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import action.JobException;
import app.datapoint.state.DataPointState;
import app.install.ProfileContainer;
import app.job.JobListener;
import app.job.Task2;
import app.job.TrackerJob;
import app.json.reflect.JsonStore;
import app.privacy.InstallContext;
import app.session.PayloadInfo;
import attribution.AttributionResponse;
import com.kochava.tracker.attribution.internal.InstallAttributionResponse;
import com.kochava.tracker.payload.internal.PayloadType;
import state.Readiness;
import state.StateObserver;

/**
 * Gets the install attribution: the stored one if the server has answered before, else it asks
 * the server (GetAttribution) and stores the answer. The observer is told on the main thread
 * either way, also when the request fails.
 */
public final class RetrieveAttributionJob extends TrackerJob {

    /**
     * Receives one Readiness per completed doWork; it is not called when doWork rethrows.
     */
    @NonNull public final StateObserver callback;

    public RetrieveAttributionJob(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                                  @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull StateObserver callback) {
        super("JobRetrieveInstallAttribution", listener, profile, context, dataPoints, session);
        this.callback = callback;
    }

    @NonNull
    public static Task2 create(@NonNull JobListener listener, @NonNull ProfileContainer profile, @NonNull InstallContext context,
                               @NonNull DataPointState dataPoints, @NonNull PayloadInfo session, @NonNull StateObserver callback) {
        return new RetrieveAttributionJob(listener, profile, context, dataPoints, session, callback);
    }

    @Override
    public boolean canRun() {
        // No precondition: the job may run whenever it is scheduled.
        return true;
    }

    @WorkerThread
    @Override
    public void doWork() throws JobException {
        AttributionResponse attribution = profile.getEventStore().getAttribution();
        // When the payload type is not allowed, no request is made and the observer is told not
        // ready.
        if (!attribution.isAvailable() && dataPoints.isPayloadTypeAllowed(PayloadType.GetAttribution)) {
            try {
                final JsonStore answer = send(newPayload(PayloadType.GetAttribution));
                attribution = InstallAttributionResponse.fromServer(answer.getJsonStore("data", true));
                // Once stored, later runs find it available and skip the request.
                profile.getEventStore().setAttribution(attribution);
            } catch (JobException e) {
                // Before the last attempt the failure is rethrown, so the run ends failed and
                // nothing is posted. From the last attempt on the error is dropped, and the still
                // unavailable attribution is reported.
                if (getAttempt() < MAX_ATTEMPTS) throw e;
            }
        }
        // Taken into a final local so the posted runnable reads the result worked out on the
        // worker thread.
        final boolean available = attribution.isAvailable();
        dispatcher.postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onStateChanged(new Readiness() {
                    @Override
                    public boolean isReady() {
                        return available;
                    }

                    @Override
                    public boolean isFinished() {
                        // Always true: the answer is final, whether or not it is ready.
                        return true;
                    }
                });
            }
        });
    }
}
