package app.cache;

import app.json.reflect.JsonStore;
import app.json.reflect.Value;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Manipulates key-value cache.
 */
@AnyThread
public interface Cache
{
    /**
     * Adding a listener that is already registered does not register it twice.
     */
    void addListener(@NonNull CacheListener listener);

    /**
     * @param key   The key
     * @param value The value: string, int, long, or a non-empty JSON object or array.
     * @return True if the entry was stored; false if the value is invalid, already stored under the key, or the maximum size was reached for a new key.
     */
    boolean put(@NonNull String key, @NonNull Value value);

    @NonNull
    JsonStore getSnapshot();

    boolean hasEntries();

    @Nullable
    Value get(@NonNull String key);

    /**
     * Replaces all current entries with those of source.
     */
    void restore(@NonNull JsonStore source);
}
