package app.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A copy of a map that keeps its entries in access order, most recently read last.
 */
public class PropertyMap<K, V> extends LinkedHashMap<K, V> {

    public PropertyMap(float loadFactor, Map<? extends K, ? extends V> map) {
        super(Math.max(16, map.size() * 2), loadFactor, true);
        putAll(map);
    }
}
