/*
 * Null-tolerant lookups of the type a getter returns, the type a setter takes and the type a field
 * holds; a null member gives null.
 */
package app.toolkit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The value types of a getter, a setter and a field.
 */
public final class LogUtils {

    private LogUtils() {}

    public static Class<?> getReturnClass(Method method) {
        return method == null ? null : method.getReturnType();
    }

    public static Class<?> getFirstParamClass(Method method) {
        // A method with no parameters, such as a getter, also gives null.
        if (method == null || method.getParameterTypes().length == 0) return null;
        return method.getParameterTypes()[0];
    }

    public static Class<?> getFieldClass(Field field) {
        return field == null ? null : field.getType();
    }
}
