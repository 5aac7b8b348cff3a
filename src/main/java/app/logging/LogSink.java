package app.logging;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Точка выхода логов
 */
@AnyThread
public interface LogSink {

    /**
     * Записывает {@link LogRecord} куда нужно (сохранение, передача, вывод)
     */
    void write(@NonNull LogRecord record);
}
