package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.privacy.internal.PrivacyState;

/**
 * Provides a way to notify when the privacy state value changes.
 */
@AnyThread
public interface PrivacyStateListener
{
    /**
     * Invoked on privacy state change.
     *
     * @param privacyState The new privacy state.
     */
    @WorkerThread
    void onPrivacyStateChanged(PrivacyState privacyState);
}
