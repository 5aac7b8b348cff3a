/*
 * Wraps one JSONObject in a JsonStore whose public methods all lock on this instance. Each typed
 * put goes through putRaw, which converts the value with JsonConverter.toJson and turns any
 * exception into a false result. Each getter goes through getRaw, which looks the key up with opt
 * and converts the stored object with JsonConverter.fromJson; typed getters then pass that result
 * to a JsonConverter helper together with the caller's default. Comparison in difference and
 * equals is built on matches, and copy makes an independent store by serializing the backing
 * object and parsing the text again.
 */
package app.json.reflect;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import util.JsonConverter;

/**
 * Implementation of {@link JsonStore}
 */
@AnyThread
public final class JsonStoreImpl implements JsonStore {
    /**
     * Backing object shared by every method. The constructor stores the given instance as is, and
     * unwrap returns it as is, so callers holding it see and make changes directly.
     */
    @NonNull public final JSONObject json;

    public JsonStoreImpl(@NonNull JSONObject json) {
        this.json = json;
    }

    // helpers

    /**
     * parse json to json store. if parsing fails, an empty store will be returned if
     * createOnFailure is true, else it returns null in that case.
     * @param json json string to parse into store
     * @return a new store or null if failed and createOnFailure is false
     */
    @Nullable
    public static JsonStore parseOrNull(@NonNull String json, boolean createOnFailure) {
        // The JSONObject(String) constructor throws on text that is not a JSON object, such as
        // "[1]" or an empty string. Any exception is caught, so with createOnFailure false the
        // result is null, and with true it is a fresh empty store.
        try {
            return new JsonStoreImpl(new JSONObject(json));
        } catch (Exception ignored) {
            return createOnFailure ? new JsonStoreImpl(new JSONObject()) : null;
        }
    }

    @NonNull
    public static JsonStore createEmpty() {
        return new JsonStoreImpl(new JSONObject());
    }

    @NonNull
    public static JsonStore wrap(@NonNull JSONObject json) {
        return new JsonStoreImpl(json);
    }

    @NonNull
    public static JsonStore parse(@NonNull String json) {
        // Passing true means parseOrNull cannot return null here, which keeps the @NonNull
        // contract.
        return parseOrNull(json, true);
    }

    // impl JsonStore

