package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;
import app.config.AppInfo;

import java.util.Locale;

/**
 * Applies the app language chosen in the settings (or the system's) to a context's resources, and
 * makes it the language the requests ask for (AppInfo.country, the accept-language header).
 */
public class LanguageManager {

    /** The chosen language tag, else the system language. */
    public static Locale getLocale() {
        String tag = PreferenceUtils.get(CacheConfig.appLanguage());
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    @SuppressWarnings("deprecation")
    public static Context applyLocale(Context context) {
        Locale locale = getLocale();
        AppInfo.country = locale.getLanguage();
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }

    /** Re-applies the language after it was changed in the settings. */
    public static void applyLanguage(Context context) {
        applyLocale(context);
    }
}
