/*
 * Keeps the consent answer, privacy state, debug flag and ready flag for one tracker instance in
 * memory, and tells registered listeners when consent or privacy state changes. Getters and
 * setters synchronize on the instance, while the add methods rely on synchronized lists instead.
 * When a setter changes a value, it hands the notification to the dispatcher through postToPrimary
 * instead of calling listeners itself. It skips the notification when the value is unchanged. Two
 * memory caches, built from the same dispatcher and size parameters, are exposed as the I/O and
 * callback executors. Nothing is persisted, so every value starts over with each new instance.
 */
package app.privacy;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.tracker.privacy.internal.PrivacyState;

import app.callback.Callback;
import app.privacy.settings.PrivacyModule;
import app.cache.Cache;
import app.cache.MemoryCache;
import util.JsonConverter;
import dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@AnyThread
public final class PrivacyStateManagerImpl implements PrivacyStateManager
{
    /**
     * These lists are wrapped with Collections.synchronizedList so the unsynchronized add methods
     * can change them from any thread. Each single list call is guarded by the list's own lock.
     */
    @NonNull public final List<PrivacyObserver> observers = Collections.synchronizedList(new ArrayList<PrivacyObserver>());
    @NonNull public final List<ConsentChangeListener> consentListeners = Collections.synchronizedList(new ArrayList<ConsentChangeListener>());
    @NonNull public final List<SettingsObserver> settingsObservers = Collections.synchronizedList(new ArrayList<SettingsObserver>());
    @NonNull public final List<PrivacyStateListener> privacyListeners = Collections.synchronizedList(new ArrayList<PrivacyStateListener>());
    @NonNull public final List<PrivacyModule> modules;
    @NonNull public final Map<String, Boolean> flags;
    /**
     * Starts at a count of 1, so one markReady call is enough for isReady to report true. Later
     * calls leave the count at zero.
     */
    @NonNull public CountDownLatch readyLatch = new CountDownLatch(1);
    @Nullable public Callback statusListener = null;

    // Shared values
    public boolean debugMode = false;
    /**
     * Returned by getPrivacyState until setPrivacyState stores a different value.
     */
    @NonNull public PrivacyState state = PrivacyState.NOT_ANSWERED;
    @NonNull public final Dispatcher taskRunner;
    /**
     * Both Booleans use null to mean no value yet. The getters read null as false, and
     * hasConsentAnswer uses it to tell an unanswered consent apart from a refused one.
     */
    @Nullable public Boolean gdprApplies;
    @Nullable public Boolean consent;

    // Helper values
    @NonNull public final Cache ioExecutor;
    @NonNull public final Cache callbackExecutor;

    /**
     * Creates a privacy manager.
     *
     * @param taskRunner The task runner.
     * @param executorMaxSize The first size parameter for the caches.
     * @param executorMaxCapacity The second size parameter for the caches.
     * @return A new privacy manager.
     */
    @NonNull
    public static PrivacyStateManager create(@NonNull final Dispatcher taskRunner,
                                             final int executorMaxSize,
                                             final int executorMaxCapacity)
    {
        return new PrivacyStateManagerImpl(taskRunner, executorMaxSize, executorMaxCapacity);
    }

    public PrivacyStateManagerImpl(
        @NonNull final Dispatcher taskRunner,
        final int executorMaxSize,
        final int executorMaxCapacity)
    {
        this.taskRunner = taskRunner;
        modules = new ArrayList<>();
        flags = new HashMap<>();
        gdprApplies = null;
        consent = null;
        // Both executors receive the same dispatcher and identical size parameters, but they are
        // separate instances.
        ioExecutor = MemoryCache.create(taskRunner, executorMaxSize, executorMaxCapacity);
        callbackExecutor = MemoryCache.create(taskRunner, executorMaxSize, executorMaxCapacity);
    }

    @Override
    public synchronized void markReady()
    {
        readyLatch.countDown();
    }

    @Override
    public void save()
    {
        // The privacy state is held in memory only: there is nothing to write.
    }

    @Override
    public synchronized boolean isReady()
    {
        return readyLatch.getCount() == 0;
    }

    @Override
    public void addPrivacyObserver(@NonNull final PrivacyObserver object)
    {
        // Removing first keeps one entry per object (by equals) and moves a re-added object to the
        // end of the list. The other three add methods follow the same pattern.
        observers.remove(object);
        observers.add(object);
    }

    @Override
    public void addSettingsObserver(@NonNull final SettingsObserver object)
    {
        settingsObservers.remove(object);
        settingsObservers.add(object);
    }

