/*
 * Keeps session window state in fields that mirror keys in key-value storage. restore() reloads
 * every field, using zero, false or null when nothing is stored. Each setter writes its field and
 * the matching key immediately, so memory and storage agree after any setter call. Getters return
 * only the in-memory copy, so before restore() runs they return the field defaults. Every method
 * is synchronized on the instance.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.json.reflect.JsonStore;
import storage.KeyValueStorage;
import app.payload.PausePayload;

import com.kochava.tracker.payload.internal.Payload;

/**
 * Stores session window data in a {@link KeyValueStorage}.
 */
@AnyThread
public final class SessionWindowStore extends BaseStore implements SessionWindowState {
    /**
     * The fields are public, but writing one directly bypasses both the lock and storage; only the
     * setters persist.
     */
    public long windowCount;
    public long windowStartTimeMillis;
    public long windowUptimeMillis = 0L;
    public boolean windowPaused = false;
    public int windowActiveCount = 0;
    @Nullable
    public PausePayload pausePayload = null;

    /**
     * Values stay zero until restore() replaces them with stored ones.
     */
    public SessionWindowStore(@NonNull KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
        this.windowCount = 0L;
        this.windowStartTimeMillis = 0L;
    }

    @Override // app.install.BaseStore
    @WorkerThread
    public final synchronized void restore() {
        JsonStore jsonObject = this.store.getJsonStore("session.pause_payload", false);
        // When no JSON object comes back, the payload is null; otherwise Payload.fromJson rebuilds
        // it from the stored JSON.
        this.pausePayload = jsonObject != null ? Payload.fromJson(jsonObject) : null;
        // The window count key has no session prefix, unlike the other keys. Renaming any of these
        // keys would make restore() fall back to defaults for values already stored.
        this.windowCount = this.store.getLong("window_count", 0L);
        this.windowStartTimeMillis = this.store.getLong("session.window_start_time_millis", 0L);
        // The paused flag is persisted under the pause-sent key, so setWindowPaused and restore()
        // must keep using the same name.
        this.windowPaused = this.store.getBoolean("session.window_pause_sent", Boolean.FALSE);
        this.windowUptimeMillis = this.store.getLong("session.window_uptime_millis", 0L);
        this.windowActiveCount = this.store.getInt("session.window_state_active_count", 0);
    }

    @Override // app.install.SessionWindowState
    public final synchronized void setWindowPaused(boolean z) {
        this.windowPaused = z;
        this.store.putBoolean("session.window_pause_sent", z);
    }

    @Override // app.install.SessionWindowState
    public final synchronized void setWindowStartTimeMillis(long j) {
        this.windowStartTimeMillis = j;
        this.store.putLong("session.window_start_time_millis", j);
    }

    @Override // app.install.SessionWindowState
    public final synchronized void setWindowCount(long j) {
        this.windowCount = j;
        this.store.putLong("window_count", j);
    }

    @Override // app.install.SessionWindowState
    public final synchronized long getWindowUptimeMillis() {
        return this.windowUptimeMillis;
    }

    @Override // app.install.SessionWindowState
    public final synchronized void setWindowActiveCount(int i) {
        this.windowActiveCount = i;
        this.store.putInt("session.window_state_active_count", i);
    }

    @Override // app.install.SessionWindowState
    public final synchronized int getWindowActiveCount() {
        return this.windowActiveCount;
    }

    @Override // app.install.SessionWindowState
    public final synchronized long getWindowCount() {
        return this.windowCount;
    }

    @Override // app.install.SessionWindowState
    public final synchronized boolean isWindowPaused() {
        return this.windowPaused;
    }

    @Override // app.install.SessionWindowState
    @Nullable
    public final synchronized PausePayload getPausePayload() {
        return this.pausePayload;
    }

    @Override // app.install.SessionWindowState
    public final synchronized void setPausePayload(@Nullable PausePayload pausePayload) {
        this.pausePayload = pausePayload;
        // A null payload removes the key instead of storing an empty value, so no stale payload
        // remains in storage.
        if (pausePayload != null) {
            this.store.putJsonStore("session.pause_payload", pausePayload.toJson());
        } else {
            this.store.remove("session.pause_payload");
        }
    }

    @Override // app.install.SessionWindowState
    public final synchronized long getWindowStartTimeMillis() {
        return this.windowStartTimeMillis;
    }

    @Override // app.install.SessionWindowState
    public final synchronized void setWindowUptimeMillis(long j) {
        this.windowUptimeMillis = j;
        this.store.putLong("session.window_uptime_millis", j);
    }
}
