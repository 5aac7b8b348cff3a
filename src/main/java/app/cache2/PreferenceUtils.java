/*
 * Reads and writes SharedPreferences entries described by CacheConfig. getPrefs opens each private
 * file once and caches it by name. readValue and putValue choose the typed getter or setter from
 * the runtime type of the default or value. get falls back to the default when getWithNull finds
 * nothing, and saveAll groups writes so that each file gets one editor and one apply.
 */
package app.cache2;

import app.util.AnalyticsHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dallario.streamap.day_base.DayBaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"unchecked", "unused", "deprecation"})
public class PreferenceUtils {
    public final static Map<String, SharedPreferences> spCache = new ConcurrentHashMap<>();

    // Only Boolean, String, Integer, Long and Float are written, any other type is skipped, and
    // null removes the key. An encrypted non-empty string is stored as ciphertext, but if
    // encryption throws, the unencrypted string is stored.
    public static <T> void putValue(SharedPreferences.Editor editor, String key, T value, boolean encrypted) {
        if (editor == null) {
            return;
        }
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof String) {
            String str = (String) value;
            if (encrypted && str.length() > 0) {
                try {
                    value = (T) AnalyticsHelper.encrypt(str, 3652491557513830200L);
                } catch (Exception e) {
                    new StringBuilder().append("edit: encrypt failed,e:").append(e);
                }
            }
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        }
    }

    // Only a missing or unreadable entry yields the default, so a stored "" or 0 is returned as it
    // is.
    public static <T> T get(CacheConfig<T> cacheConfig) {
        T value = getWithNull(cacheConfig);
        if (value != null) return value;
        return cacheConfig.defaultValue;
    }

    // Returns null, not the default, when the file or key is missing, the stored type does not
    // match (the getter's ClassCastException is swallowed), or the default's type is unsupported.
    public static <T> T readValue(SharedPreferences sp, String key, T defaultValue) {
        if (sp != null && sp.contains(key)) {
            try {
                if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(sp.getBoolean(key, (boolean) defaultValue));
                } else if (defaultValue instanceof String) {
                    return (T) sp.getString(key, (String) defaultValue);
                } else if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(sp.getInt(key, (int) defaultValue));
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(sp.getLong(key, (long) defaultValue));
                } else if (defaultValue instanceof Float) {
                    return (T) Float.valueOf(sp.getFloat(key, (float) defaultValue));
                }
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

    // A null or empty name returns null without touching the cache, and later calls reuse the
    // handle opened by the first call.
    public static SharedPreferences getPrefs(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        SharedPreferences sp = spCache.get(fileName);
        if (sp == null) {
            sp = DayBaseApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            spCache.put(fileName, sp);
        }
        return sp;
    }

    // Bypasses spCache and returns null only when there is no application context.
    public static SharedPreferences getPrefsMultiProcess(String fileName) {
        Context context = DayBaseApplication.getApplication();
        if (context == null) {
            return null;
        }
        context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    // The multi-process file is read only when the first read gave null and multiProcess is set.
    // If decryption throws, the stored text is returned as read.
    public static <T> T getWithNull(CacheConfig<T> cacheConfig) {
        SharedPreferences sp = getPrefs(cacheConfig.fileName);
        T res = readValue(sp, cacheConfig.key, cacheConfig.defaultValue);
        if (res == null && cacheConfig.multiProcess) {
            sp = getPrefsMultiProcess(cacheConfig.fileName);
            res = readValue(sp, cacheConfig.key, cacheConfig.defaultValue);
        }
        if (res != null) {
            if (cacheConfig.encrypted && res instanceof String && ((String) res).length() > 0) {
                try {
                    res = (T) AnalyticsHelper.decrypt((String) res, 3652491557513830200L);
                } catch (Exception e) {
                    new StringBuilder().append("getWithNull: decrypt failed,e:").append(e);
                }
            }
            // Storing the read value as the default affects later uses of this same config: for
            // example, after "fr" is read, a later read that fails returns "fr" instead of "".
            cacheConfig.withDefault(res);
        }
        return res;
    }

    /**
     * 批量写入：同一文件共用一个Editor，最后统一apply
     *
     * @param cacheConfigs 变长参数数组
     */
    public static void saveAll(CacheConfig... cacheConfigs) {
        if (cacheConfigs == null || cacheConfigs.length <= 0) {
            return;
        }
        Map<String, SharedPreferences.Editor> editorMap = new HashMap<>();
        for (CacheConfig cacheConfig : cacheConfigs) {
            // Configs that share a file name share one editor, so three entries in one file are
            // written by a single apply.
            SharedPreferences.Editor prefs = editorMap.get(cacheConfig.fileName);
            if (prefs == null) {
                SharedPreferences sp = getPrefs(cacheConfig.fileName);
                // An empty file name gives no SharedPreferences and no editor, so putValue returns
                // at once for that config.
                if (sp != null) {
                    prefs = sp.edit();
                    editorMap.put(cacheConfig.fileName, prefs);
                }
            }
            putValue(prefs, cacheConfig.key, cacheConfig.defaultValue, cacheConfig.encrypted);
        }
        // apply runs once per file, after every value has been put.
        for (SharedPreferences.Editor editor : editorMap.values()) {
            editor.apply();
        }
    }

}
