package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.json.reflect.JsonStore;

/**
 * The session manager: follows the app between foreground and background, sends session
 * begin/end payloads, and tells other payloads which session state they were made in.
 */
public interface PayloadInfo {

    @WorkerThread
    void start();

    /** While muted, no session payloads are sent. */
    @WorkerThread
    void setMuted(boolean muted);

    /** "foreground" or "background". */
    @NonNull String getPayloadSource();

    /** The number of the current session window. */
    @NonNull String getPayloadVersion();

    /** The window's counters: window_count, active_count, uptime_millis. */
    @NonNull JsonStore getPayloadFlags();
}
