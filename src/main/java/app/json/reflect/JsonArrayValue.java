/*
 * Wraps an org.json JSONArray and implements ArrayValue over it, with every interface method
 * holding this instance's lock. Each typed put funnels into putValue, which converts the value
 * with JsonConverter.toJson and, when duplicates are disallowed, first scans the array with
 * contains. Each typed opt reads through getValue, which converts the raw element with
 * JsonConverter.fromJson before a JsonConverter helper coerces it or returns the fallback.
 * Equality and contains compare through JsonConverter.valuesEqual, wrapping stored elements with
 * Variant.of whenever the other side is a Value.
 */
package app.json.reflect;

import org.json.JSONArray;

import util.JsonConverter;

import android.os.Build;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Дополнительный уровень абстракции над {@link JSONArray}
 * Реализация {@link ArrayValue}; методы интерфейса синхронизированы.
 */
@AnyThread
public final class JsonArrayValue implements ArrayValue {

    /**
     * Not final because remove on older platforms replaces it with a rebuilt array; getArray hands
     * out this same live instance, not a copy.
     */
    public @NonNull JSONArray array;

    public JsonArrayValue(@NonNull JSONArray array) {
        this.array = array;
    }

    /**
     * Создать пустой JsonArrayValue
     */
    public static @NonNull ArrayValue create() {
        return new JsonArrayValue(new JSONArray());
    }

    /**
     * Создать экземпляр из переданного массива
     */
    public static @NonNull ArrayValue wrap(@NonNull JSONArray array) {
        return new JsonArrayValue(array);
    }

    /**
     * Парсит исходную строку в JsonArrayValue
     *
     * @param source    - строка для преобразования в JsonArrayValue (например: "["b",32]")
     * @param insureNew - в случае если source не является корректным массивом, но вы не хотите получить null, параметр позволит получить пустой JsonArrayValue
     * @return - ArrayValue массив
     */
    public static @Nullable ArrayValue parse(@NonNull String source, boolean insureNew) {
        // Any parse failure, for example source "abc", gives null, or an empty wrapper when
        // insureNew is true; "[\"b\",32]" yields a two-element array.
        try {
            return new JsonArrayValue(new JSONArray(source));
        } catch (Exception e) {
            return (insureNew) ? new JsonArrayValue(new JSONArray()) : null;
        }
    }

    public final @Nullable Object getValue(int index) {
        // opt returns null for an index outside 0..length-1, so out-of-range reads end in the
        // callers' fallback instead of an exception.
        Object value = this.array.opt(index);
        if (value == null) return null;
        return JsonConverter.fromJson(value);
    }

    public final boolean putValue(@NonNull Object value, boolean allowDuplicates) {
        // With duplicates disallowed this is a linear scan over the whole array before the append;
        // on a match nothing is added and false is returned.
        if(!allowDuplicates && this.contains(value)) return false;
        this.array.put(JsonConverter.toJson(value));
        return true;
    }

    public synchronized boolean matchesAt(@NonNull Object value, int index){
        Object valueAt = getValue(index);
        // When value is a Value the stored element is wrapped with Variant.of, so the comparison
        // is always Value against Value or raw against raw.
        return JsonConverter.valuesEqual(value, value instanceof Value? Variant.of(valueAt):valueAt);
    }

    @NonNull
    @Override
    public synchronized String toJson() {
        try {
            // Pretty-prints with two-space indentation; if serialisation throws, the empty-array
            // text is returned.
            return this.array.toString(2);
        } catch (Exception e) {
            return "[]";
        }
    }


    @Override
    public synchronized @Nullable String optString(int index, @Nullable String fallback) {
        return JsonConverter.asString(getValue(index), fallback);
    }

    @Override
    public synchronized boolean contains(@NonNull Object value) {
        for (int i = 0; i < this.length(); i++) {
            Object valueAt = getValue(i);
            // Same wrapping rule as matchesAt, so a Variant argument is compared against
            // Variant-wrapped elements rather than raw ones.
            if(value instanceof Value){
                valueAt = Variant.of(valueAt);
            }
            if (JsonConverter.valuesEqual(value, valueAt)) return true;
        }
        return false;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (null == obj || this.getClass() != obj.getClass()) return false;

        // The other array is copied under its own lock before this one is locked, so the two locks
        // are never held at the same time.
        JsonArrayValue comparingWith = ((JsonArrayValue) obj).snapshot();
        synchronized (this) {
            if (this.length() != comparingWith.length()) return false;
            if (this.length() == 0) return true;
            for (int i = 0; i < this.length(); i++) {

                Object currentElement = this.getValue(i);
                // A missing element matches only another missing element; otherwise the check goes
                // through matchesAt and JsonConverter.valuesEqual.
                if (currentElement == null ? comparingWith.getValue(i) != null
                        : !comparingWith.matchesAt(currentElement, i)) {
                    return false;
                }
            }
            return true;
        }
    }

