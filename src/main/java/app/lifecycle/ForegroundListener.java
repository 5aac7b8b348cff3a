package app.lifecycle;

import android.app.Activity;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Interface for the receipt of foreground state events.
 */
@AnyThread
public interface ForegroundListener {
    /**
     * Triggered whenever the foreground state changes.
     *
     * @param isForeground True when becoming in the foreground; False when into background.
     */
    @WorkerThread
    void onForegroundChanged(boolean isForeground);

    /**
     * Triggered when an activity resumes, passing the resumed activity.
     *
     * @param activity The resumed activity.
     */
    @WorkerThread
    void onActivityResumed(@NonNull Activity activity);
}
