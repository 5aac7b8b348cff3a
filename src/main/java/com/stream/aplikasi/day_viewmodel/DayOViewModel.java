/*
 * Drives the screen that calls a provider and waits for the call to be answered. init must run
 * before onCreate, because onCreate binds this object to the CallInviteController that init
 * creates. The controller reports back through the RoomCallback methods, which log, post to live
 * data, or end the page. A RingtonePlayer plays the alerts, and finishInvitation stops them and
 * closes the page. That same path also runs for the registry event "P00030" and for either outcome
 * of updateChannelStatus. The repository calls load the provider's profile and the charge status,
 * submit feedback, and update a setting.
 */
package com.stream.aplikasi.day_viewmodel;

import app.callinvite.CallInviteController;
import app.callinvite.RingtonePlayer;
import app.data.DayRepository;
import app.event.EventBusFacade;
import app.event.ObjectRegistry;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import io.reactivex.disposables.Disposable;
import app.rtc.RoomCallback;
import app.util.Logger;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayChargeStatusModel;
import com.stream.aplikasi.day_model.DayInviteErrorItem;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;

import io.MatchRouter;

/**
 * <p>呼叫提供方</p>
 */
public class DayOViewModel extends DayBaseViewModel<DayRepository> implements RoomCallback {
    public static final String TAG = "DayOViewModel";
    public RingtonePlayer invitationHelper;
    public CallInviteController rtcHelper;
    /**
     * context, channelModel and inviteType are set only by init; loadChargeStatus,
     * updateChannelStatus and onRequestFinished read channelModel and fail if init has not run.
     */
    public Context context;
    public DayChannelModel channelModel;
    /**
     * Only the value 1 changes behaviour: it makes onRequestFinished open the match page.
     */
    public int inviteType;
    public MutableLiveData<DayProviderUserModel> providerUserLiveData = new MutableLiveData<>();
    public MutableLiveData<DayChannelModel> channelLiveData = new MutableLiveData<>();
    public MutableLiveData<DayInviteErrorItem> inviteErrorLiveData = new MutableLiveData<>();
    public Disposable disposable;
    public DaySingleLiveEvent<DayChargeStatusModel> chargeStatusLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    public DayOViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * Registry strings other than "P00030" are ignored.
     */
    private void handleEventCode(String eventCode) {
        //退出呼叫
        if ("P00030".equals(eventCode)) {
            finishInvitation();
        }
    }

    @Override
    public void onRequestFailed(int reason, DayErrorItem errorItem) {
        resetInvitation();
        Logger.logDebug(TAG, "-->invitationFailed reason：" + reason + ", code:" + errorItem.getErrorCode() + ", msg:" + errorItem.getErrorMessage());
        inviteErrorLiveData.postValue(new DayInviteErrorItem(reason, errorItem));
    }

    @Override
    public void onChannelJoined(DayChannelModel channelModel) {
        Logger.logInfo(TAG, "-->acceptInvitationSuccess");
    }

    @Override
    public void onChannelChanged(DayChannelModel model) {
        Logger.logInfo(TAG, "-->sendInvitationSuccess");
        // The new model goes only to channelLiveData; the channelModel field used by the other
        // methods is left unchanged.
        channelLiveData.postValue(model);
    }

    @Override
    public void onTokenReceived(String token) {
        Logger.logInfo(TAG, "-->cancelInvitationSuccess");
    }

    @Override
    public void onRoomLeft() {
        Logger.logInfo(TAG, "-->refusedInvitationSuccess");
        finishInvitation();
    }

    @Override
    public void onRequestFinished() {
        Logger.logInfo(TAG, "-->invitationSuccess");
        if (inviteType == 1) {
            final String toUserId = channelModel.getToUserId();
            channelModel.setToUserId(channelModel.getFromUserId());
            channelModel.setFromUserId(toUserId);
            MatchRouter.start(context, channelModel);
            finishInvitation();
        }
    }

    @Override
    public void onCreate() {
        // Throws a NullPointerException unless init has already created rtcHelper.
        rtcHelper.bindListener(this);
        // Listens to every String the registry provider emits; handleEventCode picks out the one
        // code it acts on.
        disposable = ObjectRegistry.getInstance().getProvider(String.class).subscribe(eventCode -> handleEventCode(eventCode));
        EventBusFacade.register(disposable);
    }

    @Override
    public void onDestroy() {
        EventBusFacade.unregister(disposable);
        // Removes this listener from the controller so that it no longer calls this ViewModel
        // after destruction.
        rtcHelper.unregisterListener(this);
    }

    /**
     * Each call replaces rtcHelper and invitationHelper with new instances. A listener bound to
     * the old controller in onCreate stays on that old instance.
     */
    public void init(Context context, DayChannelModel channelModel, int inviteType) {
        this.context = context;
        this.channelModel = channelModel;
        this.inviteType = inviteType;
        rtcHelper = new CallInviteController();
        invitationHelper = new RingtonePlayer(this.context);
    }

    public void loadProviderUser(String providerID) {
        repository.getProviderUser(providerID).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayProviderUserModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayProviderUserModel data) {
                providerUserLiveData.postValue(data);
            }
        });
    }

    public void sendInvitation(DayChannelModel channelModel, String status) {
        // Passes the repository, the channel id, the given status and the order id to the
        // controller's leaveChannel.
        rtcHelper.leaveChannel(repository, channelModel.getId(), status, channelModel.getOrderId());
    }

    public void sendChannelRequest(DayChannelModel channelModel) {
        rtcHelper.requestRtcChannel(repository, channelModel);
    }

    public void loadChargeStatus() {
        // Uses the id of the channelModel stored by init, not a parameter.
        repository.getChargeStatus(channelModel.getId()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayChargeStatusModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayChargeStatusModel data) {
                chargeStatusLiveData.postValue(data);
            }
        });
    }

    public void updateChannelStatus(String isOk) {
        // Sends the channel id, isOk and the channel type. Either outcome ends the invitation; a
        // failure is only logged.
        repository.submitFeedback(channelModel.getId(), isOk, channelModel.getType()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(getTag(), "-->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                finishInvitation();
            }

            @Override
            public void onSuccess(DayNullResult data) {
                finishInvitation();
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * triggerType is sent as its decimal string, for example 2 becomes "2". The outcome is only
     * logged, and no live data is posted.
     */
    public void triggerMsgEvent(String matchCode, int triggerType) {
        repository.updateSetting(matchCode, String.valueOf(triggerType))
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->triggerMsgEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(DayNullResult data) {
                        Logger.logError(getTag(), "-->triggerMsgEvent onSuccess");
                    }
                });
    }

    public void setInviteEnabled() {
        // Starts the ringtone alerts; throws a NullPointerException unless init has created
        // invitationHelper.
        invitationHelper.startAlerts(true);
    }

    public void resetInvitation() {
        // Also run by onRequestFailed and finishInvitation, so the alerts stop on failure as well
        // as on completion.
        invitationHelper.stopAlerts();
    }

    /** Stops the ringing and closes the call page (the caller hung up, or the call was handled). */
    public void finishInvitation() {
        resetInvitation();
        finish();
    }

}
