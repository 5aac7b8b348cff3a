/*
 * Contract for persisted session window state: counters, times, a paused flag and an optional
 * pause payload. Each value is read and written through a getter and setter pair, and the state is
 * loaded from storage on a worker thread.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import app.payload.PausePayload;

/**
 * Stores session window state.
 */
@AnyThread
public interface SessionWindowState extends Loadable {
    /**
     * Null when no pause payload is held.
     */
    @Nullable
    PausePayload getPausePayload();

    int getWindowActiveCount();

    long getWindowCount();

    long getWindowStartTimeMillis();

    long getWindowUptimeMillis();

    boolean isWindowPaused();

    void setPausePayload(@Nullable PausePayload pausePayload);

    void setWindowActiveCount(int i);

    void setWindowCount(long j);

    void setWindowPaused(boolean z);

    void setWindowStartTimeMillis(long j);

    void setWindowUptimeMillis(long j);
}
