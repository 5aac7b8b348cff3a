package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a {@link Drawable} for a given resource.
 * <p>
 * Uses AppCompat when it's available, and falls back to {@link ResourcesCompat} otherwise.
 */
public final class DrawableLoader {
    // volatile so that we're always certain we're reading the most up to date value.
    // Thread-safe writes are not necessary because we always write the same value - once we know
    // that AppCompat is missing, it is never tried again.
    public static volatile boolean useAppCompat = true;

    /**
     * Returns a compatibility {@link Drawable} for a resource ID.
     *
     * @param context The context to use.
     * @param id      The resource ID for the drawable.
     * @param theme   The theme to load the drawable in, or null to simply use the current
     *                theme of the context.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }

    /**
     * Returns a compatibility {@link Drawable} for a resource ID.
     *
     * @param applicationContext The application context, whose package is compared with that of {@code context}.
     * @param context            A context to use for inflation and generating the correct Drawable.
     *                           Generally this should be the UI component (such as an Activity) the Drawable will be
     *                           included in, so that the appropriate base Theme can be loaded.
     * @param id                 The resource ID for the drawable.
     */
    public static Drawable getDrawableWithContext(Context applicationContext, Context context, @DrawableRes int id) {
        return loadDrawable(applicationContext, context, id, null /*theme*/);
    }

    /**
     * Every load uses original; context is only compared with it by package name when an
     * IllegalStateException occurs.
     */
    public static Drawable loadDrawable(Context context, Context original, @DrawableRes int id, @Nullable Resources.Theme theme) {
        try {
            // AppCompat is tried only until a NoClassDefFoundError shows that it is absent.
            if (useAppCompat) {
                return loadAppCompatDrawable(original, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Once this is cleared, later calls skip AppCompat and go straight to ResourcesCompat.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // If the two contexts belong to different packages, ContextCompat loads the drawable
            // from original; otherwise the exception is rethrown.
            if (!context.getPackageName().equals(original.getPackageName())) {
                return ContextCompat.getDrawable(original, id);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Fall through and try to load the drawable via ResourcesCompat.
        }
        // This is reached when AppCompat is missing or disabled, or after a NotFoundException; a
        // null theme falls back to the theme of original.
        return loadCompatDrawable(original, id, theme == null ? original.getTheme() : theme);
    }

    public static Drawable loadCompatDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    /**
     * A given theme is applied by wrapping the context, since AppCompatResources takes no theme
     * argument.
     */
    public static Drawable loadAppCompatDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, id);
    }

}
