/*
 * Declares access to one profile's six task queues and six persisted state objects, each getter
 * annotated non-null and usable from any thread, alongside the Tracker contract this interface
 * extends.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import queue.TaskQueue;
import tracker.Tracker;

@AnyThread
public interface ProfileContainer extends Tracker {
    @NonNull
    TaskQueue getTokenQueue();

    @NonNull
    TaskQueue getEventsQueue();

    @NonNull
    ProfileStore getProfileStore();

    @NonNull
    TaskQueue getIdentityLinkQueue();

    @NonNull
    TaskQueue getClicksQueue();

    @NonNull
    TaskQueue getSessionQueue();

    @NonNull
    TaskQueue getUpdatesQueue();

    @NonNull
    ConsentState getClickStore();

    @NonNull
    InstallDetails getInstallStore();

    @NonNull
    SessionWindowState getIdentityStore();

    @NonNull
    InstallRequestState getSessionStore();

    @NonNull
    InstallStore getEventStore();
}
