/*
 * Reads whether a field is public or static from its modifier bits; the field is dereferenced
 * directly, so it must not be null.
 */
package app.toolkit;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Modifier checks on fields.
 */
public final class ValueType {

    private ValueType() {}

    public static boolean isPublic(Field field) {
        return Modifier.isPublic(field.getModifiers());
    }

    public static boolean isStatic(Field field) {
        return Modifier.isStatic(field.getModifiers());
    }
}
