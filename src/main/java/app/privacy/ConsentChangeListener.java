package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * Provides a way to notify when the consent value changes.
 */
@AnyThread
public interface ConsentChangeListener
{
    /**
     * Invoked on consent change.
     *
     * @param consentGranted The new value for consent. True if granted, otherwise false.
     */
    @WorkerThread
    void onConsentChanged(boolean consentGranted);
}
