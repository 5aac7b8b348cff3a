/*
 * Holds key-value entries in memory behind one object monitor, with a cap on the number of entries
 * and a length limit on keys and string values. put checks the key and value, shortens them,
 * rejects unchanged values and new keys beyond the cap, stores the entry, then queues listener
 * callbacks on the dispatcher's primary thread. getSnapshot, get and hasEntries read under the
 * same monitor. restore replaces all entries without notifying listeners.
 */
package app.cache;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Value;
import app.json.reflect.Variant;
import dispatch.Dispatcher;
import util.JsonConverter;
import util.Strings;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-memory cache consisting of key-value pairs
 * that can be limited in number.
 */
@AnyThread
public final class MemoryCache implements Cache
{
    /**
     * Guarded by the instance monitor in every synchronized method; getSnapshot hands out the
     * result of copy() rather than this store.
     */
    @NonNull
    public final JsonStore entries = JsonStoreImpl.createEmpty();

    /**
     * Locked on its own by addListener, so registering a listener does not wait on the cache
     * monitor.
     */
    @NonNull
    public final List<CacheListener> listeners = Collections.synchronizedList(new ArrayList<CacheListener>());

    @NonNull
    public final Dispatcher dispatcher;

    public final int maxSize;
    public final int maxKeyLength;

    public MemoryCache(@NonNull Dispatcher dispatcher, int maxSize, int maxKeyLength)
    {
        this.dispatcher = dispatcher;
        // Both limits are clamped to at least 1, so a maxSize of 0 still lets one entry be stored.
        this.maxSize = Math.max(1, maxSize);
        this.maxKeyLength = Math.max(1, maxKeyLength);
    }

    @NonNull
    public static Cache create(@NonNull Dispatcher dispatcher, int maxSize, int maxKeyLength)
    {
        return new MemoryCache(dispatcher, maxSize, maxKeyLength);
    }

    @Override
    public final void addListener(@NonNull CacheListener listener)
    {
        synchronized (listeners)
        {
            // Removing first keeps each listener registered once; re-adding one moves it to the
            // end of the call order.
            listeners.remove(listener);
            listeners.add(listener);
        }
    }

    @Override
    public synchronized final boolean put(@NonNull String key, @NonNull Value value)
    {
        if (Strings.isEmpty(key) || value == null || value.isNull() || !value.isValid()) return false;

        // Keys that agree in their first maxKeyLength characters share one entry, e.g. with limit
        // 3 "abcd" and "abcx" both store under "abc".
        key = Strings.truncate(key, maxKeyLength);

        value = normalizeValue(value);

        if (value == null) return false;

        // An unchanged value returns false and fires no callback.
        if (entries.matches(key, value)) return false;
        // The cap only blocks new keys: with maxSize 2 and keys a and b stored, putting b replaces
        // it, but putting c fails.
        if (entries.length() >= maxSize && !entries.has(key)) return false;

        entries.putValue(key, value);
        // Runs while the cache monitor is held, but the callbacks are only posted, so they run
        // later on the dispatcher.
        notifyListeners(true, key);
        return true;
    }

    @Override
    synchronized public final @NonNull JsonStore getSnapshot()
    {
        return entries.copy();
    }

    @Override
    public synchronized final boolean hasEntries()
    {
        return entries.length() > 0;
    }

    @Override
    @Nullable
    public synchronized final Value get(@NonNull String key)
    {
        return entries.getValue(key, false);
    }

    @Override
    public synchronized final void restore(@NonNull JsonStore store)
    {
        entries.clear();
        entries.putAll(store);
    }

    @Nullable
    public final Value normalizeValue(@NonNull Value value)
    {
        switch (value.getType())
        {
            case String:
            {
                // Strings are shortened with the key limit too, e.g. limit 3 turns "hello" into
                // "hel"; a string that ends up empty makes put fail.
                String truncated = Strings.truncate(value.asString(), maxKeyLength);

                if (Strings.isEmpty(truncated)) return null;

                return Variant.ofString(truncated);
            }
            case Int:
            case Long:
                return value;
            case JsonObject:
            {
                // Empty objects and arrays are refused; non-empty ones are kept as given.
                return value.asObject().length() > 0 ? value : null;
            }
            case JsonArray:
            {
                return value.asArray().length() > 0 ? value : null;
            }
            default:
                // Any other value type makes put return false.
                return null;
        }
    }

    /**
     * Posts the listener calls to the dispatcher.
     */
    public final void notifyListeners(final boolean added, @NonNull final String key)
    {
        // The posted runnable walks this list rather than the shared listeners field, so
        // registrations made after this point do not change this delivery.
        final List<CacheListener> snapshot = JsonConverter.copyList(listeners);

        // Nothing is posted when no listener is registered.
        if (snapshot.isEmpty()) return;

        dispatcher.postToPrimary(new Runnable()
        {
            @Override
            public void run()
            {
                for (CacheListener listener : snapshot)
                {
                    if (added)
                    {
                        listener.onEntryAdded(MemoryCache.this, key);
                    }
                    else
                    {
                        listener.onEntryRemoved(MemoryCache.this, key);
                    }
                }
            }
        });
    }
}
