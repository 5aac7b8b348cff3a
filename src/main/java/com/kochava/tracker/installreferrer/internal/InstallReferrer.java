/*
 * Holds the install referrer record as a JsonStore. empty builds one with nothing in it, fromJson
 * keeps copy() of stored JSON, and toJson returns copy() on every call, so the wrapped store is
 * never the one passed in or handed out.
 */
package com.kochava.tracker.installreferrer.internal;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.callback.DataPointCallback;

/**
 * Stored install referrer: the JSON it was read from.
 */
public final class InstallReferrer implements DataPointCallback {

    @NonNull public final JsonStore json;

    InstallReferrer(@NonNull final JsonStore json) {
        this.json = json;
    }

    @NonNull
    public static DataPointCallback empty() {
        return new InstallReferrer(JsonStoreImpl.createEmpty());
    }

    @NonNull
    public static DataPointCallback fromJson(@NonNull final JsonStore json) {
        return new InstallReferrer(json.copy());
    }

    @NonNull
    @Override
    public JsonStore toJson() {
        return json.copy();
    }
}
