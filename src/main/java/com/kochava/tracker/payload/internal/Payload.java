package com.kochava.tracker.payload.internal;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.payload.PausePayload;

/**
 * Makes tracker payloads: new ones, and ones read back from their stored JSON.
 */
public final class Payload {

    private Payload() {}

    /** A stored payload; one of an unknown action reads back as an Init payload. */
    @NonNull
    public static PausePayload fromJson(@NonNull final JsonStore json) {
        PayloadType type = PayloadType.Init;
        final String action = json.getString("action", "");
        for (PayloadType candidate : PayloadType.values()) {
            if (candidate.action.equals(action)) type = candidate;
        }
        return new PausePayload(type, json.getLong("first_run_time", 0L), json.getString("install_id", null),
                json.getLong("created_at", 0L), json.getJsonStore("data", true));
    }

    /** A payload carrying the session's source, version and flags. */
    @NonNull
    public static PausePayload create(@NonNull PayloadType type, long firstRunTime, @Nullable String installId, long now,
                                      @Nullable String source, @Nullable String version, @Nullable JsonStore flags) {
        final JsonStore data = JsonStoreImpl.createEmpty();
        if (source != null) data.putString("state", source);
        if (version != null) data.putString("state_version", version);
        if (flags != null) data.putJsonStore("state_flags", flags);
        return new PausePayload(type, firstRunTime, installId, now, data);
    }

    /** A click or smartlink payload for uri. */
    @NonNull
    public static PausePayload createWithUri(@NonNull PayloadType type, long firstRunTime, @Nullable String installId, long now, @NonNull Uri uri) {
        final JsonStore data = JsonStoreImpl.createEmpty();
        data.putString("uri", uri.toString());
        return new PausePayload(type, firstRunTime, installId, now, data);
    }
}
