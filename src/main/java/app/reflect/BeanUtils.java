/*
 * Reflection helpers that test whether a class exposes bean-style accessors or public fields, and
 * copy a bean's readable properties into a map. Map export takes the per-class property list from
 * getClassPropertyInfo, which builds a ClassPropertyInfo once per class and stores it in the
 * shared ClassInfoCache. fillMapWithNames walks that list in field order, calls each getter and
 * stores the value under a key chosen by a naming policy. fillMap and toMapFiltered supply the
 * policy (plain or snake-case names) and a fresh insertion-ordered map.
 */
package app.reflect;

import app.lang.ValueEditor;
import app.toolkit.ClassSupport;
import app.toolkit.StringTools;
import app.toolkit.ValueType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class BeanUtils{
    /**
     * Looks only at public methods, inherited ones included; the first one-argument method whose
     * name starts with "set" returns true, whatever its parameter type.
     */
    public static boolean hasSetter(Class<?> clazz) {
        if(ClassSupport.isNormalClass(clazz)) {
            for(Method method : clazz.getMethods()) {
                Class<?>[] params=method.getParameterTypes();
                if(params.length==1) {
                    if(method.getName().startsWith("set")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Map<String, Object> toMap(Object bean) {
        return toMapFiltered(bean, false, false);
    }
    
    /**
     * Counts any public no-argument method named "get…" or "is…", inherited ones included.
     */
    public static boolean hasGetter(Class<?> clazz) {
        if(ClassSupport.isNormalClass(clazz)) {
            for(Method method : clazz.getMethods()) {
                Class<?>[] params=method.getParameterTypes();
                if(params.length==0) {
                    if(method.getName().startsWith("get")||method.getName().startsWith("is")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * getFields lists only public fields, inherited ones included, so the extra check here only
     * has to drop static ones.
     */
    public static boolean hasPublicField(Class<?> clazz) {
        if(ClassSupport.isNormalClass(clazz)) {
            for(Field field : clazz.getFields()) {
                if(ValueType.isPublic(field)&&!ValueType.isStatic(field)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static boolean hasWritableProperty(Class<?> clazz) {
        return hasSetter(clazz)||hasPublicField(clazz);
    }
    
    public static boolean hasReadableProperty(Class<?> clazz) {
        return hasGetter(clazz)||hasPublicField(clazz);
    }
    
    /**
     * With the flag off the name is returned unchanged, which keeps map keys equal to field names.
     */
    public static String toKey(boolean isSnakeCase, String str) {
        return isSnakeCase?StringTools.toSnakeCase(str):str;
    }

    /**
     * Fills the caller's map and returns that same map; a null bean returns null and leaves the
     * map untouched. A property with no getter is skipped, and a getter that throws drops its
     * entry silently. If two properties get the same alias, the later one overwrites the earlier.
     */
    public static Map<String, Object> fillMapWithNames(final Object bean, final Map<String, Object> map,
                                                       final boolean ignoreNull,
                                                       final ValueEditor<String> namingPolicy) {
        if (bean == null) {
            return null;
        }
        for (ClassPropertyInfo.PropertyInfo propertyInfo : getClassPropertyInfo(bean.getClass())
                .getPropertyInfos()) {
            String propertyName = propertyInfo.getName();
            Method getter = propertyInfo.getGetter();
            if (getter != null) {
                Object result;
                try {
                    result = getter.invoke(bean);
                } catch (Exception e) {
                    continue;
                }
                // when ignoring nulls, also skip values that refer back to the bean itself
                if (!ignoreNull || (result != null && !result.equals(bean))) {
                    // A null alias from the policy leaves the property out of the map, so a policy
                    // can filter names as well as rename them.
                    String alias = namingPolicy.edit(propertyName);
                    if (alias != null) {
                        map.put(alias, result);
                    }
                }
            }
        }
        return map;
    }

    public static Map<String, Object> fillMap(Object bean, Map<String, Object> map, boolean snakeCase,
                                              boolean ignoreNull) {
        if (bean == null) {
            return null;
        }
        return fillMapWithNames(bean, map, ignoreNull, key -> toKey(snakeCase, key));
    }

    /**
     * The scan of fields and methods runs on a cache miss; later calls for the same class reuse
     * the stored info while the cache holds it.
     */
    public static ClassPropertyInfo getClassPropertyInfo(Class<?> clazz) {
        ClassPropertyInfo info=ClassInfoCache.INSTANCE.get(clazz);
        if(info==null) {
            info = new ClassPropertyInfo(clazz);
            ClassInfoCache.INSTANCE.put(clazz, info);
        }
        return info;
    }

    /**
     * The LinkedHashMap keeps keys in the order of the class's property list.
     */
    public static Map<String, Object> toMapFiltered(Object bean, boolean snakeCase, boolean ignoreNull) {
        return fillMap(bean, new LinkedHashMap<>(), snakeCase, ignoreNull);
    }
}
