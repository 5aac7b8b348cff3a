/*
 * Sets up the NIM client, watches its events, and manages the IM login. init passes NIMClient.init
 * the account and token saved in preferences. In the main process it also registers the custom
 * attachment parser and every observer. Recent-contact updates and kick-outs are passed on to
 * ObjectRegistry as model events. login2 builds a LoginInfo from UserSession and, on success,
 * saves the account and token that loadLoginInfo reads on the next init. The singleton instance
 * and its loggedIn flag are the shared state.
 */
package app.im;

import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;
import app.callinvite.UserSession;
import app.event.ObjectRegistry;
import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;

import android.content.Context;

import com.netease.nim.session.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.stream.aplikasi.day_model.day_chat.DayRecentContactModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMessageEventModel;

import java.util.List;

public class ImManager {
    public static final String TAG = "DaaD0DD";

    /**
     * Created lazily by getInstance; the static handleOnlineStatus reaches the loggedIn flag
     * through it.
     */
    public static ImManager instance = null;

    public static ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    /**
     * In a process other than the main one, the SDK is initialised but no attachment parser or
     * observers are added.
     */
    public void init(Context context) {
        NIMClient.init(context, loadLoginInfo(), createSdkOptions());
        if (NIMUtil.isMainProcess(context)) {
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            observeAll(true);
        }
    }

