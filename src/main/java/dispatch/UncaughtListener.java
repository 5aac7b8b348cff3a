/*
 * Receives a Throwable caught from dispatched work, with its thread.
 */
package dispatch;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public interface UncaughtListener
{
    void onUncaughtException( @NonNull final Thread thread,
                              @NonNull final Throwable throwable
    );
}
