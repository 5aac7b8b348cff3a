package app.push.job;

import app.datapoint.state.DataPointState;
import app.install.ProfileContainer;
import app.session.PayloadInfo;
import app.job.AbstractJob;
import app.job.Task2;
import app.job.JobListener;
import task.ExecutorType;
import app.log.diagnostic.DiagnosticLog;
import app.logging.Logger;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import util.TimeUtil;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.payload.internal.Payload;

@AnyThread
public final class PushTokenJob
		extends AbstractJob
{
	@NonNull
	public static final Logger logger = DiagnosticLog.getLogger().getLogger("Tracker", "JobPush");

	// Initial
	@NonNull
	public final InstallContext context;

	// State
	@NonNull
	public final ProfileContainer state;

	// Payload
	@NonNull
	public final PayloadInfo payloadInfo;

	// DataPoints
	@NonNull
	public final DataPointState dataStore;

	@Nullable
	public final String pushToken;
	@Nullable
	public final Boolean pushEnabled;

	/**
	 * Instantiates a new push token job.
	 *
	 * @param jobListener The job listener.
	 * @param state       The state container.
	 * @param context     The install context.
	 * @param dataStore   The DataPoints container.
	 * @param payloadInfo The Payload common data.
	 * @param pushToken   The push token.
	 * @param pushEnabled The push enabled.
	 */
	public PushTokenJob(
			@NonNull final JobListener jobListener,
			@NonNull final ProfileContainer state,
			@NonNull final InstallContext context,
			@NonNull final DataPointState dataStore,
			@NonNull final PayloadInfo payloadInfo,
			@Nullable final String pushToken,
			@Nullable final Boolean pushEnabled)
	{
		super("JobPush", context.getTaskRunner(), ExecutorType.Worker, jobListener);
		this.state = state;
		this.context = context;
		this.payloadInfo = payloadInfo;
		this.dataStore = dataStore;
		this.pushToken = pushToken;
		this.pushEnabled = pushEnabled;
	}


	/**
	 * Creates a job container for the component.
	 *
	 * @param jobListener The job listener.
	 * @param state       The state container.
	 * @param context     The install context.
	 * @param dataStore   The DataPoints container.
	 * @param payloadInfo The Payload common data.
	 * @param pushToken   The push token.
	 * @param pushEnabled The push enabled.
	 * @return The job.
	 */
	@NonNull
	public static Task2 create(
			@NonNull final JobListener jobListener,
			@NonNull final ProfileContainer state,
			@NonNull final InstallContext context,
			@NonNull final DataPointState dataStore,
			@NonNull final PayloadInfo payloadInfo,
			@Nullable final String pushToken,
			@Nullable final Boolean pushEnabled)
	{
		return new PushTokenJob(jobListener, state, context, dataStore, payloadInfo, pushToken, pushEnabled);
	}

	@Override
	public final boolean canRun() {
		// This job is always runnable and starts without delay.
		return true;
	}

	@Override
	@WorkerThread
	public final void doWork() {
		logger.debug("Started at " + TimeUtil.secondsSince(context.getFirstRunTime()) + " seconds");

		final String storedPushToken = state.getProfileStore().getPushToken();
		final boolean storedPushEnabled = state.getProfileStore().isPushEnabled();

		// A null argument means the value was not supplied, and it never counts as a change. A
		// non-null token differs from a null stored token.
		final boolean hasNewToken = (pushToken != null && !pushToken.equals(storedPushToken));
		// The Boolean is unboxed here, so the comparison is by value.
		final boolean hasNewEnabled = (pushEnabled != null && pushEnabled != storedPushEnabled);
		final boolean hasBeenRequested = state.getProfileStore().isPushRequested();

		// Nothing changed, so there is nothing to store or send.
		if (!hasNewToken && !hasNewEnabled) {
			logger.verbose("Push duplicate value, ignoring");
			return;
		}

		// If the token is new and/or the enabled status has changed.
		if (hasNewEnabled) {
			state.getProfileStore().setPushEnabled(pushEnabled);
		}

		if (hasNewToken) {
			state.getProfileStore().setPushToken(pushToken);
			dataStore.getEditor().setPushToken(pushToken);
		}

		// When push is off for the app, the stored values stay but the push time is cleared to 0.
		if (!state.getSessionStore().getResponse().getPushConfig().isEnabled()) {
			state.getProfileStore().setPushTime(0L);
			logger.verbose("Push disabled for the app, saving token until enabled");
			return;
		}

		// Push is off for the device, this call left that unchanged, and a request was already
		// made. Only the token changed, so nothing is sent.
		if (!storedPushEnabled && !hasNewEnabled && hasBeenRequested) {
			logger.verbose("Push disabled for this device, saving token until enabled");
			return;
		}

		// The flag is read back from the store after the update above, so a newly supplied enabled
		// value chooses between add and remove.
		final PausePayload payload = Payload.create(
				state.getProfileStore().isPushEnabled()
						? com.kochava.tracker.payload.internal.PayloadType.PushTokenAdd
						: com.kochava.tracker.payload.internal.PayloadType.PushTokenRemove,
				context.getFirstRunTime(),
				state.getInstallStore().getInstallId(),
				TimeUtil.now(),
				payloadInfo.getPayloadSource(),
				payloadInfo.getPayloadVersion(),
				payloadInfo.getPayloadFlags());

		// The payload is prepared before queuing, so it carries the data points, including any
		// token just set.
		payload.prepare(context.getContext(), dataStore);

		state.getTokenQueue().add(payload);

		// The push time is recorded only when a payload has actually been queued.
		state.getProfileStore().setPushTime(TimeUtil.now());
	}

	@Override
	public final long getInitialDelay() {
		return 0L;
	}
}
