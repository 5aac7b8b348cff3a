/*
 * Keeps the install's identity, times and flags in memory. Each setter writes its key to storage
 * at once, and restore reloads the values. Every accessor is synchronized on the instance. Until
 * restore runs, the device id is the empty string and firstLaunch is false. toJson includes only
 * the generated id, install id, the two times and the tracking flag; the advertising id, override
 * and instant-app flag are left out.
 */
package app.install;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import storage.KeyValueStorage;

import java.util.UUID;

/**
 * The install's identity and times, kept under "main.*" keys. The first load makes the tracker's
 * device id; that start counts as the first launch.
 */
public final class InstallDetailsStore extends BaseStore implements InstallDetails {

    /**
     * Creation time of this store. It seeds a new device id and is the default first-seen time.
     */
    public final long createdAtMillis;
    @Nullable private String installId;
    /**
     * Empty string until restore fills it.
     */
    @NonNull private String kochavaId = "";
    @Nullable private String advertisingId;
    @Nullable private String deviceIdOverride;
    private long firstSeenMillis;
    private long updateTimeMillis;
    /**
     * On by default, the same default restore reads.
     */
    private boolean trackingEnabled = true;
    private boolean firstLaunch;
    private boolean instantApp;

    public InstallDetailsStore(@NonNull final KeyValueStorage keyValueStorage, final long createdAtMillis) {
        super(keyValueStorage);
        this.createdAtMillis = createdAtMillis;
    }

    @WorkerThread
    @Override
    public synchronized void restore() {
        final String storedId = store.getString("main.kochava_device_id", null);
        firstLaunch = storedId == null;
        if (storedId == null) {
            // A new id is KA, then the creation millis, then a random UUID with its dashes
            // removed. For example, createdAtMillis 5000 gives KA5000 followed by 32 hex digits.
            kochavaId = "KA" + createdAtMillis + UUID.randomUUID().toString().replace("-", "");
            // Written at once, so the next restore finds it and reports that start as not the
            // first launch.
            store.putString("main.kochava_device_id", kochavaId);
        } else {
            kochavaId = storedId;
        }
        installId = store.getString("main.install_id", null);
        advertisingId = store.getString("main.advertising_id", null);
        deviceIdOverride = store.getString("main.device_id_override", null);
        // A missing first-seen time falls back to the creation time.
        firstSeenMillis = store.getLong("main.first_seen_millis", createdAtMillis);
        // When the value read equals the creation time, it is written back, so later starts keep
        // this first value instead of their own creation time. A stored value that happens to be
        // equal is rewritten unchanged.
        if (firstSeenMillis == createdAtMillis) store.putLong("main.first_seen_millis", createdAtMillis);
        updateTimeMillis = store.getLong("main.update_time_millis", 0L);
        trackingEnabled = store.getBoolean("main.tracking_enabled", true);
        instantApp = store.getBoolean("main.instant_app", false);
    }

    @Nullable @Override public synchronized String getInstallId() { return installId; }

    @Override
    public synchronized void setInstallId(@NonNull final String installId) {
        this.installId = installId;
        store.putString("main.install_id", installId);
    }

    @Override public synchronized long getFirstSeenMillis() { return firstSeenMillis; }

    @Override
    public synchronized void setInstallTimeMillis(final long firstSeenTimeMillis) {
        this.firstSeenMillis = firstSeenTimeMillis;
        store.putLong("main.first_seen_millis", firstSeenTimeMillis);
    }

    @Override public synchronized long getUpdateTimeMillis() { return updateTimeMillis; }

    @Override
    public synchronized void setUpdateTimeMillis(final long updateTimeMillis) {
        this.updateTimeMillis = updateTimeMillis;
        store.putLong("main.update_time_millis", updateTimeMillis);
    }

    @Override public synchronized boolean isTrackingEnabled() { return trackingEnabled; }

    @Override
    public synchronized void setTrackingEnabled(final boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        store.putBoolean("main.tracking_enabled", trackingEnabled);
    }

    @Override
    public synchronized void setAdvertisingId(@Nullable final String deviceId) {
        this.advertisingId = deviceId;
        // Null removes the key rather than storing it, so restore reads the default null back.
        if (deviceId == null) store.remove("main.advertising_id"); else store.putString("main.advertising_id", deviceId);
    }

    @Override public synchronized boolean hasAdvertisingId() { return advertisingId != null; }

    /**
     * Returns the advertising id, not the generated KA id that getKochavaId returns.
     */
    @Nullable @Override public synchronized String getDeviceId() { return advertisingId; }

    @Override
    public synchronized void setSessionId(@Nullable final String sessionId) {
        // The session id and the referrer token are only written to storage. No field holds them,
        // and restore does not read them back.
        if (sessionId == null) store.remove("main.session_id"); else store.putString("main.session_id", sessionId);
    }

    @Override
    public synchronized void setReferrerToken(@NonNull final String referrerToken) {
        store.putString("main.referrer_token", referrerToken);
    }

    /**
     * True only on the start whose restore generated a new id.
     */
    @Override public synchronized boolean isFirstLaunch() { return firstLaunch; }

    @NonNull @Override public synchronized String getKochavaId() { return kochavaId; }

    @Nullable @Override public synchronized String getDeviceIdOverride() { return deviceIdOverride; }

    @Override public synchronized boolean isInstantApp() { return instantApp; }

    @Override
    public synchronized void setInstantApp(final boolean instantApp) {
        this.instantApp = instantApp;
        store.putBoolean("main.instant_app", instantApp);
    }

    @NonNull
    @Override
    public synchronized String toJson() {
        final JsonStore json = JsonStoreImpl.createEmpty();
        json.putString("kochava_device_id", kochavaId);
        if (installId != null) json.putString("install_id", installId);
        json.putLong("first_seen_millis", firstSeenMillis);
        json.putLong("update_time_millis", updateTimeMillis);
        json.putBoolean("tracking_enabled", trackingEnabled);
        return json.toString();
    }
}
