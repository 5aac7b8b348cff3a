/*
 * Sets up the app process at startup: onCreate loads config and session data, registers route
 * handlers, and starts the push-token, analytics, HTTP cache, camera and RxJava error setup in a
 * fixed order. The FCM token and the KO device id are stored in the shared AppInfo fields, and
 * submitThirdInfo later reads those fields and sends them to the backend. Camera setup runs on its
 * own thread, so cameraManager is shared across threads.
 */
package app.main;

import tracker.ClickTracker;

import app.http.ApiClient;
import app.http.AppState;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.AppUtils;
import app.util.Logger;

import api.service.RemoteApiImpl;

import app.bridge2.ChatStarter;
import app.bridge2.GooglePayRouter;
import app.bridge2.ImTabRouter;
import app.bridge2.MatchTabRouter;
import app.bridge2.MediaPicker;
import app.bridge2.MyTabRouter;
import app.bridge2.OpenActivityHandler;
import app.bridge2.PayHandler;
import app.bridge2.PayStatusRouter;
import app.bridge2.PcodeHandler;
import app.bridge2.ProductListHandler;
import app.bridge2.ProfileRouter;
import app.bridge2.SquareTabRouter;
import app.bridge2.UserChatRouter;
import app.bridge2.UserInfoRouter;
import app.bridge2.VideoChatRouter;

import app.config.ApiConfig;
import app.config.AppInfo;
import app.callinvite.UserSession;
import app.api.AppApiService;
import analytics.KoProvider;
import app.log.level.LogLevel;
import app.router.Router;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Consumer;
import startup.Initializer;
import app.im.ImManager;

import android.content.Context;
import android.net.http.HttpResponseCache;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayBaseKeyModel;
import com.dallario.streamap.day_model.DayNullResult;
import com.videochatu.vcs.R;

import io.agora.capture.video.camera.CameraVideoManager;

import java.io.File;
import java.io.IOException;

public class MainApplication extends DayBaseApplication {

    public static final String TAG = MainApplication.class.getSimpleName();

    /**
     * Written by the background thread from initCameraAsync and read through getCameraManager;
     * volatile makes that write visible to other threads, but the field stays null until the
     * thread finishes.
     */
    public volatile CameraVideoManager cameraManager;

    public static String getTag() {
        return TAG;
    }

    public static void logInitTime(long startTime, ClickTracker tracker) {
        long now = System.currentTimeMillis();
        Logger.logInfo(TAG, "-->KO completed time:" + (now - startTime));
    }

    public static void onFcmTokenResult(Task task) {
        if (!task.isSuccessful()) {
            Logger.logError(TAG, "-->FCM registration token failed");
            return;
        }

        // The token is stored in AppInfo.sessionId, which submitThirdInfo later sends as the
        // firebaseToken field.
        String sessionId = (String) task.getResult();
        AppInfo.sessionId = sessionId;
    }

    private void initCameraManager() {
        Context context = getApplicationContext();
        cameraManager = new CameraVideoManager(context);
    }

