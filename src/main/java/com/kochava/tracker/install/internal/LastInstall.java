/*
 * Holds the last-install record as a bare JsonStore. empty starts with no data, fromJson keeps
 * copy() of the given store, and toJson hands back copy() each call rather than the held store.
 */
package com.kochava.tracker.install.internal;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.install.LastInstallInfo;

/**
 * Stored LastInstallInfo: the JSON it was read from.
 */
public final class LastInstall implements LastInstallInfo {

    @NonNull public final JsonStore json;

    LastInstall(@NonNull final JsonStore json) {
        this.json = json;
    }

    @NonNull
    public static LastInstallInfo empty() {
        return new LastInstall(JsonStoreImpl.createEmpty());
    }

    @NonNull
    public static LastInstallInfo fromJson(@NonNull final JsonStore json) {
        return new LastInstall(json.copy());
    }

    @NonNull
    @Override
    public JsonStore toJson() {
        return json.copy();
    }
}
