/*
 * Fixed-size buffer that keeps only the newest items. Adding to a full buffer drops the oldest
 * item first, so with capacity 3 holding a, b, c, adding d leaves b, c, d.
 */
package app.buffer;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

@AnyThread
public final class RingBuffer<T> {
    public final @NonNull ArrayBlockingQueue<T> queue;
    public final int capacity;

    public RingBuffer(@Size(min = 1) final int capacity) {
        this.capacity = capacity;
        this.queue = new ArrayBlockingQueue<>(Math.max(1, capacity));
    }

    public synchronized void add(@NonNull final T item) {
        if (queue.size() == capacity) {
            queue.poll();
        }
        queue.offer(item);
    }

    @SuppressWarnings("unchecked")
    public synchronized @NonNull List<T> snapshot() {
        // Copies the items into a new list in queue order, oldest first.
        return new ArrayList<>(Arrays.asList((T[]) queue.toArray()));
    }
}