    // Reports the collected third-party ids to the backend
    public static void submitThirdInfo() {
        // Does nothing for a logged-out user, so the ids are only reported once a session exists.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        // Fields are read as they are when this runs; if the FCM request or the KO init has not
        // finished yet, the matching fields hold whatever AppInfo held before.
        DayBaseKeyModel model = DayBaseKeyModel.builder()
                .adid(AppInfo.adId)
                .firebaseToken(AppInfo.sessionId)
                .kochavaId(AppInfo.extra)
                .afID(AppInfo.userToken)
                .build();

        // The outcome is only logged, so a failed submit is not retried here.
        RemoteApiImpl.getInstance(ApiClient.getInstance().createService(AppApiService.class))
                .verifyKey(model)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->submitThirdInfo onFailure, errorCode:" + errorCode + ", errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(DayNullResult result) {
                        Logger.logError(getTag(), "-->submitThirdInfo onSuccess");
                    }
                });
    }

    public final void initKoSdk() {
        long startTime = System.currentTimeMillis();
        KoProvider.getInstance().init(getApplicationContext(), "YOUR_KOCHAVA_APP_GUID");
        String koDeviceId = KoProvider.getInstance().getDeviceId();
        Logger.logInfo(TAG, "-->KO deviceId：" + koDeviceId);
        // The KO device id is kept in AppInfo.extra, which submitThirdInfo sends as kochavaId.
        AppInfo.extra = koDeviceId;

        // startTime is captured by the lambda, so the logged duration runs from the start of this
        // method to when the tracker callback fires.
        KoProvider.getInstance().setTracker(tracker -> logInitTime(startTime, tracker));

        if (ApiConfig.debugEnabled) {
            KoProvider.getInstance().setLogLevel(LogLevel.DEBUG);
        } else {
            KoProvider.getInstance().setLogLevel(LogLevel.NONE);
        }
    }

    public final void requestFcmToken() {
        // Without Google Play services no token is requested, and AppInfo.sessionId keeps its
        // previous value.
        if (!AppUtils.isGmsAvailable()) {
            return;
        }

        // The request is asynchronous, so AppInfo.sessionId is only set later, from
        // onFcmTokenResult, after onCreate has returned.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(MainApplication::onFcmTokenResult);
    }

    public final void registerRoutes() {
        // Each call returns an object that takes the next call, so all paths are registered once,
        // during onCreate; external, internal and callback entries go through separate methods.
        Router.routes.addExternal("/home", new OpenActivityHandler())
                .addExternal("/match", new MatchTabRouter())
                .addExternal("/square", new SquareTabRouter())
                .addExternal("/im", new ImTabRouter())
                .addExternal("/chat", new ChatStarter())
                .addExternal("/my", new MyTabRouter())
                .addExternal("/providerHome", new ProfileRouter())
                .addExternal("/userHome", new UserChatRouter())
                .addInternal("/goNative", new VideoChatRouter())
                .addExternal("/setMatchStatus", new PayStatusRouter())
                .addCallback("/chooseAndUpload", new MediaPicker())
                .addCallback("/getGoodsList", new PayHandler())
                .addCallback("/pay", new GooglePayRouter())
                .addCallback("/closeNative", new PcodeHandler())
                .addCallback("/getUserInfo", new UserInfoRouter())
                .addCallback("/getInitData", new ProductListHandler());
    }

    public final void installHttpCache() {
        File httpCacheDir = new File(this.getApplicationContext().getCacheDir(), "http");
        // 128 * 1024 * 1024 = 134,217,728 bytes, which still fits in an int before it is widened
        // to long.
        long httpCacheSize = 128 * 1024 * 1024; // 128 MiB
        try {
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void loadRawResources() {
        // Both raw resources are read on the calling thread and stored in shared AppState fields
        // during onCreate.
        AppState.sessionToken = AppUtils.readRaw(R.raw.t8b7o2pz7dv7pv6u7s2h8_day_night);
        AppState.sessionKey = AppUtils.readRaw(R.raw.n0e2p4hv1eg2wy1l9i7g5_day_night);
    }

    public final void initCameraAsync() {
        // Each call starts a new thread and replaces cameraManager, so this should run once.
        new Thread(this::initCameraManager).start();
    }

    public final void setupRxErrorHandler() {
        // The handler is set last in onCreate, so errors passed to RxJavaPlugins earlier in
        // startup get RxJava's default handling; after this they are only printed.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public CameraVideoManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate() {
        // This runs before super.onCreate and all the other startup steps below.
        ApiConfig.applyBaseUrlProperty();
        super.onCreate();
        Initializer.init(this);
        ImManager.getInstance().init(this);

        // Raw resources are loaded before the user session is initialized, and routes are
        // registered before the asynchronous work starts.
        loadRawResources();

        UserSession.getInstance().init();

        registerRoutes();

        requestFcmToken();

        initKoSdk();

        installHttpCache();

        initCameraAsync();

        setupRxErrorHandler();
    }

}
