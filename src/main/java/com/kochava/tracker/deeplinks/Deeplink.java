package com.kochava.tracker.deeplinks;

import androidx.annotation.NonNull;

import app.deeplink.callback.DeeplinkResult;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;

/**
 * The result of resolving a deeplink: where it leads (the server's "deeplink" object, with its
 * "destination") and the path it was asked for ("" for a deferred deeplink).
 */
public final class Deeplink implements DeeplinkResult {

    @NonNull public final JsonStore raw;
    @NonNull public final String path;

    Deeplink(@NonNull final JsonStore raw, @NonNull final String path) {
        this.raw = raw;
        this.path = path;
    }

    @NonNull
    public static DeeplinkResult create(@NonNull final JsonStore raw, @NonNull final String path) {
        return new Deeplink(raw, path);
    }

    @NonNull
    public static DeeplinkResult empty() {
        return new Deeplink(JsonStoreImpl.createEmpty(), "");
    }

    @NonNull
    public String getDestination() {
        return raw.getString("destination", "");
    }
}
