/*
 * Holds, as a JsonStore, the deeplink an instant app was opened with. create builds it from a
 * destination, a URI and a timestamp under the keys destination, uri and time. fromJson restores
 * it from stored JSON through copy(), and getData also returns copy() rather than the held store.
 */
package com.kochava.tracker.deeplinks.internal;

import androidx.annotation.NonNull;

import app.deeplink.job.ResponseProvider;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;

/**
 * The deeplink an instant app was opened with, kept so the full app's install can report it:
 * {destination, uri, time}.
 */
public final class InstantAppDeeplink implements ResponseProvider {

    @NonNull public final JsonStore json;

    InstantAppDeeplink(@NonNull final JsonStore json) {
        this.json = json;
    }

    @NonNull
    public static ResponseProvider fromJson(@NonNull final JsonStore json) {
        return new InstantAppDeeplink(json.copy());
    }

    @NonNull
    public static ResponseProvider create(@NonNull final String destination, @NonNull final String uri, final long timestamp) {
        final JsonStore json = JsonStoreImpl.createEmpty();
        json.putString("destination", destination);
        json.putString("uri", uri);
        json.putLong("time", timestamp);
        return new InstantAppDeeplink(json);
    }

    @NonNull
    @Override
    public JsonStore getData() {
        return json.copy();
    }
}
