/*
 * Writes data points into the inherited values by key through set, and reads two of them back
 * under the values lock. Callbacks are stored as their JSON form. A null argument reaches set as
 * null. removeValue and removeKey both call set with null.
 */
package app.datapoint.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.DataPointCallback;
import app.json.reflect.JsonStore;
import app.json.reflect.Value;
import app.referrer.HuaweiReferrer2;

/**
 * The writer's data points: identifiers, times, referrers and flags the tracker writes by name.
 */
public final class DataPointWriterImpl extends DataPointSource implements DataPointWriter {

    /**
     * A null callback passes null to set; toJson is only called on a present callback.
     */
    @Override public void setPayloadCallback(@Nullable HuaweiReferrer2 callback) { set("huawei_referrer", callback == null ? null : callback.toJson()); }
    @Override public void setDataPointCallback(@Nullable DataPointCallback callback) { set("install_referrer", callback == null ? null : callback.toJson()); }
    @Override public void putIntValue(@Nullable String key, @Nullable Integer value) { set(key, value); }
    @Override public void putBooleanValue(@Nullable String key, @Nullable Boolean value) { set(key, value); }
    /**
     * The stored flag is the inverse of allow: true stores false, false stores true, and null
     * stays null.
     */
    @Override public void setFlag(@Nullable Boolean allow) { set("app_limit_tracking", allow == null ? null : !allow); }
    @Override public void putBooleanFlag(@Nullable String key, @Nullable Boolean value) { set(key, value); }
    @Override public void removeValue(@Nullable String key) { set(key, null); }
    @Override public void removeKey(@Nullable String key) { set(key, null); }
    @Override public void putBooleanSetting(@Nullable String key, @Nullable Boolean value) { set(key, value); }
    @Override public void putValue(@Nullable String key, @Nullable Object value) { set(key, value); }

    @Override
    public void putArray(@Nullable JsonStore jsonStore) {
        // A null store does nothing. Keys whose value comes back null are skipped, so they never
        // reach set.
        if (jsonStore == null) return;
        for (final String key : jsonStore.keys()) {
            final Value value = jsonStore.getValue(key, false);
            if (value != null) set(key, value);
        }
    }

    /** Ready once the tracker has written the device id. */
    @Override
    public boolean isReady() {
        // Locks on values so the check does not run in the middle of a change made by another
        // thread holding the same lock.
        synchronized (values) {
            return values.has("device_id");
        }
    }

    @Override
    public boolean isDeviceLimitAdTracking() {
        synchronized (values) {
            // Boolean.TRUE.equals makes anything but a stored true, including a null result,
            // answer false.
            return Boolean.TRUE.equals(values.getBoolean("device_limit_tracking", false));
        }
    }
}
