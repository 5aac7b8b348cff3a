package app.privacy.settings;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;

import java.util.List;

/**
 * The privacy profiles in force: each named profile blocks its data-point keys while its flag is
 * on. Built in: "_alat" (app limits ad tracking), "_dlat" (device limits ad tracking), "_gdpr"
 * (GDPR required and no consent). The server adds profiles ("local") and the app its own modules.
 */
public interface PrivacySettings {

    /** The handler is told (on the primary thread) when the blocked keys or GDPR change. */
    void addAllowedDataPoint(@NonNull PrivacyStateHandler handler);

    /** Keys the server explicitly allows ("allow" in its local settings); empty allows all. */
    @NonNull List<String> getAllowedKeys();

    /** Keys blocked by the profiles whose flag is on. */
    @NonNull List<String> getBlockedKeys();

    boolean isGdprApplicable();

    /** The server's settings: {"allow": [keys], "profiles": {name: [keys]}}. */
    void setLocal(@NonNull JsonStore local);

    void putBoolean(@NonNull String name, boolean enabled);

    void addModule(@NonNull PrivacyModule module);
}
