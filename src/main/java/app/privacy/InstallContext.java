package app.privacy;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.TrackerInfo;
import dispatch.Dispatcher;

/**
 * Provides datapoints from install.
 */
@AnyThread
public interface InstallContext
{
    /**
     * Gets the privacy manager for the tracker instance.
     *
     * @return The privacy manager for the tracker instance.
     */
    @NonNull PrivacyStateManager getPrivacyManager();

    /**
     * Gets the task runner for the tracker instance.
     *
     * @return The task runner for the tracker instance.
     */
    @NonNull Dispatcher getTaskRunner();

    /**
     * Gets the tracker info for the tracker instance.
     *
     * @return The tracker info for the tracker instance.
     */
    @Nullable TrackerInfo getTrackerInfo();

    /**
     * Gets the app guid.
     *
     * @return The app guid.
     */
    @NonNull String getAppToken();

    /**
     * Gets the install referrer.
     *
     * @return The install referrer.
     */
    @Nullable String getReferrer();

    /**
     * Gets the install attribution id.
     *
     * @return The install attribution id.
     */
    @Nullable String getInstallId();

    /**
     * Gets the first run time.
     *
     * @return The first run time.
     */
    long getFirstRunTime();

    /**
     * Gets the instance id.
     *
     * @return The instance id.
     */
    @NonNull String getInstanceId();

    /**
     * Returns {@code true} if there is an instant app referrer, otherwise {@code false}.
     *
     * @return {@code true} if there is an instant app referrer, otherwise {@code false}.
     */
    boolean hasInstantAppReferrer();

    /**
     * Gets the device id.
     *
     * @return The device id.
     */
    @NonNull String getDeviceId();

    /**
     * Gets the application context.
     *
     * @return The application context.
     */
    @NonNull Context getContext();

    /**
     * Returns {@code true} if running as an instant app, otherwise {@code false}.
     *
     * @return {@code true} if running as an instant app, otherwise {@code false}.
     */
    boolean isInstantApp();
}
