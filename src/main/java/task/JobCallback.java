package task;

import androidx.annotation.NonNull;

/**
 * Told when a task's run has ended: normally, or by a throw.
 */
public interface JobCallback {

    void onTimerFired(boolean completedNormally, @NonNull Cancelable cancelable);
}
