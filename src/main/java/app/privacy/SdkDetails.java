/*
 * Reports the SDK build date, user-agent string and tracker info for the running build.
 */
package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.tracker.TrackerInfo;

/**
 * Provides details about the SDK build.
 */
@AnyThread
public interface SdkDetails
{
    @NonNull
    String getBuildDate();

    @NonNull
    String getUserAgent();

    @NonNull
    TrackerInfo getTrackerInfo();
}
