/*
 * Converts annotated Java objects to and from JsonStore trees by reflection. toJsonObject walks an
 * object's declared fields, skips those marked Exclude, and hands each JsonField to writeField,
 * which rejects generic types and lets writeFieldValue choose an encoding from the declared type:
 * wrappers and stores are written directly, enums by their SerializedName value, Uri as text,
 * arrays through toJsonArray, and other objects recursively. parseObject goes the other way:
 * ObjectInstantiator creates the instance, then populateObject reads each field through readField
 * and readFieldValue, recursing for nested objects and using parseArray for arrays. In both
 * directions a non-synthetic field that has neither annotation makes the call fail with
 * ValueException.
 */
package app.json.reflect;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import annotations.Exclude;
import annotations.JsonField;
import com.google.gson.annotations.SerializedName;
import util.JsonConverter;
import util.ObjectInstantiator;

/**
 * Holds only static helpers and no state; the private constructor at the end keeps it from being
 * instantiated.
 */
@SuppressWarnings("unchecked")
@AnyThread
public final class ReflectiveJsonMapper {

    /**
     * Checks constants in declaration order and returns the first one whose SerializedName value
     * equals serialized, or null if none matches. Every constant checked before the match must
     * carry the annotation, or the call throws. For example, with constants A annotated "a" and B
     * annotated "b", the input "b" checks A, then returns B.
     */
    @Nullable
    public static Object enumFromSerializedName(@NonNull Class<?> cls, @NonNull final String serialized) throws ValueException {
        if (!cls.isEnum()) throw new ValueException("Invalid enum class type");

        // getEnumConstants yields null only for non-enum classes, which the check above already
        // rejects.
        Enum<?>[] values = (Enum<?>[]) cls.getEnumConstants();

        if (values == null) throw new ValueException("Invalid enum constants");

        for (Enum<?> e : values) {
            try {
                // The constant's backing field is looked up on cls itself, so a constant with its
                // own class body is still found.
                Field field = cls.getDeclaredField(e.name());
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation == null) throw new ValueException("Missing JsonEnumSerializedName annotation");
                if (serialized.equals(annotation.value())) return e;
            } catch (NoSuchFieldException ignored) {
                // A constant whose field cannot be found by name is reported as a ValueException
                // instead of a reflection error.
                throw new ValueException("Invalid enum declaration");
            }
        }

