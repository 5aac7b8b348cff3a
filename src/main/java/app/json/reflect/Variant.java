/*
 * Holds one non-null value in a final field and implements Value by deriving its FieldType from
 * that object on every call, delegating conversions to JsonConverter. The of factory turns null or
 * JSON-null input into JSONObject.NULL and unrecognised types into a shared marker, so every
 * variant built through it has a value and a type. Equality groups all Null variants together and
 * all Invalid ones together, and compares other values with JsonConverter.valuesEqual.
 */
package app.json.reflect;

import org.json.JSONObject;

import util.JsonConverter;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Универсальная обёртка над примитивами для работы через Value.
 */
@AnyThread
public final class Variant implements Value {
    public static final @NonNull Object NULL_VALUE = JSONObject.NULL;
    /**
     * Identity-only sentinel that of stores for values whose FieldType is Invalid; toString and
     * hashCode print "invalid" instead of its text.
     */
    public static final @NonNull Object INVALID_MARKER = new Object();

    @Override
    public boolean isValid() {
        return getType() != FieldType.Invalid;
    }

    @Override
    public @NonNull JsonStore asObject() {
        // Conversion runs with insureNew true so that this method can return a non-null JsonStore.
        return JsonConverter.toJsonStore(this.value, true);
    }

    @Override
    public @NonNull Object getValue() {
        return this.value;
    }

    @Override
    public @NonNull String asString() {
        return JsonConverter.asString(this.value, "");
    }

    @Override
    public @NonNull ArrayValue asArray() {
        return JsonConverter.toArrayValue(this.value, true);
    }

    @Override
    public boolean isNull() {
        return FieldType.Null == getType();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (null == obj || this.getClass() != obj.getClass()) return false;

        Variant another = (Variant) obj;
        FieldType anotherType = another.getType();
        FieldType ourType = this.getType();

        // Different types are never equal; two Null or two Invalid variants are equal whatever
        // objects they hold.
        if (ourType != anotherType) return false;
        else if (ourType == FieldType.Invalid || ourType == FieldType.Null) return true;

        return JsonConverter.valuesEqual(this.value, another.value);
    }

    @Override
    public @NonNull FieldType getType() {
        return FieldType.typeOf(this.value);
    }

    @Override
    public int hashCode() {
        FieldType type = getType();
        // Combines the value's text with the type's name, e.g. an int 5 hashes "5" followed by the
        // type name; Invalid uses "invalid" in place of the value text.
        return ((type == FieldType.Invalid ? "invalid" : this.value.toString()) + type.toString()).hashCode();
    }

    @Override
    public @NonNull String toString() {
        return getType() == FieldType.Invalid ? "invalid" : this.value.toString();
    }

    public final @NonNull Object value;

    public Variant(@NonNull Object value) {
        // Rejects null so getValue can return non-null; of and ofNull represent JSON null with
        // JSONObject.NULL instead.
        if (null == value) throw new IllegalArgumentException("Argument cannot be null");
        this.value = value;
    }

    public static @NonNull Value ofInt(int value) {
        return new Variant(value);
    }

    public static @NonNull Value ofBoolean(boolean value) {
        return new Variant(value);
    }

    public static @NonNull Value ofDouble(double value) {
        return new Variant(value);
    }

    public static @NonNull Value ofArray(@NonNull ArrayValue value) {
        return new Variant(value);
    }

    public static @NonNull Value ofObject(@NonNull JsonStore value) {
        return new Variant(value);
    }

    public static @NonNull Value ofLong(long value) {
        return new Variant(value);
    }

    @SuppressWarnings("ConstantConditions")
    public static @NonNull Value of(@Nullable Object value) {
        // Null input maps to JSONObject.NULL and an Invalid type to the shared marker, so of never
        // throws on null.
        FieldType type = FieldType.typeOf(value);
        if (null == value || type == FieldType.Null)
            value = NULL_VALUE;
        else if (type == FieldType.Invalid)
            value = INVALID_MARKER;
        return new Variant(value);
    }

    public static @NonNull Value ofNull() {
        return new Variant(NULL_VALUE);
    }

    /**
     * Разбирает строку как объект, затем как массив; иначе оборачивает её как строку
     */
    public static @NonNull Value parse(@NonNull String value) {
        // Order matters: text is tried as an object first, then as an array, and only then kept as
        // a plain string; "[1]" becomes an array if the object attempt returns null, while "abc"
        // stays a string.
        JsonStore ofObject = JsonStoreImpl.parseOrNull(value, false);
        if (null != ofObject)
            return ofObject(ofObject);
        ArrayValue ofArray = JsonArrayValue.parse(value, false);
        if (null != ofArray)
            return ofArray(ofArray);
        return ofString(value);
    }

    public static @NonNull Value ofString(@NonNull String value) {
        return new Variant(value);
    }
}
