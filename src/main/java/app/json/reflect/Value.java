package app.json.reflect;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Значение поля JsonObject произвольного типа.
 */
@AnyThread
public interface Value {

    /**
     * Возвращает тип значения, например String
     */
    @NonNull FieldType getType();

    /**
     * Возвращает базовое значение того типа, которое хранит в себе value, например для String тип это java String
     */
    @NonNull Object getValue();

    /**
     * @return Возвращает интерпретацию Value в строке
     */
    @NonNull String asString();

    /**
     * Интерпретирует Value как JsonObject
     */
    @NonNull JsonStore asObject();

    /**
     * Интерпретирует Value как массив
     */
    @NonNull ArrayValue asArray();

    /**
     * Проверяет Value на null
     */
    boolean isNull();

    /**
     * Проверяет Value на валидность
     */
    boolean isValid();

    @Override
    @NonNull String toString();
}
