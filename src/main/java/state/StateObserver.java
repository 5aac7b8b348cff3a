package state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * A state property that is observed so that it can be checked whenever it changes.
 */
@AnyThread
public interface StateObserver
{
    /**
     * Callers must invoke this on the main thread; implementations may rely on that.
     */
    @UiThread
    void onStateChanged( final @NonNull Readiness readiness );
}
