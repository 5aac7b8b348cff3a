/*
 * Resolves a deeplink path into a result for a DeeplinkListener, running as a job on the IO
 * executor. doWork first stops early with an empty result if the SDK is disabled or smartlink
 * payloads are not allowed. Otherwise it schedules a timeout clamped between the install settings'
 * minimum and maximum. A non-empty path is resolved through the deeplinks endpoint; an empty path
 * is treated as deferred and resolved from install attribution. When attribution is not yet
 * available, the job passes itself as the StateObserver to the attribution provider, stays active,
 * and reruns doWork from onStateChanged. Results go through finish, which cancels the timer,
 * completes the job and posts the result to the main thread.
 */
package app.deeplink.job;

import action.Action;
import action.Callbacks;
import action.JobException;

import attribution.AttributionResponse;
import app.install.InstallAttributionProvider;

import app.deeplink.callback.DeeplinkListener;
import app.deeplink.callback.DeeplinkResult;

import app.privacy.InstallContext;

import app.datapoint.state.DataPointState;

import app.log.diagnostic.DiagnosticLog;

import state.Readiness;
import state.StateObserver;

import app.job.AbstractJob;
import app.job.Task2;
import app.job.JobListener;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;

import app.logging.Logger;

import network.NetworkResponse;

import app.payload.PausePayload;

import app.install.ProfileContainer;

import task.Cancelable;
import task.ExecutorType;

import util.JsonConverter;
import util.Strings;
import util.TimeUtil;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.deeplinks.Deeplink;
import com.kochava.tracker.deeplinks.internal.InstantAppDeeplink;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.payload.internal.Payload;

/**
 * Job that resolves a standard or deferred deeplink and notifies the listener once with the result,
 * or with an empty result when the timeout is reached first.
 */
