package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.privacy.internal.DaaD00a_2;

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
    void onPrivacyStateChanged(DaaD00a_2 privacyState);
}
