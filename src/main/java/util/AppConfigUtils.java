package util;

import android.content.Context;

import java.io.File;

/**
 * Resets the app's cached files (the settings' "clear cache"): empties the cache directory.
 */
public class AppConfigUtils {
    public static void init(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
