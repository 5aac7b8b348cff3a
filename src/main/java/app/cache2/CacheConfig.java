/*
 * Describes one stored preference: its file, its key, and a default whose runtime type decides how
 * PreferenceUtils reads and writes it, plus encryption and multi-process flags that no factory
 * here sets. The static factories return the app's fixed entries, all in one file, and forKey
 * builds an entry for any key. defaultValue also carries the value to save, because saveAll writes
 * it and getWithNull replaces it with the last value read.
 */
package app.cache2;

public class CacheConfig<T> {
    public String fileName;
    public String key;
    public T defaultValue;
    /**
     * 是否对value'加密
     */
    public boolean encrypted;

    /**
     * 是否支持多进程
     */
    public boolean multiProcess;

    /**
     * A null default is rejected because reads pick the typed getter from the default's class,
     * while fileName and key are not checked.
     */
    public CacheConfig(String fileName, String key, T defaultValue) {
        this.fileName = fileName;
        this.key = key;
        if (defaultValue == null) {
            throw new IllegalArgumentException("default value can not be null");
        }
        this.defaultValue = defaultValue;
    }


    public static CacheConfig<Integer> latestLoginTag() {
        return new CacheConfig<>("one_app_cache_config", "one_latest_login_tag", 0);
    }

    public static CacheConfig<String> forKey(String key) {
        return new CacheConfig<>("one_app_cache_config", key, "");
    }

    public static CacheConfig<String> appLanguage() {
        return new CacheConfig<>("one_app_cache_config", "one_app_select_language", "");
    }

    public static CacheConfig<String> firstLanguage() {
        return new CacheConfig<>("one_app_cache_config", "one_first_select_language", "");
    }

    public static CacheConfig<String> webVersionFlag() {
        return new CacheConfig<>("one_app_cache_config", "one_web_version_flag", "");
    }


    public static CacheConfig<String> nimToken() {
        return new CacheConfig<>("one_app_cache_config", "one_nim_token", "");
    }

    public static CacheConfig<String> nimAccount() {
        return new CacheConfig<>("one_app_cache_config", "one_nim_account", "");
    }

    public static CacheConfig<String> initInfo() {
        return new CacheConfig<>("one_app_cache_config", "one_init_info_data", "");
    }

    public static CacheConfig<Boolean> agreeFlag() {
        return new CacheConfig<>("one_app_cache_config", "one_is_agree_flag", false);
    }


    public static CacheConfig<String> loginInfo() {
        return new CacheConfig<>("one_app_cache_config", "one_login_info_data", "");
    }

    public static CacheConfig<Boolean> notificationSwitch() {
        return new CacheConfig<>("one_app_cache_config", "one_notification_switch_flag", false);
    }


    public static CacheConfig<String> randomOaidDevice() {
        return new CacheConfig<>("one_app_cache_config", "one_random_oaid_device", "");
    }

    public static CacheConfig<String> userInfo() {
        return new CacheConfig<>("one_app_cache_config", "one_user_info_data", "");
    }

    public static CacheConfig<String> userRtcCallRecords() {
        return new CacheConfig<>("one_app_cache_config", "one_user_rtc_call_records", "");
    }

    /**
     * Changes this instance in place and returns it rather than a copy. Unlike the constructor it
     * accepts null, which makes putValue remove the key on save.
     */
    public CacheConfig<T> withDefault(T value) {
        defaultValue = value;
        return this;
    }
}
