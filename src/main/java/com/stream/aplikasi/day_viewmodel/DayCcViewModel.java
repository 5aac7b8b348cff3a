/*
 * Runs the main screen's background call and notification handling. It turns RTM notifications and
 * bus events into LiveData posts, session updates, call page launches, rejection requests or a
 * forced logout. registerEvents attaches this object as an RTM listener and subscribes five
 * ObjectRegistry providers, keeping the Disposables so unregisterEvents can release them. Incoming
 * sales calls and notices pass through ordered checks: busy state, top activity, then recharge
 * URLs. Each one either sends a rejection code to the repository or opens DayCallInviteActivity
 * with the stored context. fetchRtmToken and loginRtm chain the RTM login and report failures
 * through errorLiveData.
 */
package com.stream.aplikasi.day_viewmodel;

import io.reactivex.disposables.Disposable;

import app.activity.ActivityStack;

import app.callinvite.AppConfigManager;
import app.callinvite.CopyWritingProvider;
import app.callinvite.UserSession;
import app.data.DayRepository;
import app.event.EventBusFacade;
import app.event.ObjectRegistry;
import app.http.BaseObserver;
import app.http.ResultListener;
import app.http.RxSchedulers;
import app.permission.dialog.EventReporter;
import app.rtc.DayRtmManager;
import app.rtc.RtcManager;
import app.rtc.RtmCallHelper;
import app.rtc.RtmNotifyListener;
import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBaseAppStateModel;
import com.dallario.streamap.day_model.DayBaseLoginStateEvent;
import com.dallario.streamap.day_model.DayBaseStateChangeModel;
import com.dallario.streamap.day_model.DayBaseWebNotifyEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayChargeStatusModel;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.DayConfigCollectionModel;
import com.stream.aplikasi.day_model.DayMainModel;
import com.stream.aplikasi.day_model.DayPopsModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmInvitationEventModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmLoginModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMarketCallModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMatchModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMessageEventModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmNotifyModel;

import io.DayCallInviteActivity;
import app.call.NoticeExcludedActivity;

import app.busy.BusyActivity;

import app.recharge.RechargeCheckActivity;

import app.language.LoginActivity;

import app.retained.RetainedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RTM listener itself, so onRtmNotify receives every notification once registerEvents
 * has run and until unregisterEvents removes it.
 */
public class DayCcViewModel extends DayBaseViewModel<DayRepository> implements RtmNotifyListener {
    /**
     * Receives the result of fetchMainMenu; postValue is used throughout, so callbacks may deliver
     * from any thread.
     */
    public DaySingleLiveEvent<DayMainModel> mainMenuLiveData = new DaySingleLiveEvent<>();
    /**
     * Carries errors from fetchMainMenu (server code and message) and from the RTM token and login
     * path (70012 or 70013 with a message or an empty one).
     */
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayBaseStateChangeModel> stateChangeLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayBaseAppStateModel> appStateLiveData = new DaySingleLiveEvent<>();
    public static final String TAG = "DayCcViewModel";
    /**
     * Subscription handles set by registerEvents; unregisterEvents passes these same fields to
     * EventBusFacade, so a second registerEvents call replaces them and only the latest set is
     * unregistered.
     */
    public Disposable stateChangeSubscription;
    public Disposable messageSubscription;
    public Disposable invitationSubscription;
    public Disposable loginStateSubscription;
    public Disposable appStateSubscription;
    /**
     * Used only by launchCallPage, so setContext has to run before any invitation, sales call or
     * sales notice can open the call page.
     */
    public Context context;

    public DayCcViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Forwards non-empty app state models unchanged to appStateLiveData; empty ones are dropped.
     */
    private void onAppStateChanged(DayBaseAppStateModel model) {
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        appStateLiveData.postValue(model);
    }

    /**
     * Any event code other than 70010 is ignored here.
     */
    private void onMessageEvent(DayRtmMessageEventModel model) {
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        //处理退出登录事件
        if (70010 == model.getEventCode()) {
            logoutToLogin();
        }
    }

    /**
     * Forwards non-empty state change models to stateChangeLiveData; empty ones are dropped.
     */
    private void onStateChanged(DayBaseStateChangeModel model) {
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        stateChangeLiveData.postValue(model);
    }

