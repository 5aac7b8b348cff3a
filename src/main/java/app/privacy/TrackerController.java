/*
 * Coordinates the tracker by building the shared stores and a fixed chain of singleton jobs, then
 * deciding which job runs next as state changes. The constructor builds the profile, device info,
 * session and privacy settings, and then every job, with this controller as each job's listener.
 * start() only subscribes to the profile, and onProfileLoaded restores persisted privacy state,
 * attaches listeners, and starts the init job and all queues. onJobCompleted then chains init,
 * then install, identity and session begin, then GDPR, update install and update, and finally
 * retry scheduling. It also advances six FIFO queues whose heads run one at a time.
 * applyInstallResponse copies values derived from the stored server response into deviceInfo and
 * settings, and it is re-run at several points in that chain.
 */
package app.privacy;

import app.attribution.AttributionSource;
import app.attribution.InstallAttributionListener;
import app.attribution.RetryTimerFactory;
import app.attribution.job.RetrieveAttributionJob;
import app.cache.Cache;
import app.cache.CacheListener;
import app.crash.CrashReport;
import app.crash.CrashReportConfig;
import app.datapoint.state.DataPointState;
import app.datapoint.state.DataPointStateStore;
import app.deeplink.callback.DeeplinkListener;
import app.deeplink.job.DeeplinkJob;
import app.device.DeviceCache;
import app.device.DeviceCacheFactory;
import app.dispatch.DispatcherProvider;
import app.identity.IdentityJobFactory;
import app.init.InitJobFactory;
import app.init.SdkResponse;
import app.install.ProfileContainer;
import app.install.ProfileTracker;
import app.install.job.InstallJobFactory;
import app.job.JobListener;
import app.job.Task2;
import app.job.listener.EventJob;
import app.json.reflect.ArrayValue;
import app.json.reflect.FieldType;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Value;
import app.lifecycle.ForegroundListener;
import app.lifecycle.ForegroundSource;
import app.lifecycle.ForegroundTracker;
import app.log.diagnostic.DiagnosticLog;
import app.logging.Logger;
import app.module.ModuleRegistry;
import app.module.ModuleRegistryFactory;
import app.observer.ChangeType;
import app.privacy.settings.PrivacyModule;
import app.privacy.settings.PrivacySettings;
import app.privacy.settings.PrivacySettingsFactory;
import app.privacy.settings.PrivacyStateHandler;
import app.push.job.PushTokenJob;
import app.push.job.UpdateJobFactory;
import app.session.PayloadInfo;
import app.session.PayloadInfoFactory;
import app.session.job.SessionBeginJob;
import dispatch.Dispatcher;
import dispatch.UncaughtListener;
import state.StateObserver;
import app.update.JobFactory;
import app.update.UpdateIdentityLinkJob;
import app.update.UpdateInstallJob;
import util.JsonConverter;
import util.Strings;
import util.TimeUtil;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.attribution.internal.InstallAttributionResponse;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.privacy.internal.PrivacyState;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of what events are happening and tells other parts of the SDK what to do.
 */
