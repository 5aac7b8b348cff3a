package app.dispatch;

import androidx.annotation.NonNull;

import dispatch.Dispatcher;

/**
 * Hands out the dispatcher the tracker's work runs on.
 */
public interface DispatcherProvider {

    @NonNull Dispatcher getDispatcher();
}
