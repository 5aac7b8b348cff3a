/*
 * Holds a fixed set of install-time values behind the InstallContext interface so other code can
 * read them from any thread. The static create method forwards its arguments to the public
 * constructor, which copies them into public final fields. Each getter returns its field
 * unchanged, except getReferrer, which chooses between the two stored referrers. Every field is
 * final and assigned once in the constructor, so an instance does not change after it is built.
 */
package app.privacy;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.TrackerInfo;
import dispatch.Dispatcher;

@AnyThread
public final class InstallContextImpl
        implements InstallContext
{
    @NonNull public final PrivacyStateManager privacyManager;
    @NonNull public final Dispatcher taskRunner;
    @Nullable public final TrackerInfo trackerInfo;
    @NonNull public final String appToken;
    public final long firstRunTime;
    @NonNull public final String instanceId;
    @NonNull public final String deviceId;
    @NonNull public final Context context;
    /**
     * May be null, in which case getReferrer can return null when the instant-app referrer is not
     * chosen.
     */
    @Nullable public final String defaultReferrer;
    /**
     * A non-null value here is what makes hasInstantAppReferrer return true.
     */
    @Nullable public final String instantAppReferrer;
    @Nullable public final String installId;
    /**
     * Used together with hasInstantAppReferrer in getReferrer. While this is false, a non-null
     * instantAppReferrer is ignored.
     */
    public final boolean instantApp;


    /**
     * Creates a new install context interface.
     *
     * @param installReferrer     The current install referrer.
     * @param installAttributionId The current install attribution id.
     * @param firstRunTime         The first run time.
     * @param instanceId           The instance id.
     * @param deviceId             The device id.
     * @param context              The application context.
     * @return A new install context interface.
     */
    @NonNull
    public static InstallContext create(
            long firstRunTime,
            long firstInstallTime,
            @NonNull final Context context,
            @Nullable final String installReferrer,
            @Nullable final String instantAppInstallReferrer,
            @Nullable final String installAttributionId,
            @NonNull final Dispatcher taskRunner,
            @NonNull final String deviceId,
            @NonNull final String appToken,
            @NonNull final String instanceId,
            final boolean instantApp,
            @NonNull final String appGuid,
            @NonNull final PrivacyStateManager privacyManager,
            @Nullable final TrackerInfo trackerInfo)
    {
        // Adds nothing beyond the constructor: the arguments are passed through in the same order,
        // so callers may use either one.
        return new InstallContextImpl(
                firstRunTime,
                firstInstallTime,
                context,
                installReferrer,
                instantAppInstallReferrer,
                installAttributionId,
                taskRunner,
                deviceId,
                appToken,
                instanceId,
                instantApp,
                appGuid,
                privacyManager,
                trackerInfo);
    }

    /**
     * Argument order matters. firstRunTime and firstInstallTime are adjacent longs, and several
     * String parameters share one type, so swapped arguments compile without error and land in the
     * wrong fields.
     */
    public InstallContextImpl(
            long firstRunTime,
            long firstInstallTime,
            @NonNull final Context context,
            @Nullable final String installReferrer,
            @Nullable final String instantAppInstallReferrer,
            @Nullable final String installAttributionId,
            @NonNull final Dispatcher taskRunner,
            @NonNull final String deviceId,
            @NonNull final String appToken,
            @NonNull final String instanceId,
            final boolean instantApp,
            @NonNull final String appGuid,
            @NonNull final PrivacyStateManager privacyManager,
            @Nullable final TrackerInfo trackerInfo)
    {
        this.firstRunTime = firstRunTime;
        this.context = context;
        // The install referrer is kept as the fallback that getReferrer returns unless the
        // instant-app case applies.
        this.defaultReferrer = installReferrer;
        this.instantAppReferrer = instantAppInstallReferrer;
        this.installId = installAttributionId;
        this.taskRunner = taskRunner;
        this.deviceId = deviceId;
        this.instanceId = instanceId;
        this.instantApp = instantApp;
        this.appToken = appToken;
        this.privacyManager = privacyManager;
        this.trackerInfo = trackerInfo;
    }

    @Override
    @NonNull
    public PrivacyStateManager getPrivacyManager()
    {
        return privacyManager;
    }

    @Override
    @NonNull
    public Dispatcher getTaskRunner()
    {
        return taskRunner;
    }

    @Override
    @Nullable
    public TrackerInfo getTrackerInfo()
    {
        return trackerInfo;
    }

    @Override
    @NonNull
    public String getAppToken()
    {
        return appToken;
    }

    @Override
    @Nullable
    public String getReferrer()
    {
        // Both conditions must hold to return the instant-app referrer. Example: instantApp true
        // with a non-null instantAppReferrer returns instantAppReferrer. instantApp false, or
        // instantAppReferrer null, returns defaultReferrer, which may itself be null.
        return (hasInstantAppReferrer() && isInstantApp()) ? instantAppReferrer : defaultReferrer;
    }

    @Override
    @Nullable
    public String getInstallId()
    {
        return installId;
    }

    @Override
    public long getFirstRunTime()
    {
        return firstRunTime;
    }

    @Override
    @NonNull
    public String getInstanceId()
    {
        return instanceId;
    }

    @Override
    public boolean hasInstantAppReferrer()
    {
        // Only checks for null; the content of the referrer is not inspected.
        return instantAppReferrer != null;
    }

    @Override
    @NonNull
    public String getDeviceId()
    {
        return deviceId;
    }

    @Override
    @NonNull
    public Context getContext()
    {
        return context;
    }

    @Override
    public boolean isInstantApp()
    {
        return instantApp;
    }
}
