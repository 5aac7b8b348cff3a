/*
 * Callbacks for a cache that report one key being added to or removed from it, each naming the
 * cache that changed.
 */
package app.cache;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Listens to changes of cache entries.
 */
@AnyThread
public interface CacheListener
{
    @WorkerThread
    void onEntryRemoved(@NonNull Cache cache, @NonNull String key);

    @WorkerThread
    void onEntryAdded(@NonNull Cache cache, @NonNull String key);
}
