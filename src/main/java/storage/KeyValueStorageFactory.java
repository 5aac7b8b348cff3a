/*
 * Backs KeyValueStorage with a private SharedPreferences file named by the caller. Getters return
 * the default when the key holds a value of another type, and each write goes through apply, so it
 * is queued to disk in the background. JSON objects are stored as their string form and parsed
 * back on read.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import dispatch.Dispatcher;

/**
 * Opens a KeyValueStorage kept in the app's SharedPreferences file of that name.
 */
@AnyThread
public final class KeyValueStorageFactory {

    private KeyValueStorageFactory() {}

    @NonNull
    public static KeyValueStorage open(@NonNull final Context context, @NonNull final Dispatcher dispatcher, @NonNull final String name) {
        // Each call wraps the preferences object the context returns for that name; the data lives
        // in that file, not in the wrapper.
        return new PreferencesStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    static final class PreferencesStorage implements KeyValueStorage {
        final SharedPreferences prefs;

        PreferencesStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Nullable
        @Override
        public String getString(@NonNull String key, @Nullable String def) {
            try {
                return prefs.getString(key, def);
            } catch (ClassCastException e) {
                return def;
            }
        }

        @Override
        public void putString(@NonNull String key, @NonNull String value) {
            // apply updates the in-memory map at once and writes to disk later, so a read right
            // after sees the new value.
            prefs.edit().putString(key, value).apply();
        }

        @Override
        public long getLong(@NonNull String key, long def) {
            try {
                return prefs.getLong(key, def);
            } catch (ClassCastException e) {
                return def;
            }
        }

        @Override
        public void putLong(@NonNull String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        @Override
        public int getInt(@NonNull String key, int def) {
            try {
                return prefs.getInt(key, def);
            } catch (ClassCastException e) {
                return def;
            }
        }

        @Override
        public void putInt(@NonNull String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }

        @Override
        public boolean getBoolean(@NonNull String key, boolean def) {
            try {
                return prefs.getBoolean(key, def);
            } catch (ClassCastException e) {
                return def;
            }
        }

        @Override
        public void putBoolean(@NonNull String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        @Nullable
        @Override
        public JsonStore getJsonStore(@NonNull String key, boolean createIfMissing) {
            final String json = getString(key, null);
            // A missing key gives an empty store only when createIfMissing is set, else null.
            if (json == null) return createIfMissing ? JsonStoreImpl.createEmpty() : null;
            // Existing text is handed to JsonStoreImpl.parseOrNull together with the same
            // createIfMissing flag.
            return JsonStoreImpl.parseOrNull(json, createIfMissing);
        }

        @Override
        public void putJsonStore(@NonNull String key, @NonNull JsonStore value) {
            // Stored as the store's toString text, which getJsonStore parses back.
            putString(key, value.toString());
        }

        @Override
        public void remove(@NonNull String key) {
            prefs.edit().remove(key).apply();
        }
    }
}
