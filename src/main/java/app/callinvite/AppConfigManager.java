package app.callinvite;

import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;
import app.util.JsonUtils;

import com.stream.aplikasi.day_model.day_init.DayInitModel;

/**
 * Holds the backend's app-init configuration (appInit), kept in memory and in the preferences so
 * that a start without network can use the last one.
 */
public class AppConfigManager {
    private static volatile AppConfigManager instance;
    private DayInitModel initModel;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public static AppConfigManager instance() {
        return getInstance();
    }

    public void saveInitModel(DayInitModel model) {
        if (model == null) {
            return;
        }
        initModel = model;
        PreferenceUtils.saveAll(CacheConfig.initInfo().withDefault(JsonUtils.toJson(model)));
    }

    /** The last init configuration, or null if none was ever received. */
    public DayInitModel getConfig() {
        if (initModel == null) {
            initModel = JsonUtils.fromJson(PreferenceUtils.get(CacheConfig.initInfo()), DayInitModel.class);
        }
        return initModel;
    }

    // The callers in the other screens read the same model under these names.
    public DayInitModel getInitModel() {
        return getConfig();
    }

    public DayInitModel getInitConfig() {
        return getConfig();
    }

    /** The init data handed to web pages (/getInitData). */
    public DayInitModel getProductList() {
        return getConfig();
    }
}
