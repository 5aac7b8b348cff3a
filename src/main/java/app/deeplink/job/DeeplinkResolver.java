/*
 * Entry point for resolving a deeplink path within a timeout, reporting the outcome to the given
 * listener.
 */
package app.deeplink.job;

import app.deeplink.callback.DeeplinkListener;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@AnyThread
public interface DeeplinkResolver
{
    @WorkerThread
    void resolveDeeplink(@NonNull final String path, final long timeout, @NonNull final DeeplinkListener listener);
}