@AnyThread
public final class TrackerController
    implements
    SdkComponents,
    JobListener,
    UncaughtListener,
    DispatcherProvider,
    ForegroundListener,
    InstallAttributionListener,
    PrivacyObserver,
    PrivacyStateListener,
    ConsentChangeListener,
    CacheListener,
    SettingsObserver,
    PrivacyStateHandler
{
    /**
     * Shared static logger, used both by instance methods and by the uncaught-exception report
     * path.
     */
    @NonNull public final static Logger LOG = DiagnosticLog.getLogger().getLogger("Tracker", "Controller");

    /**
     * Only the head of each queue is started, by runNextJob. A head leaves its queue only when
     * onJobCompleted sees it succeed and calls pollAndRunNext, so a failed head stays in front
     * until runNextJob next finds it startable.
     */
    @NonNull @VisibleForTesting
    public final ArrayDeque<Task2> retrieveAttributionQueue = new ArrayDeque<>();
    /**
     * Deeplink jobs, resolved in call order through the same head-only discipline.
     */
    @NonNull @VisibleForTesting
    public final ArrayDeque<Task2> deeplinkQueue = new ArrayDeque<>();
    /**
     * Event jobs, from enqueueEvent and from sendPushData.
     */
    @NonNull @VisibleForTesting
    public final ArrayDeque<Task2> eventQueue = new ArrayDeque<>();
    /**
     * Push jobs from both setPushEnabled and setPushToken share this queue, so enable flags and
     * tokens are applied in call order.
     */
    @NonNull @VisibleForTesting
    public final ArrayDeque<Task2> pushQueue = new ArrayDeque<>();
    /**
     * Consent update jobs. Filled by onConsentChanged, and once by loadPersistedProfile when the
     * stored consent disagrees with the privacy manager.
     */
    @NonNull @VisibleForTesting
    public final ArrayDeque<Task2> updateInstallQueue = new ArrayDeque<>();
    /**
     * Identity link jobs, from new string entries in the privacy manager's io executor cache and
     * from links restored at load.
     */
    @NonNull @VisibleForTesting
    public final ArrayDeque<Task2> identityLinkQueue = new ArrayDeque<>();

    /**
     * Supplies the Android context, dispatcher, ids, first run time and privacy manager that every
     * other component is built from.
     */
    @NonNull
    public final InstallContext installContext;
    /**
     * Receives the response timing count in applyInstallResponse and is handed to the GDPR job and
     * the retry timer.
     */
    @NonNull @VisibleForTesting
    public final DeviceCache deviceCache;
    /**
     * Shared data-point state that jobs receive. The controller writes identifiers, the privacy
     * object, disabled payload types, deny lists and allowed or excluded keys here, and sets its
     * ready flag last.
     */
    @NonNull @VisibleForTesting
    public final DataPointState deviceInfo;
    /**
     * Built by ForegroundTracker; after the profile loads this controller listens to it for
     * foreground changes.
     */
    @NonNull @VisibleForTesting
    public final ForegroundSource networkMonitor;
    /**
     * Persisted profile holding the install, event, profile, session and click stores and the
     * persisted queues; its isEnabled flag gates runNextJob, scheduleRetry and crash reporting.
     */
    @NonNull @VisibleForTesting
    public final ProfileContainer stateStore;
    /**
     * Started after profile load; setMuted toggles it.
     */
    @NonNull @VisibleForTesting
    public final PayloadInfo sessionManager;
    /**
     * Holds privacy flags such as "_alat", "_dlat" and "_gdpr", and supplies the allowed and
     * blocked keys that are copied into deviceInfo.
     */
    @NonNull @VisibleForTesting
    public final PrivacySettings settings;

    /**
     * The eight job fields are final singletons, and onJobCompleted recognises them by reference,
     * so the chain depends on these exact instances.
     */
    @NonNull @VisibleForTesting
    public final Task2 initJob;
    @NonNull @VisibleForTesting
    public final Task2 installJob;
    @NonNull @VisibleForTesting
    public final Task2 identityJob;
    @NonNull @VisibleForTesting
    public final Task2 sessionBeginJob;
    @NonNull @VisibleForTesting
    public final Task2 gdprJob;
    @NonNull @VisibleForTesting
    public final Task2 updateInstallJob;
    @NonNull @VisibleForTesting
    public final Task2 updateJob;
    /**
     * Started only by scheduleRetry, and only once init has completed, is not running, and cannot
     * start again.
     */
    @NonNull @VisibleForTesting
    public final Task2 retryTimer;


    @NonNull
    public static SdkComponents createController(@NonNull final InstallContext installContext) {
        // Exposes the controller only through its SdkComponents interface.
        return new TrackerController(installContext);
    }

    public TrackerController(@NonNull final InstallContext installContext) {
        this.installContext = installContext;

        // Registers this controller to receive uncaught exceptions reported by the dispatcher.
        getDispatcher().addUncaughtListener(this);

        deviceCache     = DeviceCacheFactory.create();
        deviceInfo      = DataPointStateStore.create();
        // Order matters here: sessionManager needs stateStore, networkMonitor and deviceInfo, and
        // every job factory below needs these fields, so they must all be assigned first.
        networkMonitor  = ForegroundTracker.create(getContext(), getDispatcher());
        stateStore      = ProfileTracker.create(getContext(), getDispatcher(), installContext.getFirstRunTime());
        sessionManager  = PayloadInfoFactory.create(stateStore, installContext, networkMonitor, deviceInfo);
        settings        = PrivacySettingsFactory.create(getDispatcher());

        // The registry is local and is used only while constructing.
        final ModuleRegistry moduleRegistry = ModuleRegistryFactory.create(getContext());


        // Every job factory receives this controller as its listener, so all completions return
        // through onJobCompleted.
        initJob            = InitJobFactory.create(this, stateStore, installContext, deviceInfo, sessionManager);

        installJob         = InstallJobFactory.create(this, stateStore, installContext);
        identityJob        = IdentityJobFactory.create(this, stateStore, installContext);
        sessionBeginJob    = SessionBeginJob.create(this, installContext, deviceInfo, sessionManager);

        gdprJob            = JobFactory.createGdprJob(this, stateStore, installContext, deviceInfo, sessionManager, deviceCache);
        updateInstallJob   = UpdateInstallJob.create(this, stateStore, installContext, deviceInfo, sessionManager);
        updateJob          = UpdateJobFactory.create(this, stateStore, installContext, deviceInfo, sessionManager);
        retryTimer         = RetryTimerFactory.create(this, stateStore, installContext, deviceInfo, sessionManager, deviceCache);

        // Values that never change for this instance are written once here, and values derived
        // from the server response are written later by applyInstallResponse.
        deviceInfo.getWriter().putValue("install_id", installContext.getInstallId());
        deviceInfo.getWriter().putValue("kochava_app_id", installContext.getAppToken());
        deviceInfo.getWriter().putValue("sdk_version", SdkDetailsImpl.create().getUserAgent());
        deviceInfo.getWriter().putValue("sdk_protocol", "18");
        deviceInfo.getWriter().putValue("instance_id", installContext.getInstanceId());


        // Allow modules to use push tokens only if one was provided in initialization
        if (stateStore.getProfileStore().getPushToken() != null) {
            moduleRegistry.setPushToken(stateStore.getProfileStore().getPushToken());
        }

        // Modules are loaded, initialised, started and reset before this controller is registered
        // as their privacy and state listener.
        moduleRegistry.loadModules();
        moduleRegistry.initModules();
        moduleRegistry.startModules();
        moduleRegistry.resetModules();
        moduleRegistry.registerPrivacyListener(this);
        moduleRegistry.registerStateListener(this);
        deviceInfo.getWriter().putValue("modules", moduleRegistry.getModules());


        LOG.verbose("Registered Modules");
        LOG.verbose(moduleRegistry.getModules());
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  SDK Component Lifecycle
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public synchronized void start() {
        // All further setup waits for onProfileLoaded, so no job or queue runs before the
        // persisted profile is available.
        stateStore.addListener(this);
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  Methods Triggered By Profile
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    @WorkerThread
    public synchronized void onProfileLoaded() {
        // State is restored, and the stored response applied, before any listener is attached;
        // init and the queues start only after that.
        LOG.verbose("Persisted profile loaded");

        loadPersistedProfile();
        // Fills deviceInfo from the stored response now; the init job's completion applies the
        // newer response again.
        applyInstallResponse();

        // Add observers of queues
        stateStore.getClicksQueue().addListener(this);
        stateStore.getSessionQueue().addListener(this);
        stateStore.getEventsQueue().addListener(this);
        stateStore.getTokenQueue().addListener(this);
        stateStore.getIdentityLinkQueue().addListener(this);
        stateStore.getUpdatesQueue().addListener(this);

        settings.addAllowedDataPoint(this);
        networkMonitor.addListener(this);
        // Starts the session manager only after the foreground listener is attached.
        sessionManager.start();

        // Print install state info
        DiagnosticLog.logInfo(LOG, "This " + (stateStore.getInstallStore().isFirstLaunch()
            ? "is"
            : "is not") + " the first tracker SDK launch");

        DiagnosticLog.logInfo(LOG, "The kochava device id is " + Strings.createDeviceId(stateStore.getInstallStore().getDeviceId(), stateStore.getInstallStore().getKochavaId()));

        // Jobs that loadPersistedProfile only queued, such as consent and identity link updates,
        // are first started here by startAllQueues.
        startInitJob();
        startAllQueues();
    }

    /**
     * Removals from either cache are ignored; only additions are handled, in onEntryAdded.
     */
    @Override
    public synchronized void onEntryRemoved(@NonNull final Cache cache, @NonNull final String key) {}


    ///////////////////////////////////////////////////////////////////////////

    @Override
    @WorkerThread
    public synchronized void mergeIdentityStore(@NonNull final JsonStore payloadMergePayload) {
        // Copies the stored payload, merges the incoming entries into the copy, and writes it back
        // through the setter instead of leaving the returned store changed in place.
        final JsonStore storeMergePayload = stateStore.getEventStore().getPayloadStore().copy();
        storeMergePayload.putAll(payloadMergePayload);
        stateStore.getEventStore().setPayloadStore(storeMergePayload);
    }

    @Override
    @WorkerThread
    public synchronized void mergeEngagementStore(@NonNull final JsonStore payloadMergePayload) {
        // Same copy, merge and write-back pattern as mergeIdentityStore, applied to the profile
        // store's payload.
        final JsonStore storeMergePayload = stateStore.getProfileStore().getPayloadStore().copy();
        storeMergePayload.putAll(payloadMergePayload);
        stateStore.getProfileStore().setPayloadStore(storeMergePayload);
    }

    @Override
    @WorkerThread
    public synchronized void enqueueEvent(@NonNull final JsonStore payload) {
        // runNextJob only considers the head, so a new event waits behind earlier ones until they
        // succeed and pollAndRunNext removes them.
        final Task2 task = EventJob.create(this, stateStore, installContext, deviceInfo, sessionManager, payload);
        eventQueue.offer(task);
        runNextJob(eventQueue);
    }

    @Override
    public synchronized void onIdentityChanged() {
        // Re-copies the same key lists that applyInstallResponse copies at its end.
        deviceInfo.setAllowedKeys(settings.getAllowedKeys());
        deviceInfo.setExcludedKeys(settings.getBlockedKeys());
    }

    @Override
    @WorkerThread
    public synchronized void enqueueRetrieveAttribution(@NonNull final StateObserver callback) {
        // The head of this queue also gets a start attempt when the GDPR job completes.
        final Task2 task = RetrieveAttributionJob.create(this, stateStore, installContext, deviceInfo, sessionManager, callback);
        retrieveAttributionQueue.offer(task);
        runNextJob(retrieveAttributionQueue);
    }

    @Override
    public void onPrivacyStateChanged(@NonNull final PrivacyState privacyState) {

        // The stored timestamp matters because updatePrivacyState reports it once the state is
        // GRANTED.
        stateStore.getClickStore().setConsentState(privacyState);
        stateStore.getClickStore().setConsentStateTimeMillis(TimeUtil.now());

        updatePrivacyState();
    }

    @Override
    @WorkerThread
    public synchronized void onEntryAdded(@NonNull Cache cache, @NonNull final String key) {
        // One callback serves two caches, told apart by reference: the privacy manager's io
        // executor cache holds identity links, and its callback executor cache holds custom device
        // identifiers. A missing value is ignored.
        final Value value = cache.get(key);
        if (value == null) { return; }

        // Only string values become identity link jobs; entries of other types in this cache do
        // nothing.
        if ((cache) == installContext.getPrivacyManager().getIoExecutor() &&
            value.getType() == FieldType.String)
        {
            LOG.verbose("Process registered identity link");
            final Task2 task = UpdateIdentityLinkJob.create(this, stateStore, installContext, deviceInfo, sessionManager, key, value.asString());
            identityLinkQueue.offer(task);
            runNextJob(identityLinkQueue);
        }

        if (cache == installContext.getPrivacyManager().getCallbackExecutor()) {
            LOG.verbose("Process registered custom device identifier");
            // The store is read, changed and written back through its setter.
            final JsonStore storeCustomDeviceIds = stateStore.getEventStore().getCustomDeviceIdentifiers();
            storeCustomDeviceIds.putValue(key, value);
            stateStore.getEventStore().setCustomDeviceIdentifiers(storeCustomDeviceIds);
        }
    }

    @Override
    @WorkerThread
    public synchronized void onInstallAttributionUpdated(@NonNull final AttributionSource attributionSource, @NonNull final ChangeType changeType) {
        // Only additions schedule a retry, and this passes false, so a started retry timer is not
        // cancelled first.
        if (changeType != ChangeType.Add) {
            return;
        }
        scheduleRetry(false);
    }

    @Override
    public synchronized void onGdprChanged() {

        // The privacy manager's debug mode follows GDPR applicability. Init and the queues restart
        // only when GDPR stops applying; when it applies, nothing is started here.
        final boolean isGdprApplied = settings.isGdprApplicable();
        installContext.getPrivacyManager().setDebugMode(isGdprApplied);

        if (!isGdprApplied) {
            startInitJob();
            startAllQueues();
        }

    }

    /**
     * Activity resumes are ignored; foreground handling happens in onForegroundChanged.
     */
    @Override
    @WorkerThread
    public synchronized void onActivityResumed(@NonNull final Activity activity) {}

    @Override
    @WorkerThread
    public synchronized void onForegroundChanged(final boolean isForeground) {
        // Foreground starts init and all queue heads. Background calls scheduleRetry(true), which
        // cancels a started retry timer before deciding whether to reinit or restart it.
        if (isForeground) {
            startInitJob();
            startAllQueues();
        } else {
            scheduleRetry(true);
        }
    }

    @Override
    @WorkerThread
    public synchronized void onConsentChanged(final boolean isConsentGranted) {
        // Shares updateInstallQueue with the consent job restored at load, and each completion
        // re-applies the install response before the next one runs.
        final Task2 task = UpdateInstallJob.createConsentUpdate(this, stateStore, installContext, deviceInfo, sessionManager, isConsentGranted);
        updateInstallQueue.offer(task);
        runNextJob(updateInstallQueue);
    }

    @Override
    @WorkerThread
    public synchronized void resolveDeeplink(@NonNull final String deeplink, final long timeoutDuration, @NonNull final DeeplinkListener listener) {
        // Deeplinks are resolved one at a time in call order, and each job carries its own timeout
        // and listener.
        final Task2 task = DeeplinkJob.create(this, stateStore, installContext, deviceInfo, this, deeplink, timeoutDuration, listener);
        deeplinkQueue.offer(task);
        runNextJob(deeplinkQueue);
    }

    @Override
    @WorkerThread
    public synchronized void setMuted(final boolean isMuted) {
        // Because muting maps to background, it goes through scheduleRetry(true) and cancels a
        // started retry timer.
        sessionManager.setMuted(isMuted);
        // Unmuting acts like coming to the foreground, muting like going to the background.
        onForegroundChanged(!isMuted);
    }

    @Override
    @WorkerThread
    public synchronized void setPushEnabled(final boolean isEnabled) {
        // A push job carries either a token or an enable flag: this one passes a null token with
        // the flag, while setPushToken passes the token with a null flag.
        final Task2 task = PushTokenJob.create(this, stateStore, installContext, deviceInfo, sessionManager, null, isEnabled);
        pushQueue.offer(task);
        runNextJob(pushQueue);
    }

    @Override
    @WorkerThread
    public synchronized void setPushToken(@NonNull final String pushToken) {
        final Task2 task = PushTokenJob.create(this, stateStore, installContext, deviceInfo, sessionManager, pushToken, null);
        pushQueue.offer(task);
        runNextJob(pushQueue);
    }

    @Override
    @WorkerThread
    public synchronized void sendPushData(@NonNull final String payloadKochava, @NonNull final String payloadId) {
        // Empty payloads, the literal "{}" and empty ids are dropped before the history is
        // touched.
        if (Strings.isEmpty(payloadKochava) ||
            payloadKochava.equals("{}") ||
            Strings.isEmpty(payloadId)) {
            LOG.verbose("Invalid or test push campaign, ignoring. ");
            return;
        }

        //
        // Duplicate Block
        //

        final ArrayValue pushHistory = stateStore.getProfileStore().getSharedStore();

        // If the ID exists in the history, ignore
        if (pushHistory.contains(payloadId)) {
            // A repeated id is dropped before anything is added or sent.
            LOG.verbose("Duplicate push message ID, ignoring. " + payloadId);
            return;
        }

        // Add the ID to the history, preventing duplicates.
        pushHistory.putString(payloadId, true);

        // Discard older ID's to keep at most 5
        while (pushHistory.length() > 5) {
            // With five ids already stored, adding a sixth gives length 6, so one pass removes
            // index 0 and leaves five.
            pushHistory.remove(0);
        }

        //
        // Build Event
        //

        final JsonStore extrasStore = JsonStoreImpl.createEmpty();
        // The raw push payload string is nested two levels down, at event_data, then payload, then
        // this single string field.
        extrasStore.putString("kochava", payloadKochava);

        final JsonStore payloadStore = JsonStoreImpl.createEmpty();
        payloadStore.putJsonStore("payload", extrasStore);

        final JsonStore root = JsonStoreImpl.createEmpty();
        root.putString("event_name", "Push Opened");
        root.putJsonStore("event_data", payloadStore);

        // Re-enters this object's monitor on the same thread, which Java's reentrant synchronized
        // locks allow.
        enqueueEvent(root);
    }

    @Override
    @WorkerThread
    public synchronized void onJobCompleted(@NonNull final Task2 job, final boolean isSuccess) {
        // Completions drive the fixed chain by reference, then advance queues by class or id. A
        // failure returns before any of this, so nothing is chained and no queue is polled.
        LOG.debug(job.getId() + " " + (isSuccess
            ? "succeeded"
            : "failed") + " at " + TimeUtil.secondsSince(installContext.getFirstRunTime()) + " seconds with a duration of " + TimeUtil.toSeconds(job.getElapsedTime()) + " seconds");

        if (!isSuccess) {
            LOG.verbose("Job failed, aborting");
            return;
        }

        // Init completion re-applies the new response. Install and identity are posted if not yet
        // completed or if allowed to run again, and session begin is always posted, all through
        // the primary dispatcher rather than inline.
        if (job == initJob) {

            // Apply for future jobs
            applyInstallResponse();

            if (!installJob.isCompleted() || installJob.canStart())  { runJobAsync(installJob); }
            if (!identityJob.isCompleted() || identityJob.canStart()) { runJobAsync(identityJob); }
            runJobAsync(sessionBeginJob);

            return;
        }

        // Install, identity and session begin act as a group, and only the last to finish moves
        // on. For example, if identity finishes first, install is incomplete and this returns;
        // when session begin later finishes with the other two done, the response is applied and
        // the GDPR job is posted.
        if (job == installJob || job == identityJob || job == sessionBeginJob) {

            if (!installJob.isCompleted() || !identityJob.isCompleted() || !sessionBeginJob.isCompleted()) {
                return;
            }

            applyInstallResponse();
            DiagnosticLog.logInfo(LOG, "The install " + (stateStore.getEventStore().hasBeenSent()
                ? "has already"
                : "has not yet") + " been sent");

            runJobAsync(gdprJob);

            return;
        }

        // After GDPR, the attribution queue head gets a start attempt, and the chain continues
        // with update install, then update.
        if (job == gdprJob) {
            runNextJob(retrieveAttributionQueue);
            runJobAsync(updateInstallJob);
            return;
        }

        if (job == updateInstallJob) { runJobAsync(updateJob); return; }

        if (job == updateJob) {
            // End of the chain; false keeps any started retry timer running.
            scheduleRetry(false);
            return;
        }

        //
        // Queued jobs move their queue on to the next job
        //

        if (job instanceof DeeplinkJob || job.getId().equals("JobProcessDeeplink")) {
            // Because the singleton checks come first, the fixed updateInstallJob is handled above
            // and never polls updateInstallQueue. A queued job is recognised by its class or by
            // its id string.
            pollAndRunNext(deeplinkQueue);
            return;
        }

        if (job instanceof RetrieveAttributionJob || job.getId().equals("JobRetrieveInstallAttribution")) {
            pollAndRunNext(retrieveAttributionQueue);
            return;
        }

        if (job instanceof EventJob || job.getId().equals("JobEvent")) {
            pollAndRunNext(eventQueue);
            return;
        }

        if (job instanceof UpdateInstallJob || job.getId().equals("JobUpdateInstall")) {
            // Queued consent updates re-apply the install response before the next queued update
            // starts.
            applyInstallResponse();
            pollAndRunNext(updateInstallQueue);
            return;
        }

        if (job instanceof UpdateIdentityLinkJob || job.getId().equals("JobUpdateIdentityLink")) {
            pollAndRunNext(identityLinkQueue);
            return;
        }

        if (job instanceof PushTokenJob || job.getId().equals("JobPush")) {
            pollAndRunNext(pushQueue);
            return;
        }
    }

    @Override
    @NonNull
    public Dispatcher getDispatcher() {
        // This dispatcher receives the uncaught listener, builds the foreground tracker and
        // settings, and runs posted job starts.
        return installContext.getTaskRunner();
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  Controller Helpers
    //
    ///////////////////////////////////////////////////////////////////////////

    @NonNull
    @Override
    public synchronized String getDeviceId() {
        // Built from the install store's two ids; the same value is logged at profile load and
        // written into deviceInfo by applyInstallResponse.
        return Strings.createDeviceId(stateStore.getInstallStore().getDeviceId(), stateStore.getInstallStore().getKochavaId());
    }

    /**
     * Payload types that the server response has switched off.
     */
    @WorkerThread
    @NonNull
    public List<PayloadType> getDisabledPayloadTypes(@NonNull final SdkResponse response) {
        // Maps each switched-off server feature to the payload types it covers. For example, with
        // sessions and push off and everything else on, the list is SessionBegin, SessionEnd,
        // PushTokenAdd, PushTokenRemove. The list is empty when all features are on, and
        // applyInstallResponse passes it to deviceInfo.setExcludedTypes.
        final List<PayloadType> types = new ArrayList<>();

        if (!response.getSessionFeature().isEnabled()) {
            types.add(PayloadType.SessionBegin);
            types.add(PayloadType.SessionEnd);
        }
        if (!response.getPushFeature().isEnabled()) {
            types.add(PayloadType.PushTokenAdd);
            types.add(PayloadType.PushTokenRemove);
        }
        if (!response.getUpdateFeature().isUpdatesEnabled()) {
            types.add(PayloadType.Update);
        }
        if (!response.getInternalLoggingFeature().isEnabled()) {
            types.add(PayloadType.InternalLogging);
        }
        if (!response.getAttributionFeature().isEnabled()) {
            types.add(PayloadType.GetAttribution);
        }

        return types;
    }

    @WorkerThread
    public void runNextJob(@NonNull final ArrayDeque<Task2> queue) {
        // Peeks without removing. It does nothing when the profile is disabled, the queue is
        // empty, or the head is completed or cannot start, and otherwise it calls start directly
        // on the caller's thread.
        final Task2 nextTask = queue.peek();

        if (stateStore.isEnabled() && nextTask != null && !nextTask.isCompleted() && nextTask.canStart()) {
            nextTask.start();
        }
    }

    public void runJobAsync(@NonNull final Task2 job) {
        // Posts the start to the primary dispatcher with no enabled or canStart checks, so callers
        // do any gating themselves.
        getDispatcher().postToPrimary(new Runnable() {
            @Override
            public void run() {
                job.start();
            }
        });
    }

    @WorkerThread
    public void scheduleRetry(final boolean isCancelImmediately) {

        // Do Not Do Anything If This State Is Not Ready
        if (!stateStore.isEnabled()) { return; }

        // This retry cannot run without a prior init job completing.
        if (!initJob.isCompleted()) { return; }

        if (isCancelImmediately && retryTimer.isStarted()) {
            retryTimer.cancel();
        }

        if (!retryTimer.canStart()) { return; }

        // Nothing to schedule while an init is running.
        if (initJob.isStarted()) { return; }

        // Reinitialize If Needed Instead Of A Retry Timer Schedule
        if (initJob.canStart()) {
            startInitJob();
        } else {
            retryTimer.start();
        }
    }

    @WorkerThread
    public void pollAndRunNext(@NonNull final ArrayDeque<Task2> queue) {
        // The finished job is taken to be the head, since in this class queued jobs are only
        // started through runNextJob; polling an empty deque just returns null.
        queue.poll();
        runNextJob(queue);
    }

    @WorkerThread
    public void applyInstallResponse() {

        // Recomputes every response-derived value in deviceInfo and settings. It is called at
        // profile load, after init, after the install group, and after each queued consent update.
        final SdkResponse sdkResponse = stateStore.getSessionStore().getResponse();

        final String deviceId = Strings.createDeviceId(stateStore.getInstallStore().getDeviceIdOverride(), installContext.getDeviceId());
        deviceInfo.getWriter().putValue("device_id", deviceId);
        deviceInfo.getWriter().putValue("kochava_device_id", getDeviceId());
        deviceInfo.getWriter().putValue("app_url", Strings.getString(sdkResponse.getConfig().getUrl(), null));
        deviceInfo.getWriter().putValue("user_agent", SdkDetailsImpl.create().getUserAgent());
        deviceInfo.setRetryDelay(sdkResponse.getPrivacy().getDelay());
                deviceInfo.setExcludedTypes(getDisabledPayloadTypes(sdkResponse));
        deviceInfo.setBlockedNames(sdkResponse.getPrivacy().getDenyDatapoints());
        deviceInfo.setDenyEventNames(sdkResponse.getPrivacy().getDenyEventNames());
        // Both "created_at" and "install_time" carry the install store's first-seen millis.
        deviceInfo.getWriter().putValue("created_at", stateStore.getInstallStore().getFirstSeenMillis());
        deviceInfo.getWriter().putValue("install_time", stateStore.getInstallStore().getFirstSeenMillis());
        deviceInfo.getWriter().putValue("identity_link", stateStore.getEventStore().getIdentityLink());
        deviceInfo.getWriter().putValue("update_time", stateStore.getInstallStore().getUpdateTimeMillis());
        deviceInfo.getWriter().putValue("install_sent_time", stateStore.getEventStore().getSentTimeMillis());
        deviceInfo.getWriter().putValue("first_launch", stateStore.getInstallStore().isFirstLaunch());
        deviceInfo.getWriter().putValue("custom", stateStore.getEventStore().getCustomDeviceIdentifiers());
        deviceInfo.getWriter().putValue("app_limit_tracking", stateStore.getEventStore().isAppLimitAdTracking());

        // Response timing settings go to the device cache and, through a static call, to
        // PayloadType.
        deviceCache.setValues(sdkResponse.getTiming().getCount());

        PayloadType.setServerLogLevel(sdkResponse.getTiming().getLevel());

        settings.setLocal(sdkResponse.getPrivacy().getLocal());
        // "_alat" and "_dlat" are set before the key lists below are read from settings.
        settings.putBoolean("_alat", stateStore.getEventStore().isAppLimitAdTracking());
        settings.putBoolean("_dlat", deviceInfo.getWriter().isDeviceLimitAdTracking());

        deviceInfo.setAllowedKeys(settings.getAllowedKeys());
        deviceInfo.setExcludedKeys(settings.getBlockedKeys());

        // Same GDPR applicability rule as onGdprChanged.
        installContext.getPrivacyManager().setDebugMode(settings.isGdprApplicable());

        updatePrivacyState();

        // The ready flag is set last, after every value above has been written.
        deviceInfo.setReady(stateStore.getSessionStore().isReady());
    }

    @WorkerThread
    public void updatePrivacyState() {
        // "privacy" is written only when the response enables GDPR and cleared to null otherwise,
        // and "time" is added only for GRANTED. With GDPR enabled and required, NOT_ANSWERED gives
        // {"required":true} with "_gdpr" true, while GRANTED adds "time" and sets "_gdpr" false.
        // With GDPR enabled but not required, DECLINED still gives "_gdpr" false.
        final PrivacyState privacyState = stateStore.getClickStore().getConsentState();
        final long time = stateStore.getClickStore().getConsentStateTimeMillis();
        final boolean isGdprEnabled = stateStore.getSessionStore().getResponse().getPrivacy().getGdpr().isEnabled();
        final boolean isGdprRequired = stateStore.getSessionStore().getResponse().getPrivacy().getGdpr().isRequired();

        if (isGdprEnabled) {
            final JsonStore privacy = JsonStoreImpl.createEmpty();
            privacy.putBoolean("required", isGdprRequired);

            // The time is only reported once consent is granted
            if (privacyState == PrivacyState.GRANTED) {
                privacy.putLong("time", TimeUtil.toTimestamp(time));
            }

            deviceInfo.getWriter().putValue("privacy", privacy);
        } else {
            deviceInfo.getWriter().putValue("privacy", null);
        }

        if (isGdprEnabled && isGdprRequired && (privacyState == PrivacyState.DECLINED || (privacyState == PrivacyState.NOT_ANSWERED))) {
            settings.putBoolean("_gdpr", true);   // Required w/ no consent.
        } else {
            settings.putBoolean("_gdpr", false);
        }
    }

    @WorkerThread
    public void loadPersistedProfile() {
        // Runs under the privacy manager's monitor. Each section reconciles the manager with the
        // profile before registering this controller as a listener, so the reconciliation is not
        // reported back through these callbacks.
        synchronized (installContext.getPrivacyManager()) {

            // Restore Custom Device Identifiers
            final JsonStore installCustomDeviceIds = stateStore.getEventStore().getCustomDeviceIdentifiers();
            // Custom ids set in memory before the profile loaded are merged over the persisted
            // ones and saved, and the cache is then refilled from the merged store.
            if (installContext.getPrivacyManager().getCallbackExecutor().hasEntries()) {
                installCustomDeviceIds.putAll(installContext.getPrivacyManager().getCallbackExecutor().getSnapshot());
                stateStore.getEventStore().setCustomDeviceIdentifiers(installCustomDeviceIds);
            }
            installContext.getPrivacyManager().getCallbackExecutor().restore(installCustomDeviceIds);

            // Restore Consent State
            installContext.getPrivacyManager().getCallbackExecutor().addListener(this);
            // The stored consent flag is the event store's app-limit-tracking value. For example,
            // if it is false and the manager has an answer of true, a consent update job with true
            // is queued, and startAllQueues starts it later. Otherwise the stored value is pushed
            // into the manager.
            final boolean storedConsentGranted = stateStore.getEventStore().isAppLimitAdTracking();
            if (installContext.getPrivacyManager().hasConsentAnswer() && installContext.getPrivacyManager().isConsentGranted() != storedConsentGranted) {
                final Task2 updateInstallJob = UpdateInstallJob.createConsentUpdate(
                    this,
                    stateStore,
                    installContext,
                    deviceInfo,
                    sessionManager,
                    installContext.getPrivacyManager().isConsentGranted()

                );
                updateInstallQueue.offer(updateInstallJob);
            } else {
                installContext.getPrivacyManager().setConsent(storedConsentGranted);
            }
            installContext.getPrivacyManager().addPrivacyObserver(this);

            // Restore Identity Link Stored Values
            final JsonStore identityLinkStore = stateStore.getEventStore().getIdentityLink();
            // changedLinks is taken before the snapshot is merged into the stored links. Each
            // string value in it becomes a queued update job, and other values are skipped.
            if (installContext.getPrivacyManager().getIoExecutor().hasEntries()) {
                final JsonStore linkChanges = installContext.getPrivacyManager().getIoExecutor().getSnapshot();
                final JsonStore changedLinks = identityLinkStore.difference(linkChanges);

                identityLinkStore.putAll(linkChanges);

                for (final String linkKey: changedLinks.keys()) {
                    final String linkValue = changedLinks.getString(linkKey, null);
                    if (linkValue == null) {
                        continue;
                    }

                    final Task2 task = UpdateIdentityLinkJob.create(this, stateStore, installContext, deviceInfo, sessionManager, linkKey, linkValue);
                    identityLinkQueue.offer(task);
                }
            }
            installContext.getPrivacyManager().getIoExecutor().restore(identityLinkStore);

            // Apply privacy modules and their states
            installContext.getPrivacyManager().getIoExecutor().addListener(this);
            // Registers the manager's privacy modules and boolean flags with settings before
            // subscribing to settings changes.
            for (final PrivacyModule module : installContext.getPrivacyManager().getModules()) {
                settings.addModule(module);
            }
            for (Map.Entry<String, Boolean> option: installContext.getPrivacyManager().getFlags().entrySet()) {
                settings.putBoolean(option.getKey(), option.getValue().booleanValue());
            }
            installContext.getPrivacyManager().addSettingsObserver(this);

            // Read before the overwrite below, so the previous launch's instant-app state can be
            // compared.
            final boolean wasInstantApp = stateStore.getInstallStore().isInstantApp();

            // Set And Fix Install Instant Apps
            stateStore.getInstallStore().setInstantApp(installContext.getPrivacyManager().isDebugMode() && installContext.isInstantApp());
            // In debug mode, moving from an instant app to a full app resets the install sent time
            // to 0 and empties the stored attribution.
            if (installContext.getPrivacyManager().isDebugMode() && wasInstantApp && !installContext.isInstantApp()) {
                stateStore.getEventStore().setSentTimeMillis(0L);
                stateStore.getEventStore().setAttribution(InstallAttributionResponse.empty());
            }

            // Restore Privacy State
            installContext.getPrivacyManager().addConsentListener(this);
            // An answered manager state overrides the stored one and takes the current time; then
            // the manager is set from the stored state, so both agree. For example, stored GRANTED
            // with a NOT_ANSWERED manager leaves GRANTED and its old timestamp.
            if (installContext.getPrivacyManager().getPrivacyState() != PrivacyState.NOT_ANSWERED) {
                stateStore.getClickStore().setConsentState(installContext.getPrivacyManager().getPrivacyState());
                stateStore.getClickStore().setConsentStateTimeMillis(TimeUtil.now());
            }
            installContext.getPrivacyManager().setPrivacyState(stateStore.getClickStore().getConsentState());
            installContext.getPrivacyManager().addPrivacyListener(this);
        }
    }

    @WorkerThread
    public void startAllQueues() {
        // Each queue is tried separately, so an empty or blocked queue does not stop the ones
        // after it.
        runNextJob(deeplinkQueue);
        runNextJob(retrieveAttributionQueue);
        runNextJob(updateInstallQueue);
        runNextJob(identityLinkQueue);
        runNextJob(pushQueue);
        runNextJob(eventQueue);
    }

    @WorkerThread
    public void startInitJob() {

        // Do not generate any future init if one is already waiting
        if (!initJob.isStarted()) {

            // A new init payload is prepared only when no init is started, and start is called
            // either way.
            final PayloadType initPayload = PayloadType.Init;
            initPayload.DaaDD0a(stateStore.getSessionStore().getContext(), stateStore.getSessionStore().getFlags(), stateStore.getSessionStore().getSeed());

            stateStore.getSessionStore().setInitPayload(initPayload.DaaD0a());
            stateStore.getSessionStore().setInitFlags(initPayload.DaaD0aD());
            stateStore.getSessionStore().setInitTime(initPayload.DaaDD0D());

            // Logs whether the init job can start right now.
            DiagnosticLog.logInfo(LOG, "A new kvinit " + (initJob.canStart()
                ? "will"
                : "will not") + " be sent");
        }

        initJob.start();
    }

    @NonNull
    public Context getContext() {
        // Used during construction, before most fields are set, so it reads only installContext.
        return installContext.getContext();
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  Uncaught Exceptions
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onUncaughtException(@NonNull final Thread thread, @NonNull final Throwable throwable) {
        // Both log lines are always written. A report is sent only when the profile is enabled,
        // deviceInfo allows InternalLogging (the response can exclude it), and a device id is
        // available.
        LOG.error("UncaughtException, " + thread.getName());
        LOG.error(throwable);

        if (!stateStore.isEnabled()) { return; }
        if (!deviceInfo.isPayloadTypeAllowed(PayloadType.InternalLogging)) { return; }

        final String deviceId = Strings.createDeviceId(stateStore.getInstallStore().getDeviceIdOverride(), installContext.getDeviceId());

        if (deviceId == null) { return; }

        // The report carries the SDK user agent and the recorded diagnostic log lines, and it is
        // submitted through the dispatcher.
        final CrashReportConfig config = CrashReport.create(getContext(), PayloadType.InternalLogging.getUrl(), deviceId, thread, throwable);
        config.setSdkVersion(SdkDetailsImpl.create().getUserAgent());
        config.setLogs(DiagnosticLog.getLogger().getRecords());
        config.submit(getDispatcher());
    }
}
