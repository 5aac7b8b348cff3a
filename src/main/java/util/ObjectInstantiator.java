/*
 * Builds an instance of a class by reflection through its no-argument constructor, lifting access
 * checks so private constructors work. Any failure is reported as one InstantiationException that
 * carries the original exception as its cause.
 */
package util;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

/**
 * Creates an object through its no-argument constructor, private ones included.
 */
public final class ObjectInstantiator {

    private ObjectInstantiator() {}

    @NonNull
    public static Object createInstance(@NonNull final Class<?> cls) throws InstantiationException {
        try {
            final Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            final InstantiationException failure = new InstantiationException("Cannot create " + cls.getName());
            failure.initCause(e);
            throw failure;
        }
    }
}
