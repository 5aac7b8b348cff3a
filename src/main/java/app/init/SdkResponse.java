/*
 * Wraps the stored init answer and reads it on demand. Each getter wraps a named part in a new
 * Section, and the Section answers flags, numbers, lists and URIs with fixed defaults when keys
 * are absent. Nothing is parsed or cached up front, so each call reads the wrapped store again.
 * toJson hands out a copy; the request store persists that copy.
 */
package app.init;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to the init payload, as stored. Shape (every part optional, defaults in
 * brackets): {"session"|"push"|"internal_logging"|"attribution": {"enabled" [true]},
 * "update": {"updates_enabled" [true]}, "config": {"url"}, "privacy": {"delay" [0], "count" [0],
 * "deny_datapoints": [], "deny_event_names": [], "local": {}, "gdpr": {"enabled" [false],
 * "required" [false]}}, "timing": {"count" [0], "level" [0]}, "sdk": {"disabled" [false]},
 * "install": {"min_timeout" [3000], "max_timeout" [30000], "attribution_enabled" [true]},
 * "endpoints": {"deeplink_url"}}.
 */
public final class SdkResponse {

    /**
     * The store is kept as passed, not copied, so later changes to it show through every Section
     * made from it.
     */
    @NonNull public final JsonStore json;

    public SdkResponse(@NonNull final JsonStore json) {
        this.json = json;
    }

    @NonNull
    public static SdkResponse empty() {
        return new SdkResponse(JsonStoreImpl.createEmpty());
    }

    @NonNull
    public JsonStore toJson() {
        return json.copy();
    }

    /**
     * Every top-level part gets enabledByDefault true. A new Section object is made on each call.
     */
    @NonNull private Section section(@NonNull final String key) { return new Section(json.getJsonStore(key, true), true); }

    @NonNull public Section getSessionFeature() { return section("session"); }
    @NonNull public Section getPushFeature() { return section("push"); }
    /**
     * getPushFeature and getPushConfig read the same part.
     */
    @NonNull public Section getPushConfig() { return section("push"); }
    @NonNull public Section getUpdateFeature() { return section("update"); }
    @NonNull public Section getInternalLoggingFeature() { return section("internal_logging"); }
    @NonNull public Section getAttributionFeature() { return section("attribution"); }
    @NonNull public Section getConfig() { return section("config"); }
    @NonNull public Section getPrivacy() { return section("privacy"); }
    @NonNull public Section getTiming() { return section("timing"); }
    @NonNull public Section getSdkSettings() { return section("sdk"); }
    @NonNull public Section getInstallSettings() { return section("install"); }
    @NonNull public Section getEndpoints() { return section("endpoints"); }

    /** One part of the response. */
    public static final class Section {
        @NonNull public final JsonStore json;
        /** What isEnabled answers when the part says nothing: features on, GDPR off. */
        public final boolean enabledByDefault;

        Section(@NonNull final JsonStore json, final boolean enabledByDefault) {
            this.json = json;
            this.enabledByDefault = enabledByDefault;
        }

        /**
         * Boolean.TRUE.equals turns a null result into false.
         */
        private boolean flag(String key, boolean def) { return Boolean.TRUE.equals(json.getBoolean(key, def)); }

        @NonNull
        private List<String> strings(String key) {
            final List<String> list = new ArrayList<>();
            // A missing key falls back to a newly created array value.
            final ArrayValue array = json.getArray(key, JsonArrayValue.create());
            for (int i = 0; i < array.length(); i++) {
                // Entries for which optString gives null are skipped; the others keep their order.
                final String item = array.optString(i, null);
                if (item != null) list.add(item);
            }
            return list;
        }

        /**
         * An absent enabled reads true for a top-level part and false for the gdpr part.
         */
        public boolean isEnabled() { return flag("enabled", enabledByDefault); }
        public boolean isUpdatesEnabled() { return flag("updates_enabled", true); }
        public boolean isRequired() { return flag("required", false); }
        public boolean isDisabled() { return flag("disabled", false); }
        public boolean isInstallAttributionEnabled() { return flag("attribution_enabled", true); }
        public String getUrl() { return json.getString("url", null); }
        public long getDelay() { return json.getLong("delay", 0L); }
        public int getCount() { return json.getInt("count", 0); }
        public int getLevel() { return json.getInt("level", 0); }
        public long getMinTimeout() { return json.getLong("min_timeout", 3000L); }
        public long getMaxTimeout() { return json.getLong("max_timeout", 30000L); }
        @NonNull public List<String> getDenyDatapoints() { return strings("deny_datapoints"); }
        @NonNull public List<String> getDenyEventNames() { return strings("deny_event_names"); }
        @NonNull public JsonStore getLocal() { return json.getJsonStore("local", true); }
        /**
         * The only Section built with enabledByDefault false, so GDPR is off unless the server
         * sends true.
         */
        @NonNull public Section getGdpr() { return new Section(json.getJsonStore("gdpr", true), false); }
        /**
         * An absent url parses the empty string, so callers get a Uri object rather than null.
         */
        @NonNull public Uri getDeeplinkUrl() { return Uri.parse(json.getString("deeplink_url", "")); }
    }
}
