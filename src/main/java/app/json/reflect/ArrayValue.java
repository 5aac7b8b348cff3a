package app.json.reflect;

import org.json.JSONArray;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * API для работы с массивами
 */
@AnyThread
public interface ArrayValue {

    /**
     * Записывает в массив контейнер с json массивом
     */
    boolean putArray(@NonNull ArrayValue arrayValue, boolean allowDuplicates);

    /**
     * Записывает в массив FLOAT число
     */
    boolean putFloat(float value, boolean allowDuplicates);

    /**
     * Получить строку по индексу
     */
    @Nullable String optString(int index, @Nullable String fallback);

    /**
     * Записывает в массив JsonObject
     */
    boolean putObject(@NonNull JsonStore jsonStore, boolean allowDuplicates);

    /**
     * Получить Boolean по индексу
     */
    @Nullable Boolean optBoolean(int index, @Nullable Boolean fallback);

    /**
     * Получить ArrayValue по индексу
     */
    @Nullable ArrayValue optArray(int index, boolean insureNew);

    /**
     * Получить float по индексу
     */
    @Nullable Float optFloat(int index, @Nullable Float otherwise);

    /**
     * Получить int по индексу
     */
    @Nullable Integer optInt(int index, @Nullable Integer nullable);

    /**
     * Получить double по индексу
     */
    @Nullable Double optDouble(int index, @Nullable Double fallback);

    /**
     * Записывает в массив INT число
     */
    boolean putInt(int value, boolean allowDuplicates);

    /**
     * Записывает в массив DOUBLE число
     */
    boolean putDouble(double value, boolean allowDuplicates);

    /**
     * Получить JsonObject по индексу
     */
    @Nullable JsonStore optObject(int index, boolean insureNew);

    /**
     * Записывает в массив BOOLEAN значение
     */
    boolean putBoolean(boolean value, boolean allowDuplicates);

    /**
     * Получить long по индексу
     */
    @Nullable Long optLong(int index, @Nullable Long nullable);

    /**
     * Записывает в массив строку
     */
    boolean putString(@NonNull String value, boolean allowDuplicates);

    /**
     * Записывает в массив LONG число
     */
    boolean putLong(long value, boolean allowDuplicates);

    /**
     * Возвращает длину массива
     */
    int length();

    /**
     * Удаляет переданный по индексу элемент
     */
    boolean remove(int index);

    /**
     * Возвращает JSON-представление массива
     */
    @NonNull String toJson();

    /**
     * Возвращает внутренний JSON-массив этой реализации
     */
    @NonNull JSONArray getArray();

    /**
     * Содержит ли в массиве переданный объект
     */
    boolean contains(@NonNull Object value);
}
