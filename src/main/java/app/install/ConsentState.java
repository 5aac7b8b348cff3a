/*
 * Contract for reading and writing a privacy consent state and the time attached to it, loaded
 * from storage on a worker thread.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.tracker.privacy.internal.PrivacyState;

/**
 * Stores the privacy consent state.
 */
@AnyThread
public interface ConsentState extends Loadable {
    @NonNull
    PrivacyState getConsentState();

    long getConsentStateTimeMillis();

    void setConsentState(@NonNull PrivacyState privacyState);

    void setConsentStateTimeMillis(long j);
}
