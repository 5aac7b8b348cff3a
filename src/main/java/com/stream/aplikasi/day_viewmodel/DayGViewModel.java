/*
 * Drives a profile screen for one provider. loadProviderInfo fetches the provider model into
 * providerLiveData, and the follow, block and event calls read that stored model back or write
 * their results into it. Each request runs through the shared Rx scheduler transformer and a
 * BaseObserver. Failures of the user actions become DayErrorItem values on errorLiveData, while
 * the two event calls only log. Follow and block outcomes share followStatusLiveData, so
 * toggleFollow, triggerEvents and the success path of toggleBlack expect loadProviderInfo to have
 * delivered a model first.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;

import app.data.DayRepository;

import app.event.ObjectRegistry;

import app.ui.ToastHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.day_user.DayFollowingStatusEvent;
import com.stream.aplikasi.day_model.day_user.DayProviderModel;
import com.videochatu.vcs.R;

import java.util.Map;

public class DayGViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = "DayGViewModel";

    public DayGViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }
    public static String getTag() {
        return TAG;
    }

    /**
     * Holds the last fetched provider. toggleFollow, toggleBlack and both trigger methods read it
     * back with getValue, so it is the shared state of this view model.
     */
    public DaySingleLiveEvent<DayProviderModel> providerLiveData = new DaySingleLiveEvent<>();
    /**
     * Carries 1 or 0 after a follow toggle and 2 or 3 after a block toggle, so one observer can
     * react to both actions by value.
     */
    public DaySingleLiveEvent<Integer>followStatusLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    /**
     * Returns silently when no provider is loaded, because both trigger methods dereference the
     * stored model. Otherwise it fires the message request before the video request, and the two
     * run independently.
     */
    public void triggerEvents() {
        if (CollectionUtils.isEmpty(providerLiveData.getValue())) {
            return;
        }
        triggerMsgEvent();
        triggerVideoEvent();
    }

    public void toggleFollow() {
        if (CollectionUtils.isEmpty(providerLiveData.getValue())) {
            showToast(ToastHelper.getString(R.string.day_night_str_base_no_data));
            return;
        }
        showLoading();
        // Sends the current follow status, not the wanted one, together with the user id. The
        // local status is flipped only after the server accepts.
        repository.sendCode(providerLiveData.getValue().getUserId(), providerLiveData.getValue().getFollowStatus())
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(DayNullResult entity) {
                        // A stored 1 becomes 0 and any other value becomes 1. For example, a
                        // stored 1 ends as 0, posts 0 and broadcasts DayFollowingStatusEvent with
                        // "0".
                        providerLiveData.getValue().setFollowStatus(providerLiveData.getValue().getFollowStatus() == 1 ? 0 : 1);
                        if (providerLiveData.getValue().getFollowStatus() == 1) {
                            followStatusLiveData.postValue(1);
                        } else {
                            followStatusLiveData.postValue(0);
                        }

                        // Broadcasts the new status as a string through ObjectRegistry, so
                        // listeners outside this view model receive the same value that was just
                        // posted.
                        ObjectRegistry.getInstance().post(new DayFollowingStatusEvent(String.valueOf(providerLiveData.getValue().getFollowStatus())));
                    }
                });
    }

    /**
     * Posts the fetched model on success. On failure providerLiveData keeps its previous value and
     * only errorLiveData changes.
     */
    public void loadProviderInfo(String userId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("toUserId", userId);
        repository.getProvider(params)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayProviderModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(DayProviderModel entity) {
                        providerLiveData.postValue(entity);
                    }
                });
    }

    //拉黑用户操作
    public void toggleBlack(int blackStatus,String userId) {
        repository.setFilter(blackStatus,userId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(DayNullResult entity) {
                        // The new block status comes from the argument, not from the stored model.
                        // Passing 1 stores 0 and posts 3. Passing 0, or any other value, stores 1
                        // and posts 2.
                        providerLiveData.getValue().setBlackStatus(blackStatus == 1 ? 0 : 1);
                        if (providerLiveData.getValue().getBlackStatus() == 1) {
                            followStatusLiveData.postValue(2);
                        } else {
                            followStatusLiveData.postValue(3);
                        }
                    }
                });
    }

    /**
     * Sends the stored user id with "0" through changePassword, and the result is only logged, so
     * callers get no feedback. It requires providerLiveData to hold a model.
     */
    public final void triggerVideoEvent() {
        repository.changePassword(providerLiveData.getValue().getUserId(), String.valueOf(0))
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->triggerVideoEvent onFailure, code:" + errorCode + ", msg:" + errorMsg);
                    }
                    @Override
                    public void onSuccess(DayNullResult entity) {
                        Logger.logError(getTag(), "-->triggerVideoEvent onSuccess");
                    }
                });
    }

    /**
     * Follows the same pattern as triggerVideoEvent but goes through updateSetting. Both methods
     * are public and can be called without the empty check that triggerEvents performs.
     */
    public final void triggerMsgEvent() {
        repository.updateSetting(providerLiveData.getValue().getUserId(), String.valueOf(0))
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->triggerMsgEvent onFailure, code:" + errorCode + ", msg:" + errorMsg);
                    }
                    @Override
                    public void onSuccess(DayNullResult entity) {
                        Logger.logError(getTag(), "-->triggerMsgEvent onSuccess");
                    }
                });
    }

}