    /**
     * Maps invitation codes to actions: 70003 rejects with type "5", 70004 rejects with type "4",
     * 70005 opens the call page with code 1; any other code does nothing.
     */
    private void onInvitationEvent(DayRtmInvitationEventModel model) {
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        if (70003 == model.getEventCode()) {
            rejectChannelInvite(model.getChannelInfo(), "5");
        } else if (70004 == model.getEventCode()) {
            rejectChannelInvite(model.getChannelInfo(), "4");
        } else if (70005 == model.getEventCode()) {
            launchCallPage(model.getChannelInfo(), 1);
        }
    }

    /**
     * Same 70010 logout trigger as onMessageEvent, but reached through the login state provider
     * and without the empty check.
     */
    private void onLoginStateEvent(DayBaseLoginStateEvent event) {
        if (70010 == event.getCode()) {
            logoutToLogin();
        }
    }


    /**
     * getEventType must be non-null, since a switch on a null String throws NullPointerException;
     * each case casts getPayload to the type it expects, so a mismatched payload throws
     * ClassCastException.
     */
    @Override
    public void onRtmNotify(DayRtmNotifyModel model) {
        if (CollectionUtils.isEmpty(model)) {
            return;
        }

        switch (model.getEventType()) {
            case "UP_EVENT_OPEN_VIP_SUCCESS": {// 开通会员回调
                DayChargeVipStatusModel vipStatusModel = (DayChargeVipStatusModel) model.getPayload();
                // An empty payload returns from onRtmNotify outright, so nothing is posted; this
                // has the same effect as break because no code follows the switch.
                if (CollectionUtils.isEmpty(vipStatusModel)) {
                    return;
                }
                // Only "1" sets the session VIP status; any other value leaves it as it was, but
                // the model is still posted to ObjectRegistry.
                if ("1".equals(vipStatusModel.getVipStatus())) {
                    UserSession.getInstance().setVipStatus(1);
                }
                ObjectRegistry.getInstance().post(vipStatusModel);
                break;
            }
            case "UP_EVENT_VIP_EXPIRE": {// 会员过期回调
                DayChargeVipStatusModel vipStatusModel = (DayChargeVipStatusModel) model.getPayload();
                if (CollectionUtils.isEmpty(vipStatusModel)) {
                    return;
                }
                // Only "0" clears the session VIP status; other values leave it unchanged while
                // the model is still posted.
                if ("0".equals(vipStatusModel.getVipStatus())) {
                    UserSession.getInstance().setVipStatus(0);
                }
                ObjectRegistry.getInstance().post(vipStatusModel);
                break;
            }

            case "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS": { // 充值成功
                DayChargeStatusModel chargeStatusModel = (DayChargeStatusModel) model.getPayload();
                if (CollectionUtils.isEmpty(chargeStatusModel)) {
                    return;
                }
                // Any value other than "1", including null, stores 0, so the session flag is
                // always overwritten here.
                if ("1".equals(chargeStatusModel.getUserFirstChargeStatus())) {
                    UserSession.getInstance().setFirstChargeStatus(1);
                } else {
                    UserSession.getInstance().setFirstChargeStatus(0);
                }
                ObjectRegistry.getInstance().post(chargeStatusModel);
                break;
            }
            case "RTC_MATCH_NOTIFY": { // 匹配成功通知
                // Wraps the match payload in a web notify event tagged "NOTIFY_MATCH_SUCCESS" and
                // posts it without an empty check on the payload.
                DayBaseWebNotifyEvent<DayRtmMatchModel> webNotifyEvent = new DayBaseWebNotifyEvent<>();
                webNotifyEvent.setNotifyId("NOTIFY_MATCH_SUCCESS");
                webNotifyEvent.setData((DayRtmMatchModel) model.getPayload());
                ObjectRegistry.getInstance().post(webNotifyEvent);
                break;
            }
            case "RTC_EVENT_SALES_CALL": {// 营销呼入
                handleSalesCall(model);
                break;
            }

            case "RTC_SALES_NOTICE": {// RTC营销通知
                handleSalesNotice(model);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void registerEvents() {
        // Registers the RTM listener before the bus subscriptions; unregisterEvents removes it
        // first in the same way.
        DayRtmManager.getInstance().registerListener(this);
        stateChangeSubscription = ObjectRegistry.getInstance().getProvider(DayBaseStateChangeModel.class).subscribe((model) -> {
            onStateChanged(model);
        });

        messageSubscription = ObjectRegistry.getInstance().getProvider(DayRtmMessageEventModel.class).subscribe((model) -> {
            onMessageEvent(model);
        });

        invitationSubscription = ObjectRegistry.getInstance().getProvider(DayRtmInvitationEventModel.class).subscribe((model) -> {
            onInvitationEvent(model);
        });

        loginStateSubscription = ObjectRegistry.getInstance().getProvider(DayBaseLoginStateEvent.class).subscribe((event) -> {
            onLoginStateEvent(event);
        });

        appStateSubscription = ObjectRegistry.getInstance().getProvider(DayBaseAppStateModel.class).subscribe((model) -> {
            onAppStateChanged(model);
        });

        // The Disposables are also handed to EventBusFacade so unregisterEvents can release them
        // through the same facade.
        EventBusFacade.register(stateChangeSubscription);
        EventBusFacade.register(messageSubscription);
        EventBusFacade.register(invitationSubscription);
        EventBusFacade.register(loginStateSubscription);
        EventBusFacade.register(appStateSubscription);

    }

    @Override
    public void unregisterEvents() {
        DayRtmManager.getInstance().unregisterListener(this);
        EventBusFacade.unregister(stateChangeSubscription);
        EventBusFacade.unregister(messageSubscription);
        EventBusFacade.unregister(invitationSubscription);
        EventBusFacade.unregister(loginStateSubscription);
        EventBusFacade.unregister(appStateSubscription);
    }

    /**
     * 构建频道数据模型
     */
    public final DayChannelModel buildChannelModel(DayRtmNotifyModel<DayRtmMarketCallModel> model) {
        // Copies id, caller userId and type from the market call payload and sets the current
        // login user as the receiver; getPayload must be non-null.
        DayChannelModel channelModel = new DayChannelModel();
        channelModel.setId(model.getPayload().getId());
        channelModel.setFromUserId(model.getPayload().getUserId());
        // Without a login the login info is empty and the id is null.
        channelModel.setToUserId(UserSession.getInstance().getLoginInfo().getUserId());
        channelModel.setType(model.getPayload().getType());
        return channelModel;
    }

    /**
     * 筛选对应页面的弹窗列表
     */
    public List<DayPopsModel> filterPopsByPageCode(String pageCode, DayMainModel mainModel) {
        // Returns null when there are no home page pops, but an empty list when pops exist and
        // none match, so callers must handle both.
        if (CollectionUtils.isEmpty(mainModel.getHomePagePops())) {
            return null;
        }
        List<DayPopsModel> pops = new ArrayList<>();
        for (DayPopsModel model : mainModel.getHomePagePops()) {
            // pageCode must be non-null; pops with a null page code never match. For example, pops
            // coded "home", "mine", "home" and pageCode "home" yield a list of two.
            if (pageCode.equals(model.getPageCode())) {
                pops.add(model);
            }
        }
        return pops;
    }

    /**
     * 从配置管理器中获取配置的弹窗信息
     */
    public List<DayPopsModel> getPopsInfos2() {
        // Reads the pops list straight from the current AppConfigManager config with no filtering.
        return AppConfigManager.getInstance().getConfig().getPopsInfos();
    }

    /**
     * 判断当前页面是否不接收营销通知
     */
    public final boolean isExcludedActivity(Activity topActivity) {
        // A null top activity is not an instance, so it returns false.
        return topActivity instanceof NoticeExcludedActivity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void releaseCallback() {
        // Asks CopyWritingProvider to fetch copy writing through this view model's repository.
        CopyWritingProvider.getInstance().fetchCopyWriting(repository);
    }

    /**
     * 检查用户当前是否处于通话中
     */
    public final boolean isBusyInCall() {
        // True as soon as any of the three holds, checked in order: a pending RTM invitation, the
        // speaker on, or the RTC channel joined.
        return RtmCallHelper.getInstance().hasPendingInvitation()
                || RtcManager.getInstance().getSpeakerOn() || RtcManager.getInstance().getJoined();
    }


    /**
     * 检查当前Activity是否应该跳过邀请
     */
    public final boolean shouldSkipInvite(Activity topActivity) {
        // The in-call flag is read from the session even when the activity check alone would
        // decide; a null top activity falls back to that flag.
        boolean inCall = UserSession.getInstance().isInCall();
        return topActivity instanceof BusyActivity || inCall;
    }

    /**
     * 检查充值URL是否非法
     */
    public final boolean isRechargeUrlInvalid() {
        // Returns true when any recharge URL passes UrlUtils.isInWhitelist, or when any secure
        // domain fails UrlUtils.isAllInWhitelist. It returns false when the config collection or
        // the relevant list is empty.
        DayConfigCollectionModel configCollection = AppConfigManager.getInstance()
                .getConfig().getConfigCollection();

        if (CollectionUtils.isEmpty(configCollection)) {
            return false;
        }
        if (CollectionUtils.isEmpty(configCollection.getRechargeUrl())) {
            return false;
        }
        for (String url : configCollection.getRechargeUrl()) {
            if (UrlUtils.isInWhitelist(url)) {
                return true;
            }
        }
        // Reached only when no recharge URL matched; an empty secure domain list then gives false.
        if (CollectionUtils.isEmpty(configCollection.getSecureDomain())) {
            return false;
        }
        for (String url : configCollection.getSecureDomain()) {
            if (!UrlUtils.isAllInWhitelist(url)) {
                return true;
            }
        }
        return false;
    }

    public void logoutToLogin() {
        // 关闭除保留页面外的所有界面
        for (Activity activity : ActivityStack.getActivities()) {
            if (activity instanceof RetainedActivity) {
                continue;
            }
            if (activity != null) {
                ActivityStack.getInstance().finishActivity(activity);
            }
        }
        // Leaves the RTC room and clears login state before LoginActivity starts, then
        // clearAndFinish runs last.
        RtcManager.getInstance().leaveRoom();
        UserSession.getInstance().clearLoginState();
        startActivity(LoginActivity.class);
        clearAndFinish();
    }


    /**
     * Reports a rejected sales invite; the result is only logged, so a failed request is not
     * retried and the invite is not refused through RtmCallHelper.
     */
    public void rejectInvite(String id, String type, String inviteType) {
        repository.submitFeedback(id, type, inviteType).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(DayNullResult data) {
                Logger.logDebug(TAG, "-->onRejectInvite success");
            }
        });
    }

    /**
     * 处理营销呼入，若符合条件则启动通话页面
     */
    public final void handleSalesCall(DayRtmNotifyModel<DayRtmMarketCallModel> model) {
        // Checks run in a fixed order and the first match wins: busy sends "2", a busy-type top
        // activity or in-call session sends "4", and an invalid recharge URL on
        // RechargeCheckActivity sends "3".
        if (isBusyInCall()) {
            rejectInvite(model.getPayload().getId(), "2", model.getPayload().getType());
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (shouldSkipInvite(topActivity)) {
            rejectInvite(model.getPayload().getId(), "4", model.getPayload().getType());
            return;
        }
        // The recharge URL check only applies when the top activity is RechargeCheckActivity; on
        // any other page it is skipped.
        if (topActivity instanceof RechargeCheckActivity) {
            if (isRechargeUrlInvalid()) {
                rejectInvite(model.getPayload().getId(), "3", model.getPayload().getType());
                return;
            }
        }
        // Code 2 marks a sales call launch, distinct from 1 for invitations and 3 for sales
        // notices.
        launchCallPage(buildChannelModel(model), 2);
    }

    /**
     * 启动通话页面
     */
    public final void launchCallPage(DayChannelModel channelModel, int code) {
        // Passes the stored context, so setContext must have been called first.
        DayCallInviteActivity.start(context, code, channelModel);
    }

    /**
     * 拒绝频道邀请
     */
    public final void rejectChannelInvite(DayChannelModel channelModel, String type) {
        // The rating request runs first, and the RTM invitation is refused by order id only after
        // it succeeds; if it fails, the invitation stays unrefused and the error is only logged.
        repository.rateProvider(channelModel.getId(), type).
                compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(TAG, "-->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(DayNullResult data) {
                        Logger.logDebug(TAG, "-->onRejectInvite success");
                        // Both result callbacks are empty, so the outcome of the refusal is
                        // neither logged nor surfaced.
                        RtmCallHelper.getInstance().refuseInvitationByOrderId(channelModel.getOrderId(), new ResultListener<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                            }

                            @Override
                            public void onError(DayErrorItem errorItem) {
                            }
                        });
                    }
                });
    }

    /**
     * 处理RTC营销通知，若符合条件则启动通话页面
     */
    public final void handleSalesNotice(DayRtmNotifyModel<DayRtmMarketCallModel> model) {
        // Reads the top activity before the busy check, unlike handleSalesCall. The order is busy
        // "2", skip "4", then excluded page "6", then invalid recharge URL "3".
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (isBusyInCall()) {
            rejectInvite(model.getPayload().getId(), "2", model.getPayload().getType());
            return;
        }
        if (shouldSkipInvite(topActivity)) {
            rejectInvite(model.getPayload().getId(), "4", model.getPayload().getType());
            return;
        }
        // Only sales notices check NoticeExcludedActivity; sales calls do not reject on it.
        if (isExcludedActivity(topActivity)) {
            rejectInvite(model.getPayload().getId(), "6", model.getPayload().getType());
            return;
        }
        if (topActivity instanceof RechargeCheckActivity) {
            if (isRechargeUrlInvalid()) {
                rejectInvite(model.getPayload().getId(), "3", model.getPayload().getType());
                return;
            }
        }

        // Code 3 marks a sales notice launch.
        launchCallPage(buildChannelModel(model), 3);
    }

    public void fetchRtmToken() {
        repository.fetchRtmLogin().compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayRtmLoginModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                        // Request failures always post 70012 with the server message and report
                        // E00216 with the numeric error code as its value.
                        errorLiveData.postValue(new DayErrorItem(70012, errorMsg));
                        EventReporter.getInstance().reportEvent("E00216", "click", String.valueOf(errorCode));
                    }

                    @Override
                    public void onSuccess(DayRtmLoginModel data) {
                        // A successful response missing either the token or the userId is treated
                        // like a failure and posts 70012 with an empty message, without reporting
                        // E00216.
                        if (StringUtils.isEmpty(data.getToken()) || StringUtils.isEmpty(data.getUserId())) {
                            errorLiveData.postValue(new DayErrorItem(70012, ""));
                            return;
                        }
                        loginRtm(data.getToken(), data.getUserId());
                    }
                });
    }

    public void fetchMainMenu() {
        repository.getMainInfo().compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayMainModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                        // Unlike the token path, the server error code is posted as is rather than
                        // mapped to 70012.
                        errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(DayMainModel data) {
                        // Success is logged at error level, matching the RTM login success log.
                        Logger.logError(TAG, "-->getMainMenuList success");
                        mainMenuLiveData.postValue(data);
                    }
                });
    }

    public void loginRtm(String token, String userId) {
        // An empty token or userId triggers a new fetch, and a successful fetch calls loginRtm
        // again only when the returned token and userId are non-empty.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            fetchRtmToken();
        } else {
            DayRtmManager.getInstance().login(token, userId, new io.agora.rtm.ResultCallback<Object>() {
                @Override
                public void onSuccess(Object responseInfo) {
                    Logger.logError(TAG, "-->rtm login onSuccess");
                    // Reports E00214 on success with no extra value; nothing is posted to
                    // LiveData.
                    EventReporter.getInstance().reportEvent("E00214", "click", null);
                }

                @Override
                public void onFailure(io.agora.rtm.ErrorInfo errorInfo) {
                    Logger.logDebug("room", "-->rtm login onFailure: code=" + errorInfo.getErrorCode()
                            + ", msg=" + errorInfo.getErrorDescription());
                    // Reports E00215 with the RTM error code before mapping that code to a
                    // LiveData error.
                    EventReporter.getInstance().reportEvent("E00215", "click", String.valueOf(errorInfo.getErrorCode()));
                    handleRtmLoginError(errorInfo.getErrorCode());
                }
            });
        }
    }

    public void handleRtmLoginError(int errorCode) {
        // Maps RTM login error codes to two app error codes. For example, 3, 4 or 10 post 70013;
        // 1, 2, 5, 6, 7, 9 or 101 post 70012. Any other code, such as 8, posts nothing, so the
        // caller gets no error event.
        switch (errorCode) {
            case 3:
            case 4:
            case 10:
                errorLiveData.postValue(new DayErrorItem(70013, ""));
                break;
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 9:
            case 101:
                errorLiveData.postValue(new DayErrorItem(70012, ""));
                break;
            default:
                break;
        }
    }
}
