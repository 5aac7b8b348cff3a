/*
 * Builds the profile's queues and stores once, on a worker thread, from one shared key-value
 * storage, then hands them out through blocking getters. initialize creates every object without
 * holding a lock, then under this object's monitor assigns them, loads each store's persisted
 * state and, if tracking is enabled, starts install work. Each getter first waits for readiness
 * and then reads its field under the same monitor. A caller therefore never sees a partly assigned
 * set, or a store whose load has not run. createdAtMillis is fixed at construction and is passed
 * to two stores and to the install start.
 */
package app.install;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import dispatch.Dispatcher;
import queue.QueueFactory;
import queue.TaskQueue;
import storage.KeyValueStorage;
import storage.KeyValueStorageFactory;
import tracker.BaseTracker;

/**
 * Holds the profile's persisted stores and work queues. They are created on a
 * worker thread; each getter waits up to five seconds for that to finish.
 */
@AnyThread
public final class ProfileTracker
        extends BaseTracker
        implements ProfileContainer {

    /**
     * Only constructs the tracker; no store or queue exists until initialize runs.
     */
    @NonNull
    public static ProfileContainer create(
            @NonNull Context context,
            @NonNull Dispatcher dispatcher,
            long createdAtMillis) {
        return new ProfileTracker(context, dispatcher, createdAtMillis);
    }

    /**
     * Creation time supplied by the caller and passed unchanged to InstallDetailsStore,
     * ConsentStateStore and InstallStarter.start.
     */
    public final long createdAtMillis;

    /**
     * These twelve fields stay null until initialize assigns them, and are written only inside
     * synchronized(this); the getters read them under the same lock.
     */
    public InstallDetails installStore;
    public ConsentState clickStore;
    public InstallRequestState sessionStore;
    public InstallStore eventStore;
    public SessionWindowState identityStore;
    public ProfileStore profileStore;
    public TaskQueue tokenQueue;
    public TaskQueue eventsQueue;
    public TaskQueue updatesQueue;
    public TaskQueue identityLinkQueue;
    public TaskQueue sessionQueue;
    public TaskQueue clicksQueue;

    public ProfileTracker(
            @NonNull Context context,
            @NonNull Dispatcher dispatcher,
            long createdAtMillis) {
        // The base class keeps context and dispatcher, which initialize later reads when opening
        // storage and queues.
        super(context, dispatcher);

        this.createdAtMillis = createdAtMillis;
    }

    @NonNull
    @Override
    public final TaskQueue getTokenQueue() {
        // Waits for initialization first, then reads under the lock. Because the fields are not
        // volatile, the lock is what orders this read after initialize's writes. Every other
        // getter in the class follows this same pattern.
        awaitReady(5000L);
        synchronized (this) {
            return tokenQueue;
        }
    }

    @NonNull
    @Override
    public final TaskQueue getEventsQueue() {
        awaitReady(5000L);

        synchronized (this) {
            return eventsQueue;
        }
    }

    @NonNull
    @Override
    public final ProfileStore getProfileStore() {
        awaitReady(5000L);

        synchronized (this) {
            return profileStore;
        }
    }

    @NonNull
    @Override
    public final TaskQueue getIdentityLinkQueue() {
        awaitReady(5000L);

        synchronized (this) {
            return identityLinkQueue;
        }
    }

    @NonNull
    @Override
    public final TaskQueue getClicksQueue() {
        awaitReady(5000L);

        synchronized (this) {
            return clicksQueue;
        }
    }

    @NonNull
    @Override
    public final TaskQueue getSessionQueue() {
        awaitReady(5000L);

        synchronized (this) {
            return sessionQueue;
        }
    }

    @NonNull
    @Override
    public final TaskQueue getUpdatesQueue() {
        awaitReady(5000L);

        synchronized (this) {
            return updatesQueue;
        }
    }

    /**
     * All six stores share a single KeyValueStorage opened here, so they persist into the same
     * named storage. The queues are created separately, each under its own name.
     */
    @WorkerThread
    @Override
    public final void initialize() {

        final KeyValueStorage keyValueStorage =
                KeyValueStorageFactory.open(
                        context, dispatcher, "com.kochava.tracker.tracker.profile");

        // All queues and stores are built before the lock is taken, which keeps the locked section
        // limited to assignment, loading and the install start.
        final TaskQueue newEventsQueue =
                QueueFactory.createQueue(
                        context,
                        dispatcher,
                        "com.kochava.tracker.tracker.profile.events_queue",
                        100);

        final TaskQueue newUpdatesQueue =
                QueueFactory.createQueue(
                        context,
                        dispatcher,
                        "com.kochava.tracker.tracker.profile.updates_queue",
                        100);

        final TaskQueue newIdentityLinkQueue =
                QueueFactory.createQueue(
                        context,
                        dispatcher,
                        "com.kochava.tracker.tracker.profile.identitylink_queue",
                        100);

        final TaskQueue newTokenQueue =
                QueueFactory.createQueue(
                        context,
                        dispatcher,
                        "com.kochava.tracker.tracker.profile.token_queue",
                        100);

        final TaskQueue newSessionQueue =
                QueueFactory.createQueue(
                        context,
                        dispatcher,
                        "com.kochava.tracker.tracker.profile.session_queue",
                        100);

        final TaskQueue newClicksQueue =
                QueueFactory.createQueue(
                        context,
                        dispatcher,
                        "com.kochava.tracker.tracker.profile.clicks_queue",
                        100);

        // Only the install and consent stores receive createdAtMillis; the other four stores take
        // just the shared storage.
        final InstallDetailsStore newInstallStore =
                new InstallDetailsStore(keyValueStorage, createdAtMillis);

        final InstallRequestStore newSessionStore =
                new InstallRequestStore(keyValueStorage);

        final InstallStoreImpl newEventStore =
                new InstallStoreImpl(keyValueStorage);

        final SessionWindowStore newIdentityStore =
                new SessionWindowStore(keyValueStorage);

        final ProfileStoreImpl newProfileStore =
                new ProfileStoreImpl(keyValueStorage);

        final ConsentStateStore newClickStore =
                new ConsentStateStore(keyValueStorage, createdAtMillis);

        // All twelve fields are assigned in one locked block, so a getter sees either none of them
        // or all of them.
        synchronized (this) {
            this.eventsQueue = newEventsQueue;
            this.updatesQueue = newUpdatesQueue;
            this.identityLinkQueue = newIdentityLinkQueue;
            this.tokenQueue = newTokenQueue;
            this.sessionQueue = newSessionQueue;
            this.clicksQueue = newClicksQueue;

            this.installStore = newInstallStore;
            this.sessionStore = newSessionStore;
            this.eventStore = newEventStore;
            this.identityStore = newIdentityStore;
            this.profileStore = newProfileStore;
            this.clickStore = newClickStore;


            // Loading runs after assignment but still inside the lock. A getter reaching its
            // synchronized block while this runs blocks until the whole block, including the
            // install start, has finished, and so always receives an already loaded store.
            installStore.load();
            sessionStore.load();
            eventStore.load();
            identityStore.load();
            profileStore.load();
            clickStore.load();

            // This check follows installStore.load(), so it reads the persisted tracking flag.
            // When the flag is off, nothing is started and the stores simply remain loaded.
            if (installStore.isTrackingEnabled()) {
                InstallStarter.start(
                        context,
                        createdAtMillis,
                        installStore,
                        eventStore,
                        profileStore);
            }
        }
    }

    @NonNull
    @Override
    public final ConsentState getClickStore() {
        awaitReady(5000L);
        synchronized (this) {
            return clickStore;
        }
    }

    @NonNull
    @Override
    public final InstallDetails getInstallStore() {
        // Like every getter here, this can block twice: first in awaitReady, then on the monitor
        // while initialize is still loading.
        awaitReady(5000L);
        synchronized (this) {
            return installStore;
        }
    }

    @NonNull
    @Override
    public final SessionWindowState getIdentityStore() {
        awaitReady(5000L);
        synchronized (this) {
            return identityStore;
        }
    }

    @NonNull
    @Override
    public final InstallRequestState getSessionStore() {
        awaitReady(5000L);
        synchronized (this) {
            return sessionStore;
        }
    }

    @Override
    @NonNull
    public final InstallStore getEventStore() {
        awaitReady(5000L);
        synchronized (this) {
            return eventStore;
        }
    }
}
