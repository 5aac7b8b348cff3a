/*
 * Builds TrackerInfo values; outside the package this is the way to make one, since the
 * constructor is package-private.
 */
package app.tracker;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes TrackerInfo values.
 */
public final class TrackerInfoFactory {

    private TrackerInfoFactory() {}

    @NonNull
    public static TrackerInfo create(@NonNull String platform, @NonNull String version, @NonNull String buildSuffix,
                                     @NonNull List<String> modules, @NonNull List<String> features) {
        // Both lists are copied, so later changes to the caller's lists do not reach the built
        // info.
        return new TrackerInfo(platform, version, buildSuffix, new ArrayList<>(modules), new ArrayList<>(features));
    }

    @NonNull
    public static TrackerInfo createEmpty() {
        // The empty info uses immutable empty lists.
        return new TrackerInfo("", "", "", Collections.<String>emptyList(), Collections.<String>emptyList());
    }
}
