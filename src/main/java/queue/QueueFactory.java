package queue;

import android.content.Context;

import androidx.annotation.NonNull;

import dispatch.Dispatcher;
import storage.KeyValueStorageFactory;

/**
 * Opens a persisted payload queue kept in its own storage file.
 */
public final class QueueFactory {

    private QueueFactory() {}

    @NonNull
    public static TaskQueue createQueue(@NonNull Context context, @NonNull Dispatcher dispatcher, @NonNull String name, int maxSize) {
        return new TaskQueue(context, dispatcher, KeyValueStorageFactory.open(context, dispatcher, name), name, maxSize);
    }
}
