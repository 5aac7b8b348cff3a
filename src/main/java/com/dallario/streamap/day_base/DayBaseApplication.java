/*
 * Application base that tracks whether any activity is visible and flags the app as foreground or
 * background. It keeps a static handle to itself for code without a Context and fills the static
 * AppInfo fields with app and device parameters at startup. onCreate registers lifecycle callbacks
 * that count started activities and maintain ActivityStack, and each transition posts a
 * DayBaseAppStateModel carrying appState through ObjectRegistry. It also creates a DatabaseHelper
 * lazily per application and applies the saved locale at creation and on configuration changes.
 */
package com.dallario.streamap.day_base;

import app.db.DatabaseHelper;

import app.event.ObjectRegistry;

import app.callback2.StatusCallback;

import app.activity.ActivityStack;

import app.config.AppInfo;

import app.util.ConnectivityUtils;
import app.util.LanguageManager;

import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_model.DayBaseAppStateModel;

import java.util.Objects;

/**
 * <pre>
 *     desc   : Base框架Application基类
 * </pre>
 */
public class DayBaseApplication extends Application {
    /**
     * 主線程Handler
     */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    /**
     * 是否是后台的标记
     */
    public static boolean isBackground = false;
    /**
     * 0 while any activity is started and 1 when none is. It is set before the callback runs, so
     * listeners read the new value.
     */
    public static int appState;
    @SuppressLint("StaticFieldLeak")
    public static DayBaseApplication instance;
    public DatabaseHelper helper;

    /**
     * Runs inline when already on the main thread, otherwise posts to the main looper.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
    public static boolean setBackground(boolean background) {
        isBackground = background;
        return isBackground;
    }
    public static Application getApplication() {
        // Throws NullPointerException with this message until attachBaseContext has stored the
        // instance.
        return Objects.requireNonNull(instance,
                "please inherit BaseApplication or call setApplication.");
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }
    /**
     * A null context falls back to the static instance. The application context must be a
     * DayBaseApplication or the cast fails. The helper is built on the first call and cached on
     * the application.
     */
    public static DatabaseHelper getHelper(Context context) {
        DayBaseApplication application;
        if (null == context) {
            application = (DayBaseApplication) getApplication().getApplicationContext();
        } else {
            application = (DayBaseApplication) context.getApplicationContext();
        }
        if (null == application.helper) {
            application.helper = application.createHelper();
        }
        return application.helper;
    }
    /**
     * Both branches post the same model type. The value they carry comes from appState, which the
     * lifecycle callback sets just before calling.
     */
    public final StatusCallback appStateListener = new StatusCallback() {
        @Override
        public void onError() {
            //只要App处于后台，无论什么时候，都是1
            ObjectRegistry.getInstance().post(new DayBaseAppStateModel(appState));
        }
        @Override
        public void onSuccess() {
            //只要App处于前台，无论什么时候，都是0
            ObjectRegistry.getInstance().post(new DayBaseAppStateModel(appState));
        }
    };
    /**
     * app是否是后台状态
     */
    public static boolean isBackground() {
        return isBackground;
    }
    /**
     * 保存首选语言设置
     */
    public static void setDebugTag(String debugTag) {
        PreferenceUtils.saveAll(CacheConfig.firstLanguage().withDefault(debugTag));
    }
    public static void setReleaseTag(String releaseTag) {
        // Saves the tag as the appLanguage entry and also copies it into AppInfo.country.
        PreferenceUtils.saveAll(CacheConfig.appLanguage().withDefault(releaseTag));
        AppInfo.country = releaseTag;
    }

    /**
     * 注册前后台切换监听
     *
     * @param app 应用的Application
     */
    public static synchronized void registerAppStateCallbacks
    (@NonNull Application app, StatusCallback callback) {
        // The counter lives inside this callback object, so each registration counts on its own.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public int activityCount = 0;
            @Override
            public void onActivityCreated(Activity activity,
                                          Bundle savedInstanceState) {
                ActivityStack.getInstance().push(activity);
            }
            @Override
            public void onActivityStarted(Activity activity) {
                // Counting started/stopped, not resumed/paused, keeps a switch between activities
                // in the foreground. For example: A starts (0 to 1, foreground), B starts (2), A
                // stops (1, no change), B stops (0, background).
                if (activityCount == 0) {
                    // 在应用中首个页面显示时触发切换到前台
                    setBackground(false);
                    appState = 0;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
                activityCount++;
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    //在应用中没有任何页面显示时触发切换到后台
                    setBackground(true);
                    appState = 1;
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with the push in onActivityCreated, so the stack holds activities that are
                // not yet destroyed.
                ActivityStack.getInstance().pop(activity);
            }
        });
    }

    public final DatabaseHelper createHelper() {
        return new DatabaseHelper(this);
    }
    // 采集应用和设备参数
    public final void initSdkParams(Context context) {
        AppInfo.brand = String.valueOf(app.util.AppInfo.getVersionCode(context));
        AppInfo.channelCode = app.util.AppInfo.getChannelCode(context);
        AppInfo.model = ConnectivityUtils.getModel();
        AppInfo.deviceId = ConnectivityUtils.getDeviceId(context);
        AppInfo.androidId = app.util.AppInfo
                .getMetaData(context, "CHANNEL_VALUE");
        AppInfo.networkType = app.util.AppInfo.getNetworkType(context);
        AppInfo.language = ConnectivityUtils.getLanguage();
        AppInfo.carrier = ConnectivityUtils.getCarrier();
        AppInfo.timezone = ConnectivityUtils.getTimezone();
        AppInfo.screenSize = ConnectivityUtils.getScreenSize();
    }

    public final void initLibraries() {
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set at the earliest application callback, so getApplication works from onCreate onward.
        instance = this;
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The system can reset the locale on a configuration change, so it is applied again.
        LanguageManager.applyLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before anything else so the first activity start is counted.
        registerAppStateCallbacks(this, appStateListener);
        initLibraries();
        initSdkParams(this);
        LanguageManager.applyLocale(this);
    }
}
