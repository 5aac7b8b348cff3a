/*
 * Binds a LogBackend to a fixed tag and category so callers log with a single argument. Each of
 * the five level methods forwards its message unchanged to backend.log with the matching
 * android.util.Log priority constant.
 */
package app.logging;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

/**
 * Логгер с категорией и тегом
 */
@AnyThread
public final class TaggedLogger implements Logger {
    public final @NonNull LogBackend backend;
    public final @NonNull @Size(max = 13) String tag;
    public final @NonNull String category;

    public TaggedLogger(@NonNull LogBackend backend, @Size(max = 13) @NonNull String tag, @NonNull String category) {
        this.backend = backend;
        this.tag = tag;
        this.category = category;
    }

    /**
     * Создать {@link TaggedLogger}, передающий сообщения в указанный {@link LogBackend}.
     */
    public static @NonNull Logger create(@NonNull LogBackend backend, @Size(max = 13) @NonNull String category, @NonNull String tag) {
        // Arguments go positionally: create's category becomes the constructor's tag and create's
        // tag becomes the category field.
        return new TaggedLogger(backend, category, tag);
    }


    @Override
    public void debug(@Nullable Object message) {
        // Filtering by level and storage are left to the backend; this class keeps no state beyond
        // its three fields.
        this.backend.log(android.util.Log.DEBUG, this.tag, this.category, message);
    }

    @Override
    public void info(@Nullable Object message) {
        this.backend.log(android.util.Log.INFO, this.tag, this.category, message);
    }

    @Override
    public void warn(@Nullable Object message) {
        this.backend.log(android.util.Log.WARN, this.tag, this.category, message);
    }

    @Override
    public void error(@Nullable Object message) {
        this.backend.log(android.util.Log.ERROR, this.tag, this.category, message);
    }

    @Override
    public void verbose(@Nullable Object message) {
        this.backend.log(android.util.Log.VERBOSE, this.tag, this.category, message);
    }
}