    @Override
    public void addConsentListener(@NonNull final ConsentChangeListener listener)
    {
        consentListeners.remove(listener);
        consentListeners.add(listener);
    }

    @Override
    public void addPrivacyListener(@NonNull final PrivacyStateListener listener)
    {
        privacyListeners.remove(listener);
        privacyListeners.add(listener);
    }

    @Override
    @NonNull
    public synchronized List<PrivacyModule> getModules()
    {
        // Returns a new list on each call, so callers can change the result without touching the
        // internal list, which the constructor creates empty.
        return new ArrayList<>(modules);
    }

    @Override
    @NonNull
    public synchronized Map<String, Boolean> getFlags()
    {
        return new HashMap<>(flags);
    }

    @Override
    public synchronized void setDebugMode(final boolean isDebugMode)
    {
        debugMode = isDebugMode;
    }

    @Override
    public synchronized boolean isDebugMode()
    {
        return debugMode;
    }

    @Override
    public synchronized boolean isGdprApplicable()
    {
        // Unboxing a null gdprApplies would throw, so the null check maps an unknown value to
        // false.
        return gdprApplies != null ? gdprApplies : false;
    }

    /**
     * The first call always stores a value and notifies, because consent starts null. Example:
     * from null, setConsent(false) stores false and notifies with false. A second
     * setConsent(false) returns early with no notification. setConsent(true) then stores true and
     * notifies with true. notifyConsentListeners runs while this method still holds the instance
     * lock.
     */
    @Override
    public synchronized void setConsent(final boolean granted)
    {
        // Consent is unchanged, do nothing
        if (consent != null && consent == granted) return;

        // Update state
        consent = granted;

        // Notify
        notifyConsentListeners(consent);
    }

    @Override
    public synchronized boolean hasConsentAnswer()
    {
        return consent != null;
    }

    @Override
    public synchronized boolean isConsentGranted()
    {
        return consent != null ? consent : false;
    }

    @Override
    @NonNull
    public synchronized PrivacyState getPrivacyState()
    {
        return state;
    }

    /**
     * Works like setConsent but has no unset case, since state starts at NOT_ANSWERED. The
     * comparison is by reference, so setting the current value posts nothing.
     */
    @Override
    public synchronized void setPrivacyState(@NonNull final PrivacyState state)
    {
        // Unchanged, do nothing.
        if (this.state == state) return;

        // Update state
        this.state = state;

        // Notify
        notifyPrivacyListeners(state);
    }

    @Override
    @Nullable
    public synchronized Callback getStatusListener()
    {
        return statusListener;
    }

    /**
     * Unlike the other setters, this notifies nobody; the listener is only read back through
     * getStatusListener.
     */
    @Override
    public synchronized void setStatusListener(@Nullable final Callback listener)
    {
        // Update state
        statusListener = listener;
    }

    @Override
    @NonNull
    public synchronized Cache getIoExecutor()
    {
        return ioExecutor;
    }

    @Override
    @NonNull
    public synchronized Cache getCallbackExecutor()
    {
        return callbackExecutor;
    }

    /**
     * Listeners receive the value passed in, not a later read of consent, so each posted task
     * reports the state as it was when that change was made. When no listener is registered,
     * nothing is posted to the dispatcher.
     */
    public void notifyConsentListeners(final boolean isGranted)
    {
        // Copy the listeners; if there are none, do nothing
        final List<ConsentChangeListener> listeners = JsonConverter.copyList(consentListeners);
        if (listeners.isEmpty()) return;

        // Notify
        taskRunner.postToPrimary(new Runnable()
        {
            @Override
            public void run()
            {
                // Listeners run one after another inside a single posted task, in list order, so a
                // listener that was re-added runs last.
                for (ConsentChangeListener listener : listeners)
                    listener.onConsentChanged(isGranted);
            }
        });
    }

    /**
     * Works like notifyConsentListeners for privacy state listeners. The state argument is
     * captured for the posted task, and an empty listener list posts nothing.
     */
    public void notifyPrivacyListeners(@NonNull final PrivacyState state)
    {
        // Copy the listeners; if there are none, do nothing
        final List<PrivacyStateListener> listeners = JsonConverter.copyList(privacyListeners);
        if (listeners.isEmpty()) return;

        // Notify
        taskRunner.postToPrimary(new Runnable()
        {
            @Override
            public void run()
            {
                for (PrivacyStateListener listener : listeners)
                    listener.onPrivacyStateChanged(state);
            }
        });
    }
}
