package app.json.reflect;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

/**
 * Object used to store other objects.
 * <p>
 * This is backed by a {@link JSONObject}.
 * @see JSONObject
 */
@AnyThread
public interface JsonStore {
    /**
     * Set int
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putInt(@NonNull String key, int value);

    /**
     * Clear all values in this store
     */
    void clear();

    /**
     * Remove by key
     * @param key key to remove
     * @return true if a value was removed, otherwise false
     */
    boolean remove(@NonNull String key);

    /**
     * Set long
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putLong(@NonNull String key, long value);

    /**
     * Set json store
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putJsonStore(@NonNull String key, @NonNull JsonStore value);

    /**
     * Get json store if exists
     * @param key key to get from
     * @param force forwarded to the conversion of the stored value
     * @return json store
     */
    @Nullable
    JsonStore getJsonStore(@NonNull String key, boolean force);

    /**
     * Get json array if exists
     * @param key key to get from
     * @param force forwarded to the conversion of the stored value
     * @return array value
     */
    @Nullable
    ArrayValue getJsonArray(@NonNull String key, boolean force);

    /**
     * Get long value for key
     * @param key key to get from
     * @param def default value to return on failure
     * @return long value
     */
    @Nullable
    Long getLong(@NonNull String key, @Nullable Long def);

    /**
     * Set boolean
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putBoolean(@NonNull String key, boolean value);

    /**
     * Set string
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putString(@NonNull String key, @NonNull String value);

    /**
     * Check if a key exists
     * @param key key to lookup
     * @return true if exists, otherwise false
     */
    boolean has(@NonNull String key);

    /**
     * Get string value of key
     * @param key key to get value from
     * @param def default value to return on failure
     * @return string
     */
    @Nullable
    String getString(@NonNull String key, @Nullable String def);

    /**
     * @return json as pretty printed string
     */
    @NonNull
    String toPrettyString();

    /**
     * Get int value of key
     * @param key key to get value from
     * @param def default value to return on failure
     * @return integer
     */
    @Nullable
    Integer getInt(@NonNull String key, @Nullable Integer def);

    /**
     * Get boolean value of key
     * @param key key to get value from
     * @param def default value to return on failure
     * @return boolean
     */
    @Nullable
    Boolean getBoolean(@NonNull String key, @Nullable Boolean def);

    /**
     * Copy json store
     * @return copied json store
     */
    @NonNull
    JsonStore copy();

    /**
     * Put all values from other json store to this one
     * @param other json store to put values from
     */
    void putAll(@NonNull JsonStore other);

    /**
     * Get difference of key and values between this store and other given store
     * @param other json store to compare against
     * @return entries of the other store whose values differ from this store
     */
    @NonNull
    JsonStore difference(@NonNull JsonStore other);

    /**
     * Get value of key
     * @param key key to get from
     * @param force if true, convert null value to 'null' variant
     * @return value
     */
    @Nullable
    Value getValue(@NonNull String key, boolean force);

    /**
     * Get array value
     * @param key key to fetch from
     * @param def default value to return on failure
     * @return array value
     */
    @Nullable
    ArrayValue getArray(@NonNull String key, @Nullable ArrayValue def);

    /**
     * @return unwrapped store backing
     */
    @NonNull
    JSONObject unwrap();

    /**
     * Set value
     * @param key key to insert into
     * @param value value to set
     * @return true on success, false on failure
     */
    boolean putValue(@NonNull String key, @NonNull Value value);

    /**
     * Checks whether the value stored under key equals the given value.
     * If the given value is a {@link Value}, the stored value is wrapped
     * as a variant before comparing.
     */
    boolean matches(@NonNull String key, @NonNull Object value);

    /**
     * @return this as value
     */
    @NonNull
    Value asValue();

    /**
     * Get float
     * @param key key to get from
     * @param def default value to return on failure
     * @return float
     */
    @Nullable
    Float getFloat(@NonNull String key, @Nullable Float def);

    /**
     * Get double
     * @param key key to get from
     * @param def default value to return on failure
     * @return double
     */
    @Nullable
    Double getDouble(@NonNull String key, @Nullable Double def);

    /**
     * Set double
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putDouble(@NonNull String key, double value);

    /**
     * Set array value
     * @param key key to insert into
     * @param value array to insert
     * @return true on success, false on failure
     */
    boolean putArray(@NonNull String key, @NonNull ArrayValue value);

    /**
     * Set float
     * @param key key to insert into
     * @param value value to insert
     * @return true on success, false on failure
     */
    boolean putFloat(@NonNull String key, float value);

    /**
     * Get keys in store
     * @return keys
     */
    List<String> keys();

    /**
     * Get amount of keys in json store
     * @return length
     */
    int length();

    /**
     * Invoke toString() on internal json object.
     * if internal json object returns null on toString, return an empty json object instead.
     * @see JSONObject#toString()
     * @return string object backing this store.
     */
    @NonNull
    @Override
    String toString();
}
