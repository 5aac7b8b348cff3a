package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.tracker.privacy.internal.PrivacyState;

import app.callback.Callback;
import app.privacy.settings.PrivacyModule;
import app.cache.Cache;

import java.util.List;
import java.util.Map;

/**
 * Holds the privacy and consent state for the tracker instance.
 */
@AnyThread
public interface PrivacyStateManager
{
    /**
     * Sets whether or not consent was given.
     *
     * @param granted True if consent was given, otherwise false.
     */
    void setConsent(boolean granted);

    /**
     * Returns the callback executor.
     *
     * @return The callback executor.
     */
    @NonNull
    Cache getCallbackExecutor();

    /**
     * Sets the current privacy state.
     *
     * @param privacyState The new privacy state.
     */
    void setPrivacyState(@NonNull final PrivacyState privacyState);

    /**
     * Sets an optional status listener.
     * @param listener The status listener, or null to clear it.
     */
    void setStatusListener(@Nullable final Callback listener);

    /**
     * Gets the current privacy state.
     *
     * @return The current privacy state.
     */
    @NonNull
    PrivacyState getPrivacyState();

    /**
     * Returns the I/O executor.
     *
     * @return The I/O executor.
     */
    @NonNull
    Cache getIoExecutor();

    /**
     * Returns true if consent has been given, otherwise returns false.
     *
     * @return True if consent has been given, otherwise returns false.
     */
    boolean isConsentGranted();

    /**
     * Returns true if the consent question has been answered, otherwise false.
     *
     * @return True if the consent question has been answered, otherwise false.
     */
    boolean hasConsentAnswer();

    /**
     * Adds a privacy manager observer.
     *
     * @param observer The privacy manager observer.
     */
    void addPrivacyObserver(@NonNull final PrivacyObserver observer);

    /**
     * Returns true if ready, otherwise false.
     *
     * @return True if ready, otherwise false.
     */
    boolean isReady();

    /**
     * Adds a new privacy manager state listener.
     *
     * @param listener The state change listener.
     */
    void addPrivacyListener(@NonNull final PrivacyStateListener listener);

    /**
     * Gets the listener for status callbacks.
     *
     * @return The listener for status callbacks, or null if not set.
     */
    @Nullable
    Callback getStatusListener();

    /**
     * Adds a new consent manager state listener for consent state changes.
     *
     * @param listener The consent manager state listener for consent state changes.
     */
    void addConsentListener(@NonNull final ConsentChangeListener listener);

    /**
     * Returns true if GDPR is applicable, otherwise false.
     *
     * @return True if GDPR is applicable, otherwise false.
     */
    boolean isGdprApplicable();

    /**
     * Sets whether or not debug mode is enabled. Disabled by default.
     *
     * @param isDebugMode True if debug mode is enabled, otherwise false.
     */
    void setDebugMode(final boolean isDebugMode);

    /**
     * Gets the flags.
     *
     * @return the flags.
     */
    @NonNull
    Map<String, Boolean> getFlags();

    /**
     * Returns true if debug mode is enabled, otherwise returns false.
     *
     * @return True if debug mode is enabled, otherwise returns false.
     */
    boolean isDebugMode();

    /**
     * Gets the list of modules.
     *
     * @return The list of modules.
     */
    @NonNull
    List<PrivacyModule> getModules();

    /**
     * Marks the manager as ready.
     */
    void markReady();

    /**
     * Saves the manager's changes.
     */
    void save();

    /**
     * Adds a settings observer.
     *
     * @param object The settings observer.
     */
    void addSettingsObserver(@NonNull SettingsObserver object);
}
