/*
 * Keeps the engagement profile in memory and writes each change straight through to key-value
 * storage under "profile.*" keys. restore reads every field back from storage and then sets the
 * ready flag, so it is meant to run on a worker thread before the getters are relied on; until
 * then the fields hold their constructor defaults. Each setter updates its field and writes it to
 * storage at once. The shared id list is the exception: it is written only when setPushTime runs.
 * Every member is synchronized on the instance, so callers on different threads see one consistent
 * state.
 */
package app.install;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;
import storage.KeyValueStorage;

/**
 * The engagement profile: profile id and data, push token and state, the ids of push messages
 * already reported (shared store), and values merged into engagement payloads; "profile.*" keys.
 */
public final class ProfileStoreImpl extends BaseStore implements ProfileStore {

    @Nullable private String profileId;
    private boolean enabled;
    private boolean dirty;
    private boolean ready;
    @NonNull private JsonStore profile;
    @NonNull private JsonStore payloadStore;
    /**
     * Starts as an empty array, so getSharedStore never returns null, even before restore runs.
     */
    @NonNull private ArrayValue sharedStore = JsonArrayValue.create();
    @Nullable private String pushToken;
    private boolean pushEnabled;
    /**
     * Zero means no push request has been made; isPushRequested reports true only for a value
     * above zero.
     */
    private long pushTimeMillis;

    public ProfileStoreImpl(@NonNull final KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
        profile = app.json.reflect.JsonStoreImpl.createEmpty();
        payloadStore = app.json.reflect.JsonStoreImpl.createEmpty();
    }

    @WorkerThread
    @Override
    public synchronized void restore() {
        profileId = store.getString("profile.id", null);
        enabled = store.getBoolean("profile.enabled", true);
        dirty = store.getBoolean("profile.dirty", false);
        profile = store.getJsonStore("profile.data", true);
        payloadStore = store.getJsonStore("profile.payload_store", true);
        final JsonStore shared = store.getJsonStore("profile.shared", true);
        // The shared ids live as the "ids" array inside the stored "profile.shared" object; when
        // that array is missing, a fresh empty one is used.
        sharedStore = shared.getArray("ids", JsonArrayValue.create());
        pushToken = store.getString("profile.push_token", null);
        pushEnabled = store.getBoolean("profile.push_enabled", true);
        pushTimeMillis = store.getLong("profile.push_time_millis", 0L);
        // Set last, after all fields have been read from storage.
        ready = true;
    }

    @Override
    public synchronized void setProfileId(@Nullable final String profileIdString) {
        profileId = profileIdString;
        // A null id removes the key instead of storing a value, so the next restore falls back to
        // its null default.
        if (profileIdString == null) store.remove("profile.id"); else store.putString("profile.id", profileIdString);
    }

    @Nullable @Override public synchronized String getProfileId() { return profileId; }

    @Override
    public synchronized void setEnabled(final boolean isEnabled) {
        enabled = isEnabled;
        store.putBoolean("profile.enabled", isEnabled);
    }

    @Override public synchronized boolean isEnabled() { return enabled; }

    @Override
    public synchronized void setDirty(final boolean isDirty) {
        dirty = isDirty;
        store.putBoolean("profile.dirty", isDirty);
    }

    @Override public synchronized boolean isDirty() { return dirty; }

    @Override
    public synchronized void setProfile(@NonNull final JsonStore jsonStore) {
        profile = jsonStore;
        store.putJsonStore("profile.data", jsonStore);
    }

    @NonNull @Override public synchronized JsonStore getProfile() { return profile.copy(); }

    @Override
    public synchronized void setTimestamp(final long timestampAtSync) {
        // Only written to storage; no field holds it and restore does not read it back.
        store.putLong("profile.timestamp", timestampAtSync);
    }

    /** The live list; changes made to it are saved with the next push-time update. */
    @Override public synchronized ArrayValue getSharedStore() { return sharedStore; }

    @Override public synchronized boolean isReady() { return ready; }

    @Nullable @Override public synchronized String getPushToken() { return pushToken; }

    @Override
    public synchronized void setPushToken(@NonNull final String pushToken) {
        this.pushToken = pushToken;
        store.putString("profile.push_token", pushToken);
    }

    @Override public synchronized boolean isPushEnabled() { return pushEnabled; }

    @Override
    public synchronized void setPushEnabled(final boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        store.putBoolean("profile.push_enabled", pushEnabled);
    }

    @Override public synchronized boolean isPushRequested() { return pushTimeMillis > 0L; }

    @Override
    public synchronized void setPushTime(final long pushTimeMillis) {
        this.pushTimeMillis = pushTimeMillis;
        store.putLong("profile.push_time_millis", pushTimeMillis);
        // Reads the stored shared object, replaces its "ids" array with the in-memory list and
        // writes the object back, so any other keys in it are kept.
        final JsonStore shared = store.getJsonStore("profile.shared", true);
        shared.putArray("ids", sharedStore);
        store.putJsonStore("profile.shared", shared);
    }

    @NonNull @Override public synchronized JsonStore getPayloadStore() { return payloadStore.copy(); }

    @Override
    public synchronized void setPayloadStore(@NonNull final JsonStore payloadStore) {
        this.payloadStore = payloadStore;
        store.putJsonStore("profile.payload_store", payloadStore);
    }
}
