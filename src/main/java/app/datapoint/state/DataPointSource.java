/*
 * Subclasses fill values through set, or through collect, which runs just before each read.
 * retrieveDataPoints copies each held value into a payload's data store. It skips excluded names
 * and, for payloads other than Init, install-only names. The values store is the lock for every
 * read and write.
 */
package app.datapoint.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Value;
import app.task.TrackerRequest;
import com.kochava.tracker.payload.internal.PayloadType;

import java.util.List;

/**
 * A data-point source holding its values by data-point name. Excluded names are never put, and
 * install-only names only into Init payloads.
 */
public abstract class DataPointSource implements PageView {

    /**
     * Also serves as the lock for every change to itself, in this class and in subclasses.
     */
    @NonNull public final JsonStore values = JsonStoreImpl.createEmpty();

    /** Sets the data point, or removes it for a null value. */
    public final void set(@Nullable final String name, @Nullable final Object value) {
        // A null name is ignored.
        if (name == null) return;
        synchronized (values) {
            if (value == null) {
                values.remove(name);
            } else if (value instanceof JsonStore) {
                values.putJsonStore(name, (JsonStore) value);
            } else if (value instanceof app.json.reflect.ArrayValue) {
                values.putArray(name, (app.json.reflect.ArrayValue) value);
            } else if (value instanceof Value) {
                values.putValue(name, (Value) value);
            } else if (value instanceof Boolean) {
                values.putBoolean(name, (Boolean) value);
            } else if (value instanceof Long) {
                // Long and Integer are kept apart, so a long stays a long and an int stays an int.
                values.putLong(name, (Long) value);
            } else if (value instanceof Integer) {
                values.putInt(name, (Integer) value);
            } else {
                values.putString(name, String.valueOf(value));
            }
        }
    }

    /** Adds values this source works out when a payload is built (none by default). */
    public void collect(@NonNull final Context context, @NonNull final TrackerRequest task) {
    }

    @Override
    public void retrieveDataPoints(@NonNull Context context, @NonNull TrackerRequest task, boolean addPayloadToTask,
                                   boolean sendingEnabled, @NonNull List<String> allowedKeys, @NonNull List<String> excludedKeys,
                                   @NonNull List<String> installOnlyKeys, @NonNull List<String> identityLinkKeys,
                                   @NonNull JsonStore envelope, @NonNull JsonStore data) {
        // collect runs before the lock is taken; its own set calls lock values one at a time.
        collect(context, task);
        synchronized (values) {
            for (final String name : values.keys()) {
                // Checked against the excludedKeys list passed in, so a name in that list never
                // reaches data.
                if (excludedKeys.contains(name)) continue;
                // A name in installOnlyKeys reaches an Init payload but is skipped for any other
                // type.
                if (task.getPayloadType() != PayloadType.Init && installOnlyKeys.contains(name)) continue;
                final Value value = values.getValue(name, false);
                // Nothing is written when getValue gives null.
                if (value != null) data.putValue(name, value);
            }
        }
    }
}
