package app.logging;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

/**
 * Логирование в приложении. Предоставляет методы записи сообщений разного уровня.
 */
@AnyThread
public interface Logger {

    /**
     * Отладочное сообщение
     */
    void debug(@Nullable Object message);


    /**
     * Информационное сообщение
     */
    void info(@Nullable Object message);


    /**
     * Предупреждение
     */
    void warn(@Nullable Object message);

    /**
     * Ошибка
     */
    void error(@Nullable Object message);

    /**
     * Подробный лог работы системы
     */
    void verbose(@Nullable Object message);
}
