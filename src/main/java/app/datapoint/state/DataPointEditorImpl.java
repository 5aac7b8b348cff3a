/*
 * Implements the editor on top of the values store of DataPointSource. Single-value setters go
 * through set, where null removes the entry. The list methods go through addTo and removeFrom,
 * which keep string arrays under names such as keys and identity_keys. Both helpers hold the
 * values lock for the whole read-change-write.
 */
package app.datapoint.state;

import androidx.annotation.Nullable;

import app.deeplink.job.ResponseProvider;
import app.install.LastInstallInfo;
import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;

/**
 * The editor's data points: the lists of keys the app asked to add or keep out, the last install,
 * the instant-app deeplink and the push token, each under its data-point name.
 */
public final class DataPointEditorImpl extends DataPointSource implements DataPointEditor {

    /**
     * Reads the list, or a new empty one, appends the key and writes the list back, all under the
     * lock, so two concurrent adds can't overwrite each other. A null key is ignored.
     */
    private void addTo(final String list, @Nullable final String key) {
        if (key == null) return;
        synchronized (values) {
            final ArrayValue array = values.getArray(list, JsonArrayValue.create());
            array.putString(key, true);
            values.putArray(list, array);
        }
    }

    /**
     * Rebuilds the list without each entry equal to key: ["a","b","a"] with key "a" becomes ["b"].
     * Null entries are dropped too, and a missing list stays missing.
     */
    private void removeFrom(final String list, @Nullable final String key) {
        if (key == null) return;
        synchronized (values) {
            final ArrayValue array = values.getArray(list, null);
            if (array == null) return;
            final ArrayValue kept = JsonArrayValue.create();
            for (int i = 0; i < array.length(); i++) {
                final String item = array.optString(i, null);
                if (item != null && !item.equals(key)) kept.putString(item, true);
            }
            values.putArray(list, kept);
        }
    }

    /**
     * Removing is set with a null value.
     */
    @Override public void removeDataPoint(@Nullable String dataPoint) { set(dataPoint, null); }
    /**
     * Stored as a long through the Long branch of set.
     */
    @Override public void setTimestamp(long dpValue) { set("timestamp", dpValue); }
    @Override public void addKey(@Nullable String key) { addTo("keys", key); }
    @Override public void setPayloadArray(@Nullable JsonStore jsonStore) { set("payload", jsonStore); }
    @Override public void removeIdentityKey(@Nullable String key) { removeFrom("identity_keys", key); }
    @Override public void removeExcludedKey(@Nullable String key) { removeFrom("excluded_keys", key); }
    @Override public void addBlockedName(@Nullable String value) { addTo("blocked_names", value); }
    @Override public void addIdentityKey(@Nullable String key) { addTo("identity_keys", key); }
    @Override public void addExcludedKey(@Nullable String key) { addTo("excluded_keys", key); }
    /**
     * Stored in the JSON form of the install info; null clears last_install.
     */
    @Override public void setPayloadHandler(@Nullable LastInstallInfo dataCallback) { set("last_install", dataCallback == null ? null : dataCallback.toJson()); }
    /**
     * Null clears instant_app_deeplink.
     */
    @Override public void setDataPointRequest(@Nullable ResponseProvider pollRequest) { set("instant_app_deeplink", pollRequest == null ? null : pollRequest.getData()); }
    @Override public void addInstallKey(@Nullable String key) { addTo("install_keys", key); }
    @Override public void addOnlyInstallKey(@Nullable String key) { addTo("install_only_keys", key); }
    /**
     * Kept as the array's string form, not as an array.
     */
    @Override public void setPayloadObject(@Nullable ArrayValue dataElement) { set("payload_object", dataElement == null ? null : dataElement.toString()); }
    /**
     * Writes the same payload name as setPayloadArray, so whichever of the two is called last
     * wins; this one stores what copy() returns.
     */
    @Override public void setPayloadArrayCopy(@Nullable JsonStore jsonStore) { set("payload", jsonStore == null ? null : jsonStore.copy()); }
    @Override public void setPushToken(@Nullable String token) { set("push_token", token); }
}
