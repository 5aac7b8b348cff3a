package app.lifecycle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Interface for the source of foreground states.
 */
@AnyThread
public interface ForegroundSource {
    /**
     * Is the caller in the foreground state.
     *
     * @return {@code True} if the app is in the foreground. {@code False} otherwise.
     */
    boolean isForeground();

    /**
     * Add a listener to receive foreground events.
     *
     * @param foregroundListener The listener.
     */
    void addListener(@NonNull ForegroundListener foregroundListener);
}
