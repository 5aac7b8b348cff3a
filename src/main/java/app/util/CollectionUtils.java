package app.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks for any value: null is empty, and so are an empty string, collection,
 * map or array. Any other non-null object is not empty.
 */
public class CollectionUtils {

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    public static boolean isNullOrEmpty(Object o) {
        return isEmpty(o);
    }

    public static boolean isNotNullOrEmpty(Object o) {
        return !isEmpty(o);
    }

    public static boolean isInvalid(Object o) {
        return isEmpty(o);
    }

    public static boolean isValid(Object o) {
        return !isEmpty(o);
    }

    /** A trigger message is sent only for a present item. */
    public static boolean shouldSendTrigger(Object o) {
        return !isEmpty(o);
    }

    /** A count that is present and above zero. */
    public static boolean isPositive(Integer n) {
        return n != null && n > 0;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNonNull(Object o) {
        return o != null;
    }
}
