/*
 * Stores the "value" extra as a string under the "key" extra in the shared preference file, and
 * sends no result through the callback.
 */
package app.bridge;

import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;
import app.router.ResultCallback2;
import app.router.RouteAction;
import app.util.ExtraReader;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public class CacheWriteHandler implements RouteAction {
    @Override
    public void handle(Context context, String path, Map<String, Serializable> extra, ResultCallback2 callback) {
        String key = ExtraReader.getString(extra, "key");
        String value = ExtraReader.getString(extra, "value");
        // The value travels as the config's default because saveAll writes each config's
        // defaultValue, and a null value removes the key.
        PreferenceUtils.saveAll(CacheConfig.forKey(key).withDefault(value));
    }
}