    @Override
    public synchronized boolean putInt(@NonNull String key, int value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized void clear() {
        // Entries are deleted through the key iterator itself rather than by calling json.remove
        // while iterating, so the iteration over the backing keys stays valid as entries
        // disappear.
        final Iterator<String> it = json.keys();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public synchronized boolean remove(@NonNull String key) {
        // JSONObject.remove returns the previous value, or null when the key was absent. A stored
        // JSONObject.NULL is a non-null object, so removing it still reports true.
        return json.remove(key) != null;
    }

    @Override
    public synchronized boolean putLong(@NonNull String key, long value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putJsonStore(@NonNull String key, @NonNull JsonStore value) {
        return putRaw(key, value);
    }

    @Nullable
    @Override
    public synchronized JsonStore getJsonStore(@NonNull String key, boolean force) {
        return JsonConverter.toJsonStore(getRaw(key), force);
    }

    @Nullable
    @Override
    public synchronized ArrayValue getJsonArray(@NonNull String key, boolean force) {
        return JsonConverter.toArrayValue(getRaw(key), force);
    }

    @Nullable
    @Override
    public synchronized Long getLong(@NonNull String key, @Nullable Long def) {
        return JsonConverter.asLong(getRaw(key), def);
    }

    @Override
    public synchronized boolean putBoolean(@NonNull String key, boolean value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putString(@NonNull String key, @NonNull String value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean has(@NonNull String key) {
        return json.has(key);
    }

    @Nullable
    @Override
    public synchronized String getString(@NonNull String key, @Nullable String def) {
        return JsonConverter.asString(getRaw(key), def);
    }

    @NonNull
    @Override
    public synchronized String toPrettyString() {
        try {
            // Indents two spaces per nesting level; any exception while serializing yields the
            // literal "{}" instead of propagating.
            return json.toString(2);
        } catch (Exception e) {
            return "{}";
        }
    }

    @Nullable
    @Override
    public synchronized Integer getInt(@NonNull String key, @Nullable Integer def) {
        return JsonConverter.asInteger(getRaw(key), def);
    }

    @Nullable
    @Override
    public synchronized Boolean getBoolean(@NonNull String key, @Nullable Boolean def) {
        return JsonConverter.asBoolean(getRaw(key), def);
    }

    @NonNull
    @Override
    public synchronized JsonStore copy() {
        // Round-trips through text, so nested objects and arrays in the copy are new instances,
        // not references into this store's backing object.
        return JsonStoreImpl.parse(json.toString());
    }

    @Override
    public synchronized void putAll(@NonNull JsonStore jsonStore) {
        // Wraps the other store's backing object so getRaw can read it whatever the JsonStore
        // implementation is. Existing keys here are overwritten, entries whose converted value is
        // null are skipped, and a failed putRaw for one key does not stop the loop.
        final JsonStoreImpl impl = new JsonStoreImpl(jsonStore.unwrap());
        final Iterator<String> iterator = impl.json.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            final Object value = impl.getRaw(key);
            if (value == null) {
                continue;
            }
            putRaw(key, value);
        }
    }

    @NonNull
    @Override
    public synchronized JsonStore difference(@NonNull JsonStore jsonStore) {
        // Only the other store's keys are walked, so a key present only in this store never
        // appears in the result. For example, with this store {a:1, b:2} and other {a:1, b:3}, the
        // result is {b:3}, carrying the other store's value.
        final JsonStoreImpl result = new JsonStoreImpl(new JSONObject());
        final JsonStoreImpl other = new JsonStoreImpl(jsonStore.unwrap());

        final Iterator<String> iterator = other.json.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            final Object value = other.getRaw(key);
            if (value == null) {
                continue;
            }
            if (!matches(key, value)) {
                result.putRaw(key, value);
            }
        }
        return result;
    }

    @Nullable
    @Override
    public synchronized Value getValue(@NonNull String key, boolean force) {
        final Object value = getRaw(key);
        // An absent key gives null unless force is true, in which case Variant.of receives null
        // and builds the 'null' variant.
        if (value == null && !force) {
            return null;
        }
        return Variant.of(value);
    }

    @Nullable
    @Override
    public synchronized ArrayValue getArray(@NonNull String key, @Nullable ArrayValue def) {
        return JsonConverter.toArrayOrDefault(getRaw(key), def);
    }

    @NonNull
    @Override
    public synchronized JSONObject unwrap() {
        return json;
    }

    @Override
    public synchronized boolean putValue(@NonNull String key, @NonNull Value value) {
        return putRaw(key, value.getValue());
    }

    @Override
    public synchronized boolean matches(@NonNull String key, @NonNull Object value) {
        Object current = getRaw(key);
        // A raw stored object is wrapped with Variant.of only when the caller passed a Value, so
        // both arguments to valuesEqual are of the same kind. difference and equals pass raw
        // objects, so they compare unwrapped values.
        if (value instanceof Value) {
            current = Variant.of(current);
        }
        return JsonConverter.valuesEqual(value, current);
    }

    @NonNull
    @Override
    public synchronized Value asValue() {
        return Variant.ofObject(this);
    }

    @Nullable
    @Override
    public synchronized Float getFloat(@NonNull String key, @Nullable Float def) {
        return JsonConverter.asFloat(getRaw(key), def);
    }

    @Nullable
    @Override
    public synchronized Double getDouble(@NonNull String key, @Nullable Double def) {
        return JsonConverter.asDouble(getRaw(key), def);
    }

    @Override
    public synchronized boolean putDouble(@NonNull String key, double value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putArray(@NonNull String key, @NonNull ArrayValue value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putFloat(@NonNull String key, float value) {
        return putRaw(key, value);
    }

    // object

    @Nullable
    public final Object getRaw(@NonNull String key) {
        // Not synchronized itself; the interface methods that call it already hold this instance's
        // lock.
        final Object value = json.opt(key);
        return value == null ? null : JsonConverter.fromJson(value);
    }

    /**
     * Any exception thrown by the conversion or by JSONObject.put is caught, and the caller sees
     * false with the previous entry under key left as it was.
     */
    public final boolean putRaw(@NonNull String key, @NonNull Object value) {
        try {
            json.put(key, JsonConverter.toJson(value));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;

        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final JsonStoreImpl store = (JsonStoreImpl) o;
        // This store is read into a snapshot under its own lock, and the other store is then
        // queried without holding this lock, so both locks are never held together.
        final List<String> keys;
        final List<Object> values = new ArrayList<>();
        synchronized (this) {
            keys = keys();
            for (String key : keys) {
                values.add(getRaw(key));
            }
        }
        // The size check rejects stores with different key counts before any per-key work. Two
        // empty stores are equal without a loop.
        if (keys.size() != store.length()) {
            return false;
        } else if (keys.isEmpty()) {
            return true;
        }
        for (int i = 0; i < keys.size(); i++) {
            final String next = keys.get(i);
            final Object value = values.get(i);
            // A null snapshot value makes the stores unequal. Otherwise each key of this store
            // must match the value the other store holds for it, and matches takes the other
            // store's lock for each key.
            if (value == null || !store.matches(next, value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized int hashCode() {
        // Sum of key hashes, so the result does not depend on insertion order.
        int hash = 0;
        // Values are ignored, so {a:1} and {a:2} produce the same hash.
        for (String key : keys()) {
            hash += key.hashCode();
        }
        return hash;
    }

    @NonNull
    @Override
    public synchronized List<String> keys() {
        // Builds a new list on each call, in the backing iterator's order, so callers can change
        // or keep the list without affecting the JSONObject.
        final List<String> strings = new ArrayList<>();
        final Iterator<String> it = json.keys();
        while (it.hasNext()) {
            strings.add(it.next());
        }
        return strings;
    }

    @Override
    public synchronized int length() {
        return json.length();
    }

    @NonNull
    @Override
    public synchronized String toString() {
        final String str = json.toString();
        return str == null ? "{}" : str;
    }
}
