/*
 * An enum singleton holding the one shared class-to-property-info cache that BeanUtils reads and
 * fills.
 */
package app.reflect;

import app.lang.KeyValueCache;

public enum ClassInfoCache{
    INSTANCE;
    
    public final KeyValueCache<Class<?>, ClassPropertyInfo> cache = new KeyValueCache<>();
    
    public ClassPropertyInfo get(Class<?> clazz) {
        return cache.get(clazz);
    }
    
    public void put(Class<?> clazz, ClassPropertyInfo info) {
        cache.put(clazz, info);
    }
}