        return null;
    }

    /**
     * Inverse of enumFromSerializedName: the value must be an enum constant carrying
     * SerializedName, otherwise ValueException is thrown. The non-enum check throws inside the try
     * block, but that exception is not a NoSuchFieldException, so it reaches the caller with its
     * own message.
     */
    @NonNull
    public static String enumToSerializedName(@NonNull final Object value) throws ValueException {
        try {
            if (!(value instanceof Enum<?>)) throw new ValueException("Failed to parse enum. Object not an enum");
            Enum<?> enumValue = (Enum<?>) value;
            Field field = enumValue.getClass().getField(enumValue.name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            if (annotation == null)
                throw new ValueException("Failed to parse enum. Missing JsonEnumSerializedName annotation");
            return annotation.value();
        } catch (NoSuchFieldException e) {
            throw new ValueException("Failed to parse enum. Invalid enum field");
        }
    }

    /**
     * Only fields declared on the runtime class are visited; getDeclaredFields does not include
     * superclass fields. Synthetic fields, such as an inner class's outer-instance reference, are
     * skipped instead of failing the annotation rule. An object with no fields yields an empty
     * store.
     */
    @NonNull
    public static <T> JsonStore toJsonObject(@NonNull T obj) throws ValueException {
        JsonStore json = JsonStoreImpl.createEmpty();
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Exclude.class)) continue;

            if (field.isAnnotationPresent(JsonField.class)) {
                JsonField annotation = field.getAnnotation(JsonField.class);
                if (annotation == null) throw new ValueException("Failed to retrieve annotation");
                writeField(json, obj, field, annotation.key(), annotation.allowNull());
            } else if (!field.isSynthetic()) {
                throw new ValueException("Field is missing annotation");
            }
        }
        return json;
    }

    /**
     * Adds a context message and chains the original failure as the cause. toJsonArray and
     * writeFieldValue use it for nested objects, so a deep failure shows up as a chain of causes.
     */
    @NonNull
    public static <T> JsonStore toJsonObjectChecked(@NonNull T obj) throws ValueException {
        try {
            return toJsonObject(obj);
        } catch (ValueException e) {
            throw new ValueException("Failed to serialize object", e);
        }
    }

    /**
     * Any serialization failure is swallowed and a fresh empty store is returned, so callers
     * cannot tell a failure from an object that produced no keys.
     */
    @NonNull
    public static <T> JsonStore toJsonObjectSafe(@NonNull T obj) {
        try {
            return toJsonObject(obj);
        } catch (ValueException e) {
            return JsonStoreImpl.createEmpty();
        }
    }

    /**
     * objectType is the element type. It picks one branch, and every element is cast to the type
     * that branch expects. Any Throwable, including a ClassCastException or a failure from a
     * nested object, is replaced by a ValueException with a fixed message and no chained cause.
     */
    @NonNull
    public static ArrayValue toJsonArray(final @NonNull Object[] objects,
                                         final @NonNull Class<?> objectType) throws ValueException {
        try {
            ArrayValue array = JsonArrayValue.create();
            for (Object value : objects) {
                FieldType fieldType = FieldType.fromClass(objectType);
                switch (fieldType) {
                    case String:
                        array.putString((String) value, true);
                        break;
                    case Boolean:
                        array.putBoolean((Boolean) value, true);
                        break;
                    case Int:
                        array.putInt((Integer) value, true);
                        break;
                    case Long:
                        array.putLong((Long) value, true);
                        break;
                    case Float:
                        array.putFloat((Float) value, true);
                        break;
                    case Double:
                        array.putDouble((Double) value, true);
                        break;
                    case JsonObject:
                        array.putObject((JsonStore) value, true);
                        break;
                    case JsonArray:
                        array.putArray((ArrayValue) value, true);
                        break;
                    case Invalid:
                        // Invalid covers types FieldType does not map. They are tried in order:
                        // nested arrays are rejected, then enums, then Uri, and anything else is
                        // serialized as a nested object.
                        if (objectType.isArray()) {
                            throw new ValueException("Array of array not permitted.");
                        } else if (objectType.isEnum()) {
                            String serialized = enumToSerializedName(value);
                            array.putString(serialized, true);
                        } else if (objectType.equals(Uri.class)) {
                            // Uri is stored as its string form, which parseArray and
                            // readFieldValue turn back into a Uri with JsonConverter.parseUri.
                            String url = value.toString();
                            array.putString(url, true);
                        } else {
                            JsonStore object = toJsonObjectChecked(value);
                            array.putObject(object, true);
                        }
                        break;
                    default:
                        break;
                }
            }
            return array;
        } catch (Throwable e) {
            throw new ValueException("Failed to parse array");
        }
    }



    /**
     * Returns a plain Object[], not an array of objectType. readFieldValue copies it into a typed
     * array before assigning it to a field. Elements that produce no value are dropped, so the
     * result can be shorter than the input and indices shift. For example, enum strings "a", "x",
     * "b" where "x" matches no constant give two elements, A and B.
     */
    @NonNull
    public static Object[] parseArray(final @NonNull Class<?> objectType,
                                      @NonNull ArrayValue array) throws ValueException {
        List<Object> vals = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            try {
                Object value = null;
                FieldType fieldType = FieldType.fromClass(objectType);
                switch (fieldType) {
                    case String:
                        // A null fallback is passed, so an element that yields no value is skipped
                        // at the null check below.
                        value = array.optString(i, null);
                        break;
                    case Boolean:
                        value = array.optBoolean(i, null);
                        break;
                    case Int:
                        value = array.optInt(i, null);
                        break;
                    case Long:
                        value = array.optLong(i, null);
                        break;
                    case Float:
                        value = array.optFloat(i, null);
                        break;
                    case Double:
                        value = array.optDouble(i, null);
                        break;
                    case JsonObject:
                        value = array.optObject(i, false);
                        break;
                    case JsonArray:
                        value = array.optArray(i, false);
                        break;
                    case Invalid:
                        if (objectType.isArray()) {
                            throw new ValueException("Array of array not permitted.");
                        } else if (objectType.isEnum()) {
                            // An element that is not readable as a string is skipped without
                            // calling the enum lookup. A string with no matching constant becomes
                            // null there and is dropped.
                            String serialized = array.optString(i, null);
                            if (serialized != null) {
                                value = enumFromSerializedName(objectType, serialized);
                            }
                        } else if (objectType.equals(Uri.class)) {
                            String url = array.optString(i, null);
                            value = JsonConverter.parseUri(url, null);
                        } else {
                            JsonStore object = array.optObject(i, false);
                            if (object != null) {
                                // Nested elements need a type that ObjectInstantiator can
                                // construct. Its fields are then filled recursively by
                                // populateObject.
                                value = ObjectInstantiator.createInstance(objectType);
                                populateObject(object, value);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Nulls are never stored, which is why the result length can differ from
                // array.length().
                if (value != null)
                    vals.add(value);
            } catch (InstantiationException e) {
                // Construction failures are wrapped as ValueException; other exceptions from the
                // switch reach the caller unchanged.
                throw new ValueException(e);
            }
        }

        return vals.toArray();
    }

    /**
     * Expects the field to be accessible already, which writeField arranges. A null value with
     * allowNull leaves the key out entirely instead of writing a JSON null; without allowNull it
     * throws. The branch comes from the field's declared type, while a nested object is serialized
     * by toJsonObjectChecked from its runtime class's fields.
     */
    public static <T> void writeFieldValue(final @NonNull JsonStore json,
                                      final @NonNull T obj,
                                      @NonNull Field field,
                                      final @NonNull String key,
                                      final boolean allowNull) throws ValueException {
        try {
            Object value = field.get(obj);
            if (value == null && !allowNull) {
                throw new ValueException("Null value when not allowed");
            }
            if (value == null) return;

            Class<?> cls = field.getType();

            FieldType fieldType = FieldType.fromClass(cls);

            switch (fieldType) {
                case String:
                    json.putString(key, (String) value);
                    break;
                case Boolean:
                    json.putBoolean(key, (Boolean) value);
                    break;
                case Int:
                    json.putInt(key, (Integer) value);
                    break;
                case Long:
                    json.putLong(key, (Long) value);
                    break;
                case Float:
                    json.putFloat(key, (Float) value);
                    break;
                case Double:
                    json.putDouble(key, (Double) value);
                    break;
                case JsonObject:
                    json.putJsonStore(key, (JsonStore) value);
                    break;
                case JsonArray:
                    json.putArray(key, (ArrayValue) value);
                    break;
                case Invalid:
                    if (cls.isArray()) {
                        // A primitive array such as int[] fails this cast. The ClassCastException
                        // is caught below and surfaces as a ValueException.
                        Object[] array = (Object[]) value;
                        Class<?> objectCls = cls.getComponentType();
                        if (objectCls == null) return;
                        ArrayValue objectArray = toJsonArray(array, objectCls);
                        json.putArray(key, objectArray);
                    } else if (cls.isEnum()) {
                        String serialized = enumToSerializedName(value);
                        json.putString(key, serialized);
                    } else if (cls.equals(Uri.class)) {
                        String url = value.toString();
                        json.putString(key, url);
                    } else {
                        // Nested failures arrive already wrapped by toJsonObjectChecked as "Failed
                        // to serialize object".
                        JsonStore object = toJsonObjectChecked(value);
                        json.putJsonStore(key, object);
                    }
                    break;
                default:
                    break;
            }
        } catch (IllegalAccessException | ClassCastException e) {
            // Only reflection access and cast failures are wrapped here; ValueExceptions from the
            // nested helpers pass through as they are.
            throw new ValueException(e);
        }
    }

    /**
     * Mirrors writeFieldValue. When implType is given, it replaces the declared type as the class
     * to instantiate for a nested object, or as the element type of an array. This lets a field
     * declared with an interface or abstract type be filled with a concrete class.
     */
    public static <T> void readFieldValue(final @NonNull JsonStore json,
                                     final @NonNull T obj,
                                     @NonNull Field field,
                                     final @NonNull String key,
                                     final boolean allowNull,
                                     final @Nullable Class<?> implType) throws ValueException {
        try {
            Class<?> cls = field.getType();

            Object value = null;

            FieldType fieldType = FieldType.fromClass(cls);

            switch(fieldType) {
                case String:
                    value = json.getString(key, null);
                    break;
                case Boolean:
                    value = json.getBoolean(key, null);
                    break;
                case Int:
                    value = json.getInt(key, null);
                    break;
                case Long:
                    value = json.getLong(key, null);
                    break;
                case Float:
                    value = json.getFloat(key, null);
                    break;
                case Double:
                    value = json.getDouble(key, null);
                    break;
                case JsonObject:
                    value = json.getJsonStore(key, false);
                    break;
                case JsonArray:
                    value = json.getJsonArray(key, false);
                    break;
                case Invalid:
                    if (cls.isArray()) {
                        ArrayValue array = json.getArray(key, null);
                        if (array != null) {
                            Class<?> arrayCls = cls.getComponentType();
                            if (arrayCls != null) {
                                // The array elements are parsed with implType when one is given,
                                // so each element is built as the implementation class.
                                Class<?> objectCls = implType == null ? arrayCls : implType;

                                Object[] values = parseArray(objectCls, array);
                                value = values;
                            }
                        }
                    } else if (cls.isEnum()) {
                        String serialized = json.getString(key, null);
                        if (serialized != null) {
                            value = enumFromSerializedName(cls, serialized);
                        }
                    } else if (cls.equals(Uri.class)) {
                        String url = json.getString(key, null);
                        // A missing key passes null to parseUri with a null fallback.
                        value = JsonConverter.parseUri(url, null);
                    } else {
                        JsonStore object = json.getJsonStore(key, false);
                        if (object != null) {
                            // Without implType the declared type itself must be constructible by
                            // ObjectInstantiator.
                            Class<?> valCls = implType == null ? cls : implType;
                            value = ObjectInstantiator.createInstance(valCls);
                            populateObject(object, value);
                        }
                    }
                    break;
                default:
                    break;
            }

            // When nothing was read and allowNull is false, the field keeps whatever value it
            // already had, for example one set by the constructor, and no error is raised. With
            // allowNull true a missing key sets the field to null.
            if (value != null || allowNull) {
                // parseArray returns Object[], which cannot be assigned to a field declared as,
                // for example, Foo[]. A new array of the component type, or of implType, is built
                // and filled element by element, so that field.set receives the type it expects.
                if (cls.isArray() && value instanceof Object[]) {
                    // copy into an array of the declared (or implementation) component type
                    Object[] objects = (Object[]) value;
                    Class<?> arrayClass = implType == null ? cls.getComponentType() : implType;
                    Object array = java.lang.reflect.Array.newInstance(arrayClass, objects.length);
                    for (int i = 0; i < objects.length; i++) {
                        java.lang.reflect.Array.set(array, i, objects[i]);
                    }
                    field.set(obj, array);
                } else {
                    field.set(obj, value);
                }
            }
        } catch (IllegalAccessException | InstantiationException e) {
            // Reflection access and instantiation failures become ValueException; ValueExceptions
            // raised while reading pass through unwrapped.
            throw new ValueException(e);
        }
    }

    /**
     * For a parameterized type such as List<String>, getGenericType returns something other than
     * the raw Class, so such fields are rejected before any value is written. Accessibility is
     * switched on only when needed and restored in finally, even when writing throws.
     */
    public static <T> void writeField(final @NonNull JsonStore json,
                          final @NonNull T obj,
                          final @NonNull Field field,
                          final @NonNull String key,
                          final boolean allowNull) throws ValueException {
        boolean isAccessible = field.isAccessible();
        if (!isAccessible) {
            field.setAccessible(true);
        }
        try {
            Class<?> cls = field.getType();
            Type type = field.getGenericType();
            if (cls != type) {
                throw new ValueException("Lists Not Supported");
            }
            writeFieldValue(json, obj, field, key, allowNull);
        } finally {
            if (!isAccessible) {
                field.setAccessible(false);
            }
        }
    }

    /**
     * Same guard and accessibility handling as writeField, for reading. implType is passed through
     * unchanged.
     */
    public static <T> void readField(final @NonNull JsonStore json,
                               final @NonNull T obj,
                               final @NonNull Field field,
                               final @NonNull String key,
                               final boolean allowNull,
                               final @Nullable Class<?> implType) throws ValueException {
        boolean isAccessible = field.isAccessible();
        if (!isAccessible) {
            field.setAccessible(true);
        }
        try {
            Class<?> cls = field.getType();
            Type type = field.getGenericType();
            if (cls != type) {
                throw new ValueException("Lists Not Supported");
            }
            readFieldValue(json, obj, field, key, allowNull, implType);
        } finally {
            if (!isAccessible) {
                field.setAccessible(false);
            }
        }
    }


    /**
     * Walks the same declared fields as toJsonObject and assigns each field from its key. If a
     * field fails, the fields set before it keep their new values, so the object is left partly
     * populated.
     */
    @SuppressWarnings("ConstantConditions")
    public static <T> void populateObject(final @NonNull JsonStore json, final @NonNull T obj) throws ValueException {
        for(Field field : obj.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Exclude.class)) continue;

            if (field.isAnnotationPresent(JsonField.class)) {
                JsonField annotation = field.getAnnotation(JsonField.class);
                if (annotation == null) throw new ValueException("Failed to retrieve annotation");
                String key = annotation.key();
                boolean allowNull = annotation.allowNull();
                // void.class is the annotation's marker for "no implementation type" and is turned
                // into null for readField.
                Class<?> implType = annotation.interfaceImplType() != void.class? annotation.interfaceImplType() : null;
                readField(json, obj, field, key, allowNull, implType);
            } else if (!field.isSynthetic()) {
                throw new ValueException("Field is missing annotation");
            }
        }
    }

    /**
     * Instantiates cls and fills it. The two catches separate construction failures from
     * population failures, and each wraps the original as the cause under its own message.
     */
    @NonNull
    public static <T> T parseObject(final @NonNull JsonStore json, final @NonNull Class<T> cls) throws ValueException {
        try {
            Object obj = ObjectInstantiator.createInstance(cls);
            populateObject(json, obj);
            return (T) obj;
        } catch (InstantiationException e) {
            throw new ValueException("Failed to create object", e);
        } catch (ValueException e) {
            throw new ValueException("Failed to parse object", e);
        }
    }

    /**
     * Blocks instantiation of this static-only helper class.
     */
    private ReflectiveJsonMapper() {}
}
