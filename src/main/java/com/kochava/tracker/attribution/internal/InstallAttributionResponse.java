/*
 * Wraps a JsonStore holding install attribution and answers isAvailable and isReinstall by reading
 * boolean flags from it; either flag defaults to false when absent. The factories and both getters
 * go through copy() rather than handing out or keeping the caller's store itself. Only fromServer
 * sets the retrieved flag, so a response from empty, or from JSON stored without that flag,
 * reports not available.
 */
package com.kochava.tracker.attribution.internal;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import attribution.AttributionResponse;

/**
 * The install attribution as stored: {retrieved: bool, reinstall: bool, attribution: {...}, deferred_deeplink: {...}}; empty until the server has answered.
 */
public final class InstallAttributionResponse implements AttributionResponse {

    @NonNull public final JsonStore json;

    InstallAttributionResponse(@NonNull final JsonStore json) {
        this.json = json;
    }

    @NonNull
    public static AttributionResponse empty() {
        return new InstallAttributionResponse(JsonStoreImpl.createEmpty());
    }

    @NonNull
    public static AttributionResponse fromJson(@NonNull final JsonStore json) {
        return new InstallAttributionResponse(json.copy());
    }

    /** The server's answer to a get_attribution payload. */
    @NonNull
    public static AttributionResponse fromServer(@NonNull final JsonStore data) {
        // Copying before adding the flag leaves the caller's data store without it.
        final JsonStore json = data.copy();
        json.putBoolean("retrieved", true);
        return new InstallAttributionResponse(json);
    }

    @Override
    public boolean isAvailable() {
        return json.getBoolean("retrieved", false);
    }

    @Override
    public boolean isReinstall() {
        return json.getBoolean("reinstall", false);
    }

    @NonNull
    @Override
    public JsonStore getJson() {
        return json.copy();
    }

    @NonNull
    @Override
    public JsonStore toJson() {
        return json.copy();
    }
}
