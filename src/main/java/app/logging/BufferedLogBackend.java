package app.logging;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.buffer.RingBuffer;

import java.util.List;

/**
 * The tracker's LogBackend: keeps the last records (crash reports attach them) and prints those at
 * or above the level. The level starts at INFO; Log.ASSERT (LogLevel.NONE) prints nothing.
 */
@AnyThread
public final class BufferedLogBackend implements LogBackend {

    public static final int KEPT_RECORDS = 50;

    @NonNull
    public final RingBuffer<LogRecord> records = new RingBuffer<>(KEPT_RECORDS);
    public volatile int level = Log.INFO;

    @Override
    public void log(final int priority, @NonNull final String tag, @NonNull final String category, @Nullable final Object message) {
        final LogRecord record = LogRecord.of(priority, tag, category, "", message);
        records.add(record);
        if (level != Log.ASSERT && priority >= level) {
            record.print();
        }
    }

    @NonNull
    @Override
    public List<LogRecord> getRecords() {
        return records.snapshot();
    }

    @Override
    public int getLevel() {
        return level;
    }

    @NonNull
    @Override
    public Logger getLogger(@NonNull final String category, @NonNull final String tag) {
        return TaggedLogger.create(this, category, tag);
    }

    @Override
    public void setLevel(final int level) {
        this.level = level;
    }
}
