/*
 * Holds the init request's times, attempt and retry counts, retry and ready flags, the server's
 * last answer, and the init payload, flags and time. Each setter updates its field and writes its
 * key at once, and restore reloads all ten fields. Until restore runs, fields keep their initial
 * zeros, false and empty stores. Each accessor is synchronized on the instance, but a run of
 * setters is not atomic as a group. The init job stores the response before it sets ready; if it
 * stops in between, ready stays false and canRun lets the job run again.
 */
package app.install;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.init.SdkResponse;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import storage.KeyValueStorage;

/**
 * The state of the init request and the server's last answer, kept under "init.*" keys.
 */
public final class InstallRequestStore extends BaseStore implements InstallRequestState {

    private long requestTimeMillis;
    private long responseTimeMillis;
    /**
     * Starts as an empty answer, so getResponse is never null, even before restore, and each
     * Section falls back to its defaults.
     */
    @NonNull private SdkResponse response = SdkResponse.empty();
    private int attemptCount;
    private int retryCount;
    private boolean retryRequired;
    private boolean ready;
    @NonNull private JsonStore initPayload = JsonStoreImpl.createEmpty();
    private int initFlags;
    private long initTime;

    public InstallRequestStore(@NonNull final KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
    }

    @WorkerThread
    @Override
    public synchronized void restore() {
        requestTimeMillis = store.getLong("init.request_time_millis", 0L);
        responseTimeMillis = store.getLong("init.response_time_millis", 0L);
        // Each restore wraps the stored answer in a new SdkResponse.
        response = new SdkResponse(store.getJsonStore("init.response", true));
        attemptCount = store.getInt("init.attempt_count", 0);
        retryCount = store.getInt("init.retry_count", 0);
        retryRequired = store.getBoolean("init.retry_required", false);
        ready = store.getBoolean("init.ready", false);
        initPayload = store.getJsonStore("init.payload", true);
        initFlags = store.getInt("init.flags", 0);
        initTime = store.getLong("init.time", 0L);
    }

    @Override public synchronized long getRequestTimeMillis() { return requestTimeMillis; }

    @Override
    public synchronized void setRequestTimeMillis(final long requestTimeMillis) {
        this.requestTimeMillis = requestTimeMillis;
        store.putLong("init.request_time_millis", requestTimeMillis);
    }

    public synchronized long getResponseTimeMillis() { return responseTimeMillis; }

    @Override
    public synchronized void setResponseTimeMillis(final long responseTimeMillis) {
        this.responseTimeMillis = responseTimeMillis;
        store.putLong("init.response_time_millis", responseTimeMillis);
    }

    @NonNull @Override public synchronized SdkResponse getResponse() { return response; }

    @Override
    public synchronized void setResponse(@NonNull final SdkResponse response) {
        this.response = response;
        // The saved form is a copy. Later changes to the response's wrapped store reach memory,
        // but not storage until setResponse runs again.
        store.putJsonStore("init.response", response.toJson());
    }

    @Override public synchronized int getAttemptCount() { return attemptCount; }

    @Override
    public synchronized void setAttemptCount(final int attemptCount) {
        this.attemptCount = attemptCount;
        // The init job sets this from its current attempt before sending, so a failed send still
        // leaves the count saved.
        store.putInt("init.attempt_count", attemptCount);
    }

    @Override public synchronized int getRetryCount() { return retryCount; }

    @Override
    public synchronized void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
        store.putInt("init.retry_count", retryCount);
    }

    @Override public synchronized boolean isRetryRequired() { return retryRequired; }

    @Override
    public synchronized void setRetryRequired(final boolean retryRequired) {
        this.retryRequired = retryRequired;
        store.putBoolean("init.retry_required", retryRequired);
    }

    @Override public synchronized boolean isReady() { return ready; }

    @Override
    public synchronized void setReady(final boolean ready) {
        this.ready = ready;
        store.putBoolean("init.ready", ready);
    }

    /**
     * Returns the live payload store, not a copy. Edits made to it stay in memory until
     * setInitPayload writes them.
     */
    @NonNull @Override public synchronized JsonStore getContext() { return initPayload; }

    @Override
    public synchronized void setInitPayload(@NonNull final JsonStore initPayload) {
        this.initPayload = initPayload;
        store.putJsonStore("init.payload", initPayload);
    }

    @Override public synchronized int getFlags() { return initFlags; }

    @Override
    public synchronized void setInitFlags(final int initFlags) {
        this.initFlags = initFlags;
        store.putInt("init.flags", initFlags);
    }

    /**
     * getSeed returns the stored init time set through setInitTime.
     */
    @Override public synchronized long getSeed() { return initTime; }

    @Override
    public synchronized void setInitTime(final long initTime) {
        this.initTime = initTime;
        store.putLong("init.time", initTime);
    }
}