    private synchronized @NonNull JsonArrayValue snapshot() {
        JSONArray copy = new JSONArray();
        // Only the top-level list is new; nested JSONArray or JSONObject elements are shared with
        // the original.
        for (int i = 0; i < this.array.length(); i++) copy.put(this.array.opt(i));
        return new JsonArrayValue(copy);
    }

    @Override
    public synchronized int hashCode() {
        // Hashes the compact JSON text from toString, not the converted values that equals
        // compares.
        return this.toString().hashCode();
    }

    /**
     * Возвращает длину массива
     */
    @Override
    public synchronized int length() {
        return this.array.length();
    }

    /**
     * Удаляет переданный по индексу элемент
     */
    @Override
    public synchronized boolean remove(int index) {
        // An index at or past the end returns false and leaves the array unchanged.
        if (this.array.length() <= index) return false;
        // JSONArray.remove exists only from API 19; earlier versions rebuild without the element,
        // e.g. removing index 1 from [a,b,c] copies a and c into a new array and swaps it into the
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.array.remove(index);
        } else {
            JSONArray updatedArray = new JSONArray();
            for (int i = 0; i < this.array.length(); i++)
                if (i != index)
                    updatedArray.put(this.array.opt(i));
            this.array = updatedArray;
        }
        return true;
    }

    @Override
    @NonNull
    public synchronized String toString() {
        String raw = this.array.toString();
        return raw == null ? "[]" : raw;
    }

    @Override
    public synchronized boolean putString(@NonNull String value, boolean allowDuplicates) {
        // Each typed put delegates to putValue while holding this lock, so the duplicate check and
        // the append happen as one step.
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean putFloat(float value, boolean allowDuplicates) {
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean putBoolean(boolean value, boolean allowDuplicates) {
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized @Nullable Float optFloat(int index, @Nullable Float fallback) {
        return JsonConverter.asFloat(getValue(index), fallback);
    }

    @Override
    public synchronized boolean putArray(@NonNull ArrayValue array, boolean allowDuplicates) {
        return putValue(array, allowDuplicates);
    }

    @Override
    public synchronized boolean putLong(long value, boolean allowDuplicates) {
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized @Nullable Integer optInt(int index, @Nullable Integer fallback) {
        return JsonConverter.asInteger(getValue(index), fallback);
    }

    @Override
    public synchronized boolean putDouble(double value, boolean allowDuplicates) {
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized @Nullable Boolean optBoolean(int index, @Nullable Boolean fallback) {
        return JsonConverter.asBoolean(getValue(index), fallback);
    }

    @Override
    public synchronized boolean putInt(int value, boolean allowDuplicates) {
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized @Nullable Long optLong(int index, @Nullable Long fallback) {
        return JsonConverter.asLong(getValue(index), fallback);
    }

    @Override
    public synchronized @Nullable Double optDouble(int index, @Nullable Double fallback) {
        return JsonConverter.asDouble(getValue(index), fallback);
    }

    @Override
    public synchronized boolean putObject(@NonNull JsonStore value, boolean allowDuplicates) {
        return putValue(value, allowDuplicates);
    }

    @Override
    public synchronized @NonNull JSONArray getArray(){
        return this.array;
    }

    @Override
    public synchronized @Nullable ArrayValue optArray(int index, boolean insureNew) {
        // insureNew is passed straight to JsonConverter.toArrayValue, which decides whether an
        // unconvertible element gives null or a new array.
        return JsonConverter.toArrayValue(getValue(index), insureNew);
    }

    @Override
    public synchronized @Nullable JsonStore optObject(int index, boolean insureNew) {
        return JsonConverter.toJsonStore(getValue(index), insureNew);
    }
}