@AnyThread
public final class DeeplinkJob
        extends AbstractJob
        implements StateObserver
{
    @NonNull
    private final static Logger logger = DiagnosticLog.getLogger().getLogger("Tracker", "JobProcessDeeplink");
    @NonNull
    private final InstallAttributionProvider installAttributionProvider;
    /**
     * Captured when the job is built and used as the timestamp of any persisted instant app
     * deeplink, so that record reflects job creation rather than the later network call.
     */
    private final long startTime = TimeUtil.now();
    @NonNull
    private final ProfileContainer sdkContext;
    @NonNull
    private final InstallContext appContext;
    @NonNull
    private final DataPointState deeplinkStore;
    /**
     * Empty means a deferred deeplink taken from install attribution; non-empty means a standard
     * deeplink, sent to the deeplinks endpoint as the "path" query parameter.
     */
    @NonNull
    private final String path;
    /**
     * Requested timeout, which doWork clamps into the install settings' range before use.
     */
    private final long timeoutMillis;
    @NonNull
    private final DeeplinkListener listener;
    
    
    /**
     * Created on the first doWork only, so a resumed run keeps the original deadline; finish
     * cancels it and clears it under this object's lock.
     */
    @Nullable
    private Cancelable timeoutTask = null;
    
    /**
     * Set once the timeout has finished the job.
     */
    private transient volatile boolean completed = false;
    
    /**
     * The JobListener drives the job lifecycle in the base class, while the DeeplinkListener only
     * receives the final deeplink result.
     */
    public DeeplinkJob(
            @NonNull final JobListener listener,
            @NonNull final ProfileContainer sdkContext,
            @NonNull final InstallContext appContext,
            @NonNull final DataPointState deeplinkStore,
            @NonNull final InstallAttributionProvider installAttributionProvider,
            @NonNull final String path,
            final long timeoutMillis,
            @NonNull final DeeplinkListener deeplinkListener)
    {
        super("JobProcessDeeplink", appContext.getTaskRunner(), ExecutorType.IO, listener);
        
        this.sdkContext = sdkContext;
        this.appContext = appContext;
        this.deeplinkStore = deeplinkStore;
        this.installAttributionProvider = installAttributionProvider;
        this.path = path;
        this.timeoutMillis = timeoutMillis;
        this.listener = deeplinkListener;
    }
    
    /**
     * Returns the job typed as Task2 so callers can schedule it without depending on this class.
     */
    @NonNull
    public static Task2 create(
            @NonNull final JobListener listener,
            @NonNull final ProfileContainer sdkContext,
            @NonNull final InstallContext appContext,
            @NonNull final DataPointState deeplinkStore,
            @NonNull final InstallAttributionProvider installAttributionProvider,
            @NonNull final String path,
            final long timeoutMillis,
            @NonNull final DeeplinkListener deeplinkListener)
    {
        return new DeeplinkJob(
                listener,
                sdkContext,
                appContext,
                deeplinkStore,
                installAttributionProvider,
                path,
                timeoutMillis,
                deeplinkListener);
    }
    
    /**
     * Cancels the timer before the completion check, so a pending timeout cannot fire after a
     * result has already been chosen. The job is then completed while holding the lock, and the
     * listener is posted outside the lock to the main thread, matching its UiThread contract.
     */
    private void finish(@NonNull final DeeplinkResult deeplink)
    {
        synchronized (this)
        {
            final Cancelable timeoutTask = this.timeoutTask;
            if (timeoutTask != null)
            {
                timeoutTask.cancel();
                this.timeoutTask = null;
            }
            
            // isCompleted covers completion through the job framework, while completed covers the
            // timeout path; either one turns a later call into a no-op, so the listener is not
            // notified a second time by these paths.
            if (isCompleted() || completed)
            {
                logger.verbose("Already completed, aborting");
                return;
            }
            
            logger.verbose("Process deeplink completed, notifying listener");
            
            // A job already made inactive by the framework is not completed again here, but the
            // result is still delivered below.
            if (isActive())
            {
                completeIfActive(true);
            }
        }
        appContext.getTaskRunner().postToMain(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onDeeplinkResult(deeplink);
            }
        });
    }
    
    @Override
    public long getInitialDelay()
    {
        return 0;
    }
    
    @Override
    public boolean canRun()
    {
        return true;
    }
    
    /**
     * Called back by the attribution provider after handleFirstLaunch requested attribution.
     * resumeNow reruns doWork, which this time finds the attribution stored and finishes from it;
     * the existing timer is kept because timeoutTask is already set.
     */
    @Override
    public void onStateChanged(@NonNull final Readiness change)
    {
        if (isCompleted() || completed)
        {
            logger.verbose("Already completed, ignoring install attribution response");
            return;
        }
        
        logger.verbose("Retrieved install attribution, resuming");
        resumeNow();
    }
    
    /**
     * Resolves a standard deeplink through the deeplinks API, or a deferred one through install
     * attribution, after scheduling the timeout.
     */
    @WorkerThread
    @Override
    public void doWork()
            throws
            JobException
    {
        logger.debug("Started at " + TimeUtil.secondsSince(appContext.getFirstRunTime()) + " seconds");
        
        // Both early exits finish with empty data for the given path before any timer exists, so
        // nothing remains to cancel.
        if (sdkContext.getSessionStore().getResponse().getSdkSettings().isDisabled())
        {
            logger.verbose("SDK disabled, aborting");
            finish(Deeplink.create(JsonStoreImpl.createEmpty(), path));
            return;
        }
        
        if (!deeplinkStore.isPayloadTypeAllowed(PayloadType.Smartlink))
        {
            logger.verbose("Payload disabled, aborting");
            finish(Deeplink.create(JsonStoreImpl.createEmpty(), path));
            return;
        }
        
        // A null timer means this is the first run; on a resume after attribution arrives the
        // timer is already pending and must not be rescheduled.
        if (timeoutTask == null)
        {
            final long minWait = sdkContext.getSessionStore().getResponse().getInstallSettings().getMinTimeout();
            final long maxWait = sdkContext.getSessionStore().getResponse().getInstallSettings().getMaxTimeout();
            // Clamps the requested timeout into the range from minWait to maxWait. With minWait
            // 1000 and maxWait 10000, a request of 30000 becomes 10000, and a request of 500
            // becomes 1000.
            final long configuredTimeout = Math.max(minWait, Math.min(maxWait, timeoutMillis));
            
            DiagnosticLog.logInfo(logger, "Processing a " + (path.isEmpty() ? "deferred" : "standard") + " deeplink with a timeout of " + TimeUtil.toSeconds(configuredTimeout) + " seconds");
            
            // The timer runs on the IO executor and delivers an empty result for the path if
            // nothing else has finished first.
            this.timeoutTask = appContext.getTaskRunner().createTask(ExecutorType.IO, Callbacks.toRunnable(new Action()
            {
                @Override
                public void execute()
                {
                    logger.verbose("Deeplink process timed out, aborting");
                    finish(Deeplink.create(JsonStoreImpl.createEmpty(), path));
                    // Set only after finish returns, so the timeout's own finish is not stopped by
                    // the flag. Afterwards a late network response in queryDeeplinkApi and a late
                    // attribution callback in onStateChanged both see the job as done.
                    completed = true;
                }
            }));
            this.timeoutTask.schedule(configuredTimeout);
        }
        
        // Standard / Uri based deeplinks.
        if (!path.isEmpty())
        {
            // The instant app record is stored before the network call, so it is kept even if the
            // query fails or times out.
            persistInstantAppDeeplink();
            
            // Get the click URLs from the smartlinks.
            queryDeeplinkApi();
            return;
        }
        
        // An empty path reaches here and is resolved as a deferred deeplink.
        handleFirstLaunch();
    }
    
    @NonNull
    private Uri buildSmartlinkUri()
    {
        // Adds the raw path as the "path" query parameter of the smartlink endpoint URL;
        // Uri.Builder encodes it.
        return PayloadType.Smartlink.getUrl()
                .buildUpon()
                .appendQueryParameter("path", path)
                .build();
    }
    
    @NonNull
    private String getClickUrl(@NonNull final JsonStore json)
    {
        // A missing key yields "", which queueClickUrl treats as nothing to queue.
        return json.getString("click_url", "");
    }
    
    /**
     * A deferred deeplink comes only from a first launch with install attribution enabled; every
     * other case finishes with Deeplink.empty().
     */
    private void handleFirstLaunch()
    {
        final boolean shouldRespondWithInstallAttribution = sdkContext.getSessionStore().getResponse().getInstallSettings().isInstallAttributionEnabled();
        final boolean isFirstLaunch = sdkContext.getInstallStore().isFirstLaunch();
        
        if (isFirstLaunch && shouldRespondWithInstallAttribution)
        {
            final AttributionResponse existingResponse = sdkContext.getEventStore().getAttribution();
            
            // With no attribution stored yet, the request is handed to the IO dispatcher and the
            // job is marked active without finishing. The result then comes either from the
            // resumed doWork or from the timer.
            if (!existingResponse.isAvailable())
            {
                logger.verbose("First launch, requesting install attribution");
                
                dispatcher.executeAsync(new Runnable()
                {
                    @WorkerThread
                    @Override
                    public void run()
                    {
                        installAttributionProvider.enqueueRetrieveAttribution(DeeplinkJob.this);
                    }
                });
                
                markActive();
            }
            else
            {
                // A reinstall yields an empty result instead of reusing the stored deferred
                // deeplink.
                if (existingResponse.isReinstall())
                {
                    logger.verbose("First launch, reinstall, not using install attribution");
                    finish(Deeplink.empty());
                    return;
                }
                
                logger.verbose("First launch, using install attribution");
                
                // The "deferred_deeplink" object from the stored attribution becomes the result
                // data, with an empty path because no URI started this launch.
                final JsonStore deeplinkData = existingResponse.getJson().getJsonStore("deferred_deeplink", true);
                final String path = "";
                finish(Deeplink.create(deeplinkData, path));
            }
        }
        else
        {
            // Not a first launch, or install attribution disabled: there is no deferred deeplink
            // to report.
            finish(Deeplink.empty());
        }
    }
    
    private void persistInstantAppDeeplink()
    {
        // Persists the record only when the app has an instant app referrer and is running as an
        // instant app.
        if (appContext.hasInstantAppReferrer() && appContext.isInstantApp())
        {
            final String sourceUrl = Strings.createDeviceId(appContext.getAppToken(), appContext.getReferrer());
            final String destinationUrl = Strings.getString(sourceUrl, "");
            final String uri = path;
            final long timestamp = TimeUtil.toTimestamp(startTime);
            // The record combines the URL derived from the app token and referrer, the incoming
            // path, and the job's start time. It is stored in the event store and the deeplink
            // data point, and the privacy manager then saves it.
            final ResponseProvider deeplink = InstantAppDeeplink.create(destinationUrl, uri, timestamp);
            
            sdkContext.getEventStore().setInstantAppDeeplink(deeplink);
            
            // Set it on our data.
            deeplinkStore.getEditor().setDataPointRequest(deeplink);
            
            // Save our changes.
            appContext.getPrivacyManager().save();
            
            // Log our deeplink
            {
                logger.verbose("Persisted instant app deeplink");
            }
        }
    }
    
    /**
     * Should only be called if the initial path was not empty.
     */
    @WorkerThread
    private void queryDeeplinkApi()
            throws
            JobException
    {
        logger.verbose("Has path, querying deeplinks API");
        
        // Smartlink deeplink send.
        final NetworkResponse deeplinkResponse = Payload.createWithUri(PayloadType.Smartlink, appContext.getFirstRunTime(), sdkContext.getInstallStore().getInstallId(), System.currentTimeMillis(), buildSmartlinkUri())
                .send(appContext.getContext(), getAttempt(), sdkContext.getSessionStore().getResponse().getEndpoints().getDeeplinkUrl());
        
        ensureStarted();
        
        // A failed request gets no retry and finishes with empty data. If the timer already fired,
        // finish returns without notifying the listener again.
        if (!deeplinkResponse.isSuccessful() || completed)
        {
            logger.verbose("Process deeplink network request failed or timed out, not retrying");
            finish(Deeplink.create(JsonStoreImpl.createEmpty(), path));
            return;
        }
        
        final JsonStore sdkContent = deeplinkResponse.getData().getJsonBody();
        
        {
            // Missing objects or keys give empty click URLs. The instant app link is preferred
            // only in an instant app context and when it is non-empty; otherwise the regular app
            // link is used, and it is skipped later if empty.
            final String secondaryUrl = getClickUrl(sdkContent.getJsonStore("instant_app_app_link", true));
            final String baseUrl = getClickUrl(sdkContent.getJsonStore("app_link", true));
            
            if (appContext.hasInstantAppReferrer() && appContext.isInstantApp() && !Strings.isEmpty(secondaryUrl))
            {
                queueClickUrl(secondaryUrl);
            }
            else
            {
                queueClickUrl(baseUrl);
            }
        }
        // The result data is the response's "deeplink" object, paired with the original path.
        finish(Deeplink.create(sdkContent.getJsonStore("deeplink", true), path));
    }
    
    private void queueClickUrl(@NonNull final String urlTemplate)
    {
        logger.verbose("Queuing the click url");
        
        if (urlTemplate.isEmpty())
        {
            logger.verbose("No click url, skipping");
            return;
        }
        
        final String urlWithDeviceId = urlTemplate.replace("{device_id}", Strings.createDeviceId(sdkContext.getInstallStore().getInstallId(), sdkContext.getInstallStore().getKochavaId()))
                .replace("{type}", "kochava_device_id");
        // Uri.EMPTY is given as the fallback for a string that cannot be parsed.
        final Uri autoClickUri = JsonConverter.parseUri(urlWithDeviceId, Uri.EMPTY);
        
        final PausePayload clickPayload = Payload.createWithUri(PayloadType.Click, appContext.getFirstRunTime(), sdkContext.getInstallStore().getInstallId(), TimeUtil.now(), autoClickUri);
        // The click is only queued here; sending happens wherever the clicks queue is drained.
        sdkContext.getClicksQueue().add(clickPayload);
    }
}
