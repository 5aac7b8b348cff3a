package storage;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.JsonStore;

/**
 * A persistent key-value file the tracker's stores keep their fields in.
 */
@AnyThread
public interface KeyValueStorage {

    @Nullable String getString(@NonNull String key, @Nullable String def);

    void putString(@NonNull String key, @NonNull String value);

    long getLong(@NonNull String key, long def);

    void putLong(@NonNull String key, long value);

    int getInt(@NonNull String key, int def);

    void putInt(@NonNull String key, int value);

    boolean getBoolean(@NonNull String key, boolean def);

    void putBoolean(@NonNull String key, boolean value);

    /** The stored object, or (createIfMissing) an empty one, else null. */
    @Nullable JsonStore getJsonStore(@NonNull String key, boolean createIfMissing);

    void putJsonStore(@NonNull String key, @NonNull JsonStore value);

    void remove(@NonNull String key);
}
