/*
 * Keeps payloads as a JSON array under one storage key and sends them oldest first on a dispatcher
 * thread. add appends, trims the front down to maxSize and calls start. start sets running under
 * the lock, then runs drain and finish asynchronously. drain reads the head, sends it outside the
 * lock and removes it only after success; a failed send ends the run with false. finish clears
 * running and posts onJobCompleted to each registered listener on the primary thread.
 */
package queue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.job.JobListener;
import app.job.Task2;
import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;
import app.payload.PausePayload;
import com.kochava.tracker.payload.internal.Payload;
import dispatch.Dispatcher;
import network.NetworkResponse;
import storage.KeyValueStorage;
import util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A persisted queue of payloads that sends them in order. As a job, starting it sends until the
 * queue is empty or a send fails (the rest stay for the next start); listeners are told when a run
 * ends. At most maxSize payloads are kept; the oldest are dropped.
 */
public final class TaskQueue implements Task2 {

    /**
     * Used both as the storage key and as the array's field inside the stored object.
     */
    public static final String KEY_ITEMS = "items";

    @NonNull public final Context context;
    @NonNull public final Dispatcher dispatcher;
    @NonNull public final KeyValueStorage storage;
    @NonNull public final String name;
    public final int maxSize;
    @NonNull private final List<JobListener> listeners = new ArrayList<>();
    private boolean running = false;
    private long startTime = 0L;
    private long endTime = 0L;
    /**
     * Counts entries dropped from the front by add; drain compares it before and after a send to
     * know whether index 0 still holds the payload it sent.
     */
    private long trimCount = 0L;

    public TaskQueue(@NonNull Context context, @NonNull Dispatcher dispatcher, @NonNull KeyValueStorage storage,
                     @NonNull String name, int maxSize) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.name = name;
        this.maxSize = maxSize;
    }

    public synchronized void addListener(@NonNull final JobListener listener) {
        // Removing first keeps one entry per listener, moved to the end of the list.
        listeners.remove(listener);
        listeners.add(listener);
    }

    /** Stores the payload and starts sending. */
    public void add(@NonNull final PausePayload payload) {
        synchronized (this) {
            final ArrayValue items = items();
            items.putObject(payload.toJson(), true);
            // Example: maxSize 3 with three stored and one added gives length 4, so the oldest
            // entry is removed and trimCount grows by 1. A maxSize of 0 or less leaves the array
            // empty.
            while (items.length() > maxSize) {
                items.remove(0);
                trimCount++;
            }
            save(items);
        }
        // Called outside the lock; start returns at once if a run is already going.
        start();
    }

    public synchronized int size() {
        return items().length();
    }

    @NonNull
    private ArrayValue items() {
        final JsonStore json = storage.getJsonStore(KEY_ITEMS, true);
        return json.getArray(KEY_ITEMS, JsonArrayValue.create());
    }

    private void save(@NonNull final ArrayValue items) {
        final JsonStore json = storage.getJsonStore(KEY_ITEMS, true);
        json.putArray(KEY_ITEMS, items);
        storage.putJsonStore(KEY_ITEMS, json);
    }

    @NonNull
    @Override
    public String getId() {
        return name;
    }

    @Override
    public synchronized boolean isStarted() {
        return running;
    }

    @Override
    public synchronized boolean isCompleted() {
        return !running && items().length() == 0;
    }

    @Override
    public synchronized long getElapsedTime() {
        // 0 before the first start; during a run it grows with the clock, afterwards it is fixed
        // at endTime minus startTime.
        return startTime == 0L ? 0L : (running ? TimeUtil.now() : endTime) - startTime;
    }

    @Override
    public synchronized boolean canStart() {
        return !running && items().length() > 0;
    }

    @Override
    public void start() {
        synchronized (this) {
            // Checking and setting running under one lock means at most one drain runs at a time.
            if (!canStart()) return;
            running = true;
            startTime = TimeUtil.now();
        }
        dispatcher.executeAsync(new Runnable() {
            @Override
            public void run() {
                finish(drain());
            }
        });
    }

    /** Nothing to stop: a run in progress ends after its current send. */
    @Override
    public void cancel() {
    }

    @WorkerThread
    private boolean drain() {
        int attempt = 1;
        while (true) {
            final JsonStore head;
            final long trimsBefore;
            synchronized (this) {
                final ArrayValue items = items();
                // An empty queue ends the run as a success.
                if (items.length() == 0) return true;
                head = items.optObject(0, false);
                // A head that is not an object is dropped and the loop retries without sending.
                if (head == null) {
                    items.remove(0);
                    save(items);
                    continue;
                }
                trimsBefore = trimCount;
            }
            // Sent outside the lock so add and size are not blocked during the network call;
            // attempt stays 1 for every payload.
            final NetworkResponse response = Payload.fromJson(head).send(context, attempt, null);
            if (!response.isSuccessful()) return false;
            synchronized (this) {
                final ArrayValue items = items();
                // If add trimmed while the send was in flight, the sent head was already dropped
                // and index 0 now holds an unsent payload, so it is kept.
                if (trimCount == trimsBefore && items.length() > 0) items.remove(0);
                save(items);
            }
        }
    }

    private void finish(final boolean success) {
        final List<JobListener> targets;
        synchronized (this) {
            running = false;
            endTime = TimeUtil.now();
            // Listeners are copied so they are called outside the lock; they stay registered for
            // later runs.
            targets = new ArrayList<>(listeners);
        }
        for (final JobListener listener : targets) {
            dispatcher.postToPrimary(new Runnable() {
                @Override
                public void run() {
                    listener.onJobCompleted(TaskQueue.this, success);
                }
            });
        }
    }
}
