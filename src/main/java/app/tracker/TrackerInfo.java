package app.tracker;

import androidx.annotation.NonNull;


import java.util.List;

/**
 * Which wrapper platform hosts the tracker (e.g. "unity 2.0"), as payloads report it; empty for a
 * plain Android app.
 */
public final class TrackerInfo {

    @NonNull public final String platform;
    @NonNull public final String version;
    @NonNull public final String buildSuffix;
    @NonNull public final List<String> modules;
    @NonNull public final List<String> features;

    TrackerInfo(@NonNull String platform, @NonNull String version, @NonNull String buildSuffix,
                @NonNull List<String> modules, @NonNull List<String> features) {
        this.platform = platform;
        this.version = version;
        this.buildSuffix = buildSuffix;
        this.modules = modules;
        this.features = features;
    }
}
