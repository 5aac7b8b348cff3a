/*
 * Checked exception for failures while reading values; its three constructors hand a message, a
 * cause, or both directly to Exception.
 */
package app.json.reflect;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Исключение получения значений.
 */
@AnyThread
public final class ValueException extends Exception {

    public ValueException(@NonNull String message) {
        super(message);
    }

    public ValueException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }

    public ValueException(@NonNull Throwable cause) {
        super(cause);
    }
}
