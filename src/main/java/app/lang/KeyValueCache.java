package app.lang;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe in-memory map used as a cache.
 */
public class KeyValueCache<K, V> {

    private final ConcurrentHashMap<K, V> map = new ConcurrentHashMap<>();

    /** The cached value, or null. */
    public V get(K key) {
        return key == null ? null : map.get(key);
    }

    /** Caches the value (a null value removes the key). */
    public V put(K key, V value) {
        if (value == null) return map.remove(key);
        return map.put(key, value);
    }
}
