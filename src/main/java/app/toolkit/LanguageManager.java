package app.toolkit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fields and methods of a class and its superclasses (Object's excluded); fields come
 * superclass first, so a subclass field of the same name is met last.
 */
public final class LanguageManager {

    private LanguageManager() {}

    public static Field[] getFields(Class<?> clazz) {
        final List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(0, Arrays.asList(c.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }

    public static String getFieldName(Field field) {
        return field == null ? null : field.getName();
    }

    /** Public methods, inherited ones included, less Object's. */
    public static Method[] getMethods(Class<?> clazz) {
        final List<Method> methods = new ArrayList<>();
        for (Method method : clazz.getMethods()) {
            if (method.getDeclaringClass() != Object.class) methods.add(method);
        }
        return methods.toArray(new Method[0]);
    }
}
