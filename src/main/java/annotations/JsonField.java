package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field ReflectiveJsonMapper writes and reads under key; allowNull lets a missing or null
 * value through; interfaceImplType names the class to create for an interface-typed field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

    String key();

    boolean allowNull() default false;

    Class<?> interfaceImplType() default void.class;
}
