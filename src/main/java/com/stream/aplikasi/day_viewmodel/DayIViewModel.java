/*
 * Runs a call invitation screen. It loads the provider user, hands call actions to a
 * CallInviteController, and receives the controller's results through the RoomCallback methods,
 * which log and sometimes post to live data. setupInvitation must run before onStart, startCall,
 * sendInvitation or the ringtone methods, since it creates the controller and the AsyncPlayer they
 * use. onStart and onStop pair the listener binding with the ObjectRegistry string subscription,
 * and a "P00030" string on that stream closes the screen. triggerEvents maps a code to values for
 * two repository settings requests.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.AppUtils;

import app.data.DayRepository;

import app.rtc.RoomCallback;

import io.reactivex.disposables.Disposable;

import app.callinvite.CallInviteController;

import app.event.EventBusFacade;
import app.event.ObjectRegistry;

import android.app.Application;
import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayBasicUserModel;
import com.stream.aplikasi.day_model.DayInviteErrorItem;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_user.DayFollowingStatusEvent;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.videochatu.vcs.R;

public class DayIViewModel extends DayBaseViewModel<DayRepository> implements RoomCallback {
    public static final String TAG = "DayIViewModel";

    public DayIViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * These are MutableLiveData, so each holds its last value for observers that subscribe later.
     * providerUserLiveData and channelLiveData are also read back by startCall and sendInvitation.
     */
    public MutableLiveData<DayProviderUserModel> providerUserLiveData = new MutableLiveData<>();
    public MutableLiveData<DayChannelModel> channelLiveData = new MutableLiveData<>();
    public MutableLiveData<DayInviteErrorItem> inviteErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> invitationStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<DayErrorItem> errorLiveData = new MutableLiveData<>();

    /**
     * Created in onStart and handed to EventBusFacade, so onStop can unregister the same
     * subscription.
     */
    public Disposable subscription;
    public CallInviteController invitationManager;
    public AsyncPlayer ringPlayer;
    /**
     * Changed only through setInviting, which onTokenReceived calls, so it becomes true only after
     * a reason of "2".
     */
    public boolean inviting = false;

    public String roomId;

    @Override
    public void onStart() {
        // Binding the listener first lets controller callbacks reach this view model while it is
        // started. invitationManager stays null until setupInvitation runs.
        invitationManager.bindListener(this);
        subscription = ObjectRegistry.getInstance()
                .getProvider(String.class)
                .subscribe(this::handleEvent);
        EventBusFacade.register(subscription);
    }

    @Override
    public void onStop() {
        invitationManager.unregisterListener(this);
        EventBusFacade.unregister(subscription);
    }

    /**
     * Only the exact string "P00030" closes the screen, and every other string on the stream is
     * ignored.
     */
    private void handleEvent(String event) {
        if ("P00030".equals(event)) {
            finish();
        }
    }

    @Override
    public void onRequestFailed(int errorCode, DayErrorItem errorNo) {
        // Posts the controller's own code together with the detailed error item, so observers see
        // both.
        Logger.logDebug(TAG, "-->invitationFailed reason：" + errorCode + ", code:" + errorNo.getErrorCode() + ", msg:" + errorNo.getErrorMessage());
        inviteErrorLiveData.postValue(new DayInviteErrorItem(errorCode, errorNo));
    }

    @Override
    public void onChannelJoined(DayChannelModel channel) {
        Logger.logInfo(TAG, "-->acceptInvitationSuccess");

    }

    @Override
    public void onChannelChanged(DayChannelModel channel) {
        Logger.logInfo(TAG, "-->sendInvitationSuccess");
        // The posted channel becomes the id source that sendInvitation reads back.
        channelLiveData.postValue(channel);
    }

    @Override
    public void onTokenReceived(String reason) {
        Logger.logInfo(TAG, "-->cancelInvitationSuccess reason:" + reason);
        // Any reason other than "2", including null, clears the flag.
        setInviting("2".equals(reason));
    }

    @Override
    public void onRoomLeft() {
        Logger.logInfo(TAG, "-->refusedInvitationSuccess");

    }

    @Override
    public void onRequestFinished() {
        Logger.logInfo(TAG, "-->invitationSuccess");
        // The only value this class posts to invitationStatusLiveData.
        invitationStatusLiveData.postValue(1);
    }

    public void loadProviderUser(String userId) {
        repository.getProviderUser(userId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayProviderUserModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(DayProviderUserModel entity) {
                        providerUserLiveData.postValue(entity);
                    }
                });
    }

    /**
     * Does nothing until onChannelChanged has posted a channel. After that it passes that
     * channel's id and the given id to rejectCall.
     */
    public void sendInvitation(String channelId) {
        if (CollectionUtils.isNotEmpty(channelLiveData.getValue())) {
            invitationManager.rejectCall(repository, channelLiveData.getValue().getId(), channelId);
        }
    }

    /**
     * Creates a new controller and ring player on each call and records roomId for startCall.
     */
    public void setupInvitation(Context context, String roomId) {
        this.invitationManager = new CallInviteController();
        this.ringPlayer = new AsyncPlayer(TAG);
        this.roomId = roomId;
    }

    public boolean isInviting() {
        return inviting;
    }

    /**
     * Requires providerUserLiveData to hold a user. It passes "1", the provider id, the
     * registration source and the stored roomId to createChannel.
     */
    public void startCall() {
        DayBasicUserModel model = providerUserLiveData.getValue();
        invitationManager.createChannel(repository, "1", model.getProviderId(),model.getRegSource(), roomId);
    }

    /**
     * Sends status 0 for toUserId and, on success, broadcasts DayFollowingStatusEvent "1". Both
     * outcomes dismiss the loading indicator and close the screen, so a failure is not reported to
     * the user.
     */
    public void followUser(String toUserId) {
        showLoading();
        repository.sendCode(toUserId, 0)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onSuccess(DayNullResult entity) {
                        dismissLoading();
                        ObjectRegistry.getInstance().post(new DayFollowingStatusEvent("1"));
                        finish();
                    }
                });
    }

    public void startRingtone() {
        // Builds the URI of the bundled ring resource from the package name and raw id, then plays
        // it looping on the ring stream.
        Uri uri = Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.ring);
        ringPlayer.play(getApplication(), uri, true, AudioManager.STREAM_RING);
        // In the vibrator pattern the first value is the initial delay and the rest alternate on
        // and off durations in milliseconds. Repeat index 0 restarts the pattern from the start
        // until stopRingtone cancels it.
        AppUtils.getVibrator().vibrate(new long[]{200, 400, 600, 800}, 0);
    }

    public void stopRingtone() {
        ringPlayer.stop();
        AppUtils.getVibrator().cancel();
    }

    public void triggerEvents(String userId, String code) {
        if (StringUtils.isEmpty(code)) {
            return;
        }
        // unmatched codes disable both events
        int type = 2;
        // For example, "P00014" keeps type at 2 and sets videoValue to 2, sending "2" to both
        // requests, while "P00008" sends 1 to both.
        int videoValue = 1;
        switch (code) {
            case "P00008":
            case "P00009": {
                type = 1;
                break;
            }
            case "P00014":
            case "P00019": {
                videoValue = 2;
                break;
            }
            default: {
                type = -1;
                videoValue = -1;
                break;
            }
        }
        triggerMsgEvent(userId, type);
        triggerVideoEvent(userId, videoValue);
    }

    /**
     * A value of -1 means skip. Any other value is sent as a string to updateSetting with the
     * given user, and the result is only logged.
     */
    public final void triggerMsgEvent(String userId, int value) {
        if (value == -1) {
            return;
        }
        repository.updateSetting(userId, String.valueOf(value))
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->triggerMsgEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                    @Override
                    public void onSuccess(DayNullResult entity) {
                        Logger.logError(getTag(), "-->triggerMsgEvent onSuccess");
                    }
                });
    }

    /**
     * Uses the same -1 skip rule as triggerMsgEvent, but sends through changePassword.
     */
    public final void triggerVideoEvent(String userId, int value) {
        if (value == -1) {
            return;
        }
        repository.changePassword(userId, String.valueOf(value))
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->triggerVideoEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                    @Override
                    public void onSuccess(DayNullResult entity) {
                        Logger.logError(getTag(), "-->triggerVideoEvent onSuccess");
                    }
                });
    }

    public void setInviting(boolean b) {
        this.inviting = b;
    }


}
