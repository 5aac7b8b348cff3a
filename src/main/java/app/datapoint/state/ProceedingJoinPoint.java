package app.datapoint.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads an optional data-point module by class name; null when the class is not in the app.
 */
public final class ProceedingJoinPoint {

    private ProceedingJoinPoint() {}

    @Nullable
    public static PageView createInstance(@NonNull final String className) {
        try {
            final Object instance = Class.forName(className).getDeclaredConstructor().newInstance();
            return instance instanceof PageView ? (PageView) instance : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
