package app.logging;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import java.util.List;

/**
 * Ядро системы логов.
 * Принимает сообщения, хранит записи и уровень фильтра сообщений.
 */
@AnyThread
public interface LogBackend {

    /**
     * Принимает и записывает сообщение.
     */
    void log(@IntRange(from = Log.VERBOSE, to = Log.ERROR) int priority, @NonNull @Size(max = 13) String tag, @NonNull String category, @Nullable Object message);

    /**
     * @return Возвращает список записей.
     */
    @NonNull List<LogRecord> getRecords();

    /**
     * Возвращает уровень фильтра сообщений.
     */
    @IntRange(from = Log.VERBOSE, to = Log.ASSERT)
    int getLevel();

    /**
     * Выдать {@link Logger}
     */
    @NonNull Logger getLogger(@Size(max = 13) @NonNull String category, @NonNull String tag);

    /**
     * Установить уровень записи в лог
     */
    void setLevel(@IntRange(from = Log.VERBOSE, to = Log.ASSERT) int level);
}
