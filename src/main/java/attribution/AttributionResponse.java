package attribution;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;

/**
 * The install attribution the server returned: whether it has been retrieved, whether the install is a reinstall, and the raw result.
 */
public interface AttributionResponse {

    boolean isAvailable();

    boolean isReinstall();

    @NonNull JsonStore getJson();

    /** The stored form. */
    @NonNull JsonStore toJson();
}
