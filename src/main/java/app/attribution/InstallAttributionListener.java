package app.attribution;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.observer.ChangeType;

/**
 * Told when the stored install attribution changes.
 */
public interface InstallAttributionListener {

    @WorkerThread
    void onInstallAttributionUpdated(@NonNull AttributionSource attributionSource, @NonNull ChangeType changeType);
}
