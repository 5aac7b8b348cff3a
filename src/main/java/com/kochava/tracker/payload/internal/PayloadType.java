package com.kochava.tracker.payload.internal;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;

/**
 * The kinds of payload the tracker sends, each to its own path under the endpoint named by the
 * system property {@value #ENDPOINT_PROPERTY} (e.g. "http://127.0.0.1:8089/tracker"). Without
 * that property every URL is empty and nothing is sent.
 */
@AnyThread
public enum PayloadType {
    Init("init"),
    Install("install"),
    Update("update"),
    SessionBegin("session_begin"),
    SessionEnd("session_end"),
    PushTokenAdd("push_token_add"),
    PushTokenRemove("push_token_remove"),
    InternalLogging("internal_logging"),
    GetAttribution("get_attribution"),
    Smartlink("smartlink"),
    Click("click"),
    Event("event");

    public static final String ENDPOINT_PROPERTY = "tracker.endpoint";

    /** The server's logging level from its init response (0 = default). */
    public static volatile int serverLogLevel = 0;

    @NonNull public final String action;

    /** Fed in from the session store and read back to be persisted there (TrackerController.startInitJob). */
    @NonNull private JsonStore payload = JsonStoreImpl.createEmpty();
    private int flags;
    private long time;

    PayloadType(@NonNull final String action) {
        this.action = action;
    }

    public static void setServerLogLevel(final int level) {
        serverLogLevel = level;
    }

    public void DaaDD0a(@NonNull final JsonStore payload, final int flags, final long time) {
        this.payload = payload;
        this.flags = flags;
        this.time = time;
    }

    @NonNull
    public JsonStore DaaD0a() {
        return payload;
    }

    public int DaaD0aD() {
        return flags;
    }

    public long DaaDD0D() {
        return time;
    }

    /** Where this payload is sent, or Uri.EMPTY when no endpoint is set. */
    @NonNull
    public Uri getUrl() {
        final String base = System.getProperty(ENDPOINT_PROPERTY);
        if (base == null || base.trim().isEmpty()) return Uri.EMPTY;
        return Uri.parse(base.trim()).buildUpon().appendPath(action).build();
    }
}
