package app.logging;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonStore;

import util.JsonConverter;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

/**
 * Запись вида <priority>/<tag>/<category>: <message>: <details>
 * При формировании записи, детали преобразуются в строку с помощью API Reflect
 */
@AnyThread
public final class LogRecord {

    /**
     * Тег/признак важности лога, см. Log.DEBUG Log.WARN
     */
    public final @IntRange(from = Log.VERBOSE, to = Log.ERROR) int priority;
    /**
     * Тэг/признак пакета, от которого пытаемся получить логи
     */
    @Size(max = 10)
    public final String tag;

    /**
     * Тэг/категория события, для которого пишется лог
     */
    @Size(max = 13)
    public final String category;

    /**
     * Сообщение для записи
     */
    public final String message;

    /**
     * Детализация сообщения, формируется из любого конвертируемого в JsonStore/ArrayValue/String типа
     */
    public final String detail;

    /**
     * Stores the arguments as given. Unlike records built by of(), detail may be null here, and it
     * then prints as "null".
     */
    public LogRecord(@IntRange(from = Log.VERBOSE, to = Log.ERROR) int priority, @NonNull @Size(max = 10) String tag, @NonNull @Size(max = 13) String category, @NonNull String message, @Nullable String detail) {
        this.priority = priority;
        this.tag = tag;
        this.category = category;
        this.message = message;
        this.detail = detail;
    }

    /**
     * Метод сведения любых сообщений к строке.
     */
    public static @NonNull String stringify(@Nullable Object payload) {
        // Any failure during conversion is swallowed and yields an empty string, so logging never
        // throws from this method.
        try {
            // A string that parses as a JSON object or array is reformatted. Any other string is
            // returned unchanged.
            if (payload instanceof String) {
                JsonStore maybeJsonStore = JsonConverter.toJsonStore(payload, false);
                if (maybeJsonStore != null) {
                    return maybeJsonStore.toPrettyString();
                }
                ArrayValue maybeArrayValue = JsonConverter.toArrayValue(payload, false);
                if (maybeArrayValue != null) {
                    return maybeArrayValue.toJson();
                }
                return (String) payload;
            } else if (payload instanceof JsonStore)
                return ((JsonStore) payload).toPrettyString();
            else if (payload instanceof ArrayValue)
                return ((ArrayValue) payload).toJson();
            else if (payload instanceof Throwable) {
                // Throwables are written with their full stack trace, not only their message.
                return android.util.Log.getStackTraceString((Throwable) payload);
            } else if (payload == null) return "null";
            return payload.toString();
        } catch (Throwable ignore) {
        }
        return "";
    }


    /**
     * Фабрика. Принимает любые данные и формирует запись, сводя входные данные к {@link String}
     */
    public static @NonNull LogRecord of(@IntRange(from = Log.VERBOSE, to = Log.ERROR) int logLevel, @Size(max = 10) @NonNull String tag, @NonNull @Size(max = 13) String category, @NonNull String message, @Nullable Object detail) {
        // stringify never returns null, so a record built here always has a non-null detail.
        String sDetail = stringify(detail);
        return new LogRecord(logLevel, tag, category, message, sDetail);
    }


    public void print() {
        String debugTag = tag + "/" + category;
        // Each line becomes its own log entry with the same priority and tag. For example, tag
        // "net" and category "auth" give the log tag "net/auth".
        String[] lines = (message + ": " + detail).split("\n");
        for (String line : lines) {
            Log.println(priority, debugTag, line);
        }
    }

    @Override
    public String toString() {
        return LogManager.priorityName(priority, false) + "/" + tag + "/" + category + ": " + message + ": " + detail;
    }
}
