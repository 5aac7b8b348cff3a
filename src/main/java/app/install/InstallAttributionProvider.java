package app.install;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import state.StateObserver;

/**
 * Fetches the install attribution from the server; the observer is told on the main thread once
 * the request has finished (answered or failed).
 */
public interface InstallAttributionProvider {

    @WorkerThread
    void enqueueRetrieveAttribution(@NonNull StateObserver callback);
}