    /**
     * Returns login info only when both stored values are non-empty. For example, a saved account
     * with an empty token gives null, so init gets no login info.
     */
    public final LoginInfo loadLoginInfo() {
        String account = PreferenceUtils.get(CacheConfig.nimAccount());
        String token = PreferenceUtils.get(CacheConfig.nimToken());
        if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * Only these two flags are changed here; every other option keeps its SDKOptions default.
     */
    public final SDKOptions createSdkOptions() {
        SDKOptions options = new SDKOptions();
        options.disableAwake = true; // 禁止握手唤醒功能
        options.improveSDKProcessPriority = false;  //不强制设置主进程优先级
        return options;
    }

    /**
     * Wraps the list as it arrives in a DayRecentContactModel and posts it to the registry,
     * without checking it for null or empty.
     */
    public static void postRecentContacts(List<RecentContact> messages) {
        ObjectRegistry.getInstance().post(new DayRecentContactModel(messages));
    }

    /**
     * Uses the recentContactObserver field, so a call with false removes the same instance that a
     * call with true added.
     */
    public final void observeRecentContacts(boolean observe) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, observe);
    }

    public final void observeOnlineStatus2(boolean observe) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, observe);
    }

    // Kept in fields so that unregistering removes the same observers that were registered.
    public final Observer<List<RecentContact>> recentContactObserver = ImManager::postRecentContacts;
    public final Observer<StatusCode> onlineStatusObserver = ImManager::handleOnlineStatus;

    /**
     * Only a kick-out is forwarded to the event registry; it also ends the IM login, so the next
     * ensureLoggedIn logs in again. A broken network and every other status are only logged.
     */
    public static void handleOnlineStatus(StatusCode status) {
        Logger.logError(TAG, "-->observeOnlineStatus：" + status);
        if (status == StatusCode.KICKOUT) {
            getInstance().loggedIn = false;
            // Posts the event model with code 70010 and null for its other two arguments.
            ObjectRegistry.getInstance().post(new DayRtmMessageEventModel(70010, null, null));
        } else if (status == StatusCode.NET_BROKEN) {
            Logger.logError(TAG, "-->observeOnlineStatus net error");
        }
    }

    /**
     * 监听其他端登录动作
     *
     * @param register 注册或注销
     */
    public final void observeClients(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
    }

    /**
     * Logs every notification and returns early on a null or empty client list; nothing else is
     * changed.
     */
    public final Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            Logger.logError(TAG, "-->clientsObserver onEvent");
            if (onlineClients == null || onlineClients.size() == 0) {
                return;
            }
            Object typeDes = onlineClients.get(0).getClientType();
        }
    };

    /**
     * 监听在线信令通知
     *
     * @param register 注册或注销
     */
    public final void observeSignalling(boolean register) {
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(
                signallingObserver, register);
    }

    /**
     * Each signalling event type is only logged, and types not listed fall through to default;
     * this observer changes no state.
     */
    public final Observer<ChannelCommonEvent> signallingObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent channelCommonEvent) {
            Logger.logError(TAG, "-->onlineObserver onEvent");
            SignallingEventType eventType = channelCommonEvent.getEventType();
            switch (eventType) {
                case INVITE:
                    Logger.logError(TAG, "-->onlineObserver:INVITE");
                    break;
                case CANCEL_INVITE:
                    Logger.logError(TAG, "-->onlineObserver:CANCEL_INVITE");
                    break;
                case JOIN:
                    Logger.logError(TAG, "-->onlineObserver:JOIN");
                    break;
                case ACCEPT:
                    Logger.logError(TAG, "-->onlineObserver:ACCEPT");
                    break;
                case REJECT:
                    Logger.logError(TAG, "-->onlineObserver:REJECT");
                    break;
                case LEAVE:
                    Logger.logError(TAG, "-->onlineObserver:LEAVE");
                    break;
                case CLOSE:
                    Logger.logError(TAG, "-->onlineObserver:CLOSE");
                    break;
                case CONTROL:
                    Logger.logError(TAG, "-->onlineObserver:CONTROL");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes the same flag to all four registrations, so observeAll(false) removes what
     * observeAll(true) added.
     */
    public final void observeAll(boolean register) {
        observeSignalling(register);
        observeClients(register);
        observeOnlineStatus2(register);
        observeRecentContacts(register);
    }

    /**
     * Set to true only by a successful login callback, and set to false by a failed login or a
     * kick-out; ensureLoggedIn reads it to decide whether to log in.
     */
    public boolean loggedIn = false;

    public void login2() {
        // Without login info there is no login attempt, and loggedIn keeps its previous value.
        if (CollectionUtils.isEmpty(UserSession.getInstance().getLoginInfo())) {
            return;
        }

        // getLoginInfo is called again for each field; the check above has already made sure it is
        // not empty.
        String imId = UserSession.getInstance().getLoginInfo().getImId();
        String imToken = UserSession.getInstance().getLoginInfo().getImToken();

        // If either the id or the token is empty, no login starts and loggedIn keeps its current
        // value.
        if (!StringUtils.isEmpty(imId) && !StringUtils.isEmpty(imToken)) {
            LoginInfo info = new LoginInfo(imId, imToken);
            RequestCallback<LoginInfo> callback =
                    new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            loggedIn = true;
                            Logger.logError(TAG, "-->NIM Login Success imId：" + param.getAccount());
                            // Saves the account and token that the SDK returned, so that
                            // loadLoginInfo can pass them to NIMClient.init on the next start.
                            PreferenceUtils.saveAll(CacheConfig.nimAccount().withDefault(param.getAccount()),
                                    CacheConfig.nimToken().withDefault(param.getToken()));
                        }

                        @Override
                        public void onFailed(int code) {
                            Logger.logDebug(TAG, "-->NIM Login Fail:" + code);
                            // Clearing the flag on failure means the next ensureLoggedIn call
                            // tries login2 again.
                            loggedIn = false;
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Logger.logDebug(TAG, "-->NIM Login Error:" + exception.getMessage());
                            loggedIn = false;
                        }
                    };
            NIMClient.getService(AuthService.class).login(info).setCallback(callback);
        }
    }

    /**
     * Calls login2 only while the flag is false, then returns the flag as it is at that moment.
     * The flag is set only in the login callbacks, so a call that has just started a login can
     * still return false.
     */
    public boolean ensureLoggedIn() {
        if (!loggedIn) {
            login2();
        }
        return loggedIn;
    }
}
