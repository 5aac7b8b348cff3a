/*
 * Builds SDK identity values from a fixed build timestamp plus optional platform details. While
 * platform or platformVersion is null, it falls back to base forms. All getters synchronize on the
 * instance.
 */
package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.TrackerInfo;
import app.tracker.TrackerInfoFactory;
import util.TimeUtil;

import java.util.Collections;
import java.util.Date;

@AnyThread
public final class SdkDetailsImpl
        implements SdkDetails
{
    @Nullable public String platform = null;
    @Nullable public String platformVersion = null;
    @Nullable public String buildSuffix = null;

    @NonNull
    public static SdkDetails create()
    {
        return new SdkDetailsImpl();
    }

    public SdkDetailsImpl()
    {
    }

    @Override
    @NonNull
    public synchronized String getBuildDate()
    {
        // Formats a fixed millisecond timestamp, so the date is the same on every call. A non-null
        // buildSuffix is appended in parentheses: for example, a suffix of b gives the date
        // followed by " (b)".
        final String date = TimeUtil.formatDate(new Date(1652824915638L));
        if (buildSuffix == null)
        {
            return date;
        }
        return date + " (" + buildSuffix + ")";
    }

    @Override
    @NonNull
    public synchronized String getUserAgent()
    {
        // Both platform values are required. With only one of them set, the plain user agent is
        // returned.
        if (platform == null || platformVersion == null)
        {
            return "AndroidTracker 4.1.0";
        }
        return "AndroidTracker 4.1.0 (" + platform + " " + platformVersion + ")";
    }

    @Override
    @NonNull
    public synchronized TrackerInfo getTrackerInfo()
    {
        if (platform == null || platformVersion == null)
        {
            return TrackerInfoFactory.createEmpty();
        }

        // A null buildSuffix is passed as an empty string, and both list arguments are empty.
        return TrackerInfoFactory.create(platform,
                                         platformVersion,
                                         buildSuffix == null ? "" : buildSuffix,
                                         Collections.<String>emptyList(),
                                         Collections.<String>emptyList());
    }
}
