package app.toolkit;

import java.lang.reflect.AccessibleObject;

/**
 * Class checks for the bean helpers.
 */
public final class ClassSupport {

    private ClassSupport() {}

    /** A plain class: not an interface, enum, array, primitive, annotation or synthetic class. */
    public static boolean isNormalClass(Class<?> clazz) {
        return clazz != null && !clazz.isInterface() && !clazz.isEnum() && !clazz.isArray()
                && !clazz.isPrimitive() && !clazz.isAnnotation() && !clazz.isSynthetic();
    }

    /** Makes the member accessible and returns it; null stays null. */
    public static <T extends AccessibleObject> T setAccessible(T member) {
        if (member != null && !member.isAccessible()) member.setAccessible(true);
        return member;
    }
}
