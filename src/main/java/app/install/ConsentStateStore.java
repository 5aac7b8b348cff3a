/*
 * Keeps the privacy consent state and its time in fields mirrored to key-value storage under two
 * keys. restore() reads both back, falling back to NOT_ANSWERED and the constructor's default
 * time. Each setter updates its field and writes its key at once. All access is synchronized on
 * the instance.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import storage.KeyValueStorage;

import com.kochava.tracker.privacy.internal.PrivacyState;

@AnyThread
public final class ConsentStateStore extends BaseStore implements ConsentState {
    public long consentStateTimeMillis = 0L;
    @NonNull
    public PrivacyState consentState = PrivacyState.NOT_ANSWERED;
    /**
     * Time used when no consent time is stored; restore() persists it on first read, so it stays
     * fixed afterwards.
     */
    public final long defaultTimeMillis;

    public ConsentStateStore(@NonNull KeyValueStorage keyValueStorage, long defaultTimeMillis) {
        super(keyValueStorage);
        this.defaultTimeMillis = defaultTimeMillis;
    }

    @Override // app.install.BaseStore
    @WorkerThread
    public final synchronized void restore() {
        // A missing key falls back to the NOT_ANSWERED value string, and fromValue turns the
        // stored string back into the enum.
        this.consentState = PrivacyState.fromValue(this.store.getString("privacy.consent_state", PrivacyState.NOT_ANSWERED.value));
        // For example, with defaultTimeMillis 1000 and no stored key, j is 1000 and is written. A
        // later instance built with default 2000 then reads 1000, which differs from its default,
        // so nothing is written.
        long j = this.store.getLong("privacy.consent_state_time_millis", this.defaultTimeMillis);
        this.consentStateTimeMillis = j;
        // Persist the default time so later loads read the same value
        if (j == this.defaultTimeMillis) {
            this.store.putLong("privacy.consent_state_time_millis", j);
        }
    }

    @Override // app.install.ConsentState
    public final synchronized void setConsentState(@NonNull PrivacyState privacyState) {
        this.consentState = privacyState;
        this.store.putString("privacy.consent_state", privacyState.value);
    }

    @Override // app.install.ConsentState
    @NonNull
    public final synchronized PrivacyState getConsentState() {
        return this.consentState;
    }

    @Override // app.install.ConsentState
    public final synchronized long getConsentStateTimeMillis() {
        return this.consentStateTimeMillis;
    }

    @Override // app.install.ConsentState
    public final synchronized void setConsentStateTimeMillis(long j) {
        this.consentStateTimeMillis = j;
        this.store.putLong("privacy.consent_state_time_millis", j);
    }
}
