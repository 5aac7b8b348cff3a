package app.install;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;

/**
 * What the tracker knew about the install when it last started (app version, build, install time), kept to detect updates.
 */
public interface LastInstallInfo {

    /** The stored form. */
    @NonNull JsonStore toJson();
}
