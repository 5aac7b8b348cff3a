/*
 * Abstract base for stores backed by key-value storage. The final load() only calls the subclass's
 * restore(), so callers can load any store through Loadable without knowing its concrete type.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import storage.KeyValueStorage;

/**
 * Stores data in a {@link KeyValueStorage}.
 */
@AnyThread
public abstract class BaseStore implements Loadable {
    @NonNull
    public final KeyValueStorage store;

    public BaseStore(@NonNull KeyValueStorage keyValueStorage) {
        this.store = keyValueStorage;
    }

    @WorkerThread
    public abstract void restore();

    @Override // app.install.Loadable
    @WorkerThread
    public final void load() {
        restore();
    }
}
