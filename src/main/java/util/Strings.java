package util;

import androidx.annotation.Nullable;

/**
 * Plain string helpers for the tracker (unlike app.util.StringUtils, "null" is not empty and
 * truncation adds nothing).
 */
public final class Strings {

    private Strings() {}

    public static boolean isEmpty(@Nullable final String value) {
        return value == null || value.isEmpty();
    }

    /** The first maxLength characters. */
    @Nullable
    public static String truncate(@Nullable final String value, final int maxLength) {
        if (value == null || value.length() <= maxLength) return value;
        return value.substring(0, Math.max(0, maxLength));
    }

    /** value unless empty, else def. */
    @Nullable
    public static String getString(@Nullable final String value, @Nullable final String def) {
        return isEmpty(value) ? def : value;
    }

    /** The first of the two that is not empty, else null: an override before the default. */
    @Nullable
    public static String createDeviceId(@Nullable final String preferred, @Nullable final String fallback) {
        return !isEmpty(preferred) ? preferred : getString(fallback, null);
    }
}
