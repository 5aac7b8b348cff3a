package app.privacy;

import androidx.annotation.AnyThread;

/**
 * Observer that can be registered with the privacy manager.
 */
@AnyThread
public interface PrivacyObserver
{
    /** Whether GDPR applies has changed. */
    void onGdprChanged();
}
