package util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wall-clock helpers for the tracker: milliseconds now, seconds for logs and payloads.
 */
public final class TimeUtil {

    private TimeUtil() {}

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Seconds (to the millisecond) from startMillis until now, e.g. 1.25. */
    public static double secondsSince(final long startMillis) {
        return toSeconds(now() - startMillis);
    }

    /** A duration in milliseconds as seconds, e.g. 1250 gives 1.25. */
    public static double toSeconds(final long millis) {
        return millis / 1000.0;
    }

    /** Epoch milliseconds as whole epoch seconds, the form payloads carry. */
    public static long toTimestamp(final long millis) {
        return millis / 1000L;
    }

    /** The date in UTC, ISO 8601. */
    @NonNull
    public static String formatDate(@NonNull final Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
