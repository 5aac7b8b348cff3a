/*
 * Backs a user-center screen by loading the user-center data and a settings list from the
 * repository and posting each result or failure to its live event. onCreate subscribes to
 * unread-count events from the object registry and forwards each one to unreadCountLiveData, and
 * onDestroy unregisters that subscription. Logging out has two separate calls: logout clears only
 * the local login state, while submitAction asks the server to log out and reports completion.
 */
package com.stream.aplikasi.day_viewmodel;

import app.callinvite.UserSession;
import app.data.DayRepository;
import app.event.EventBusFacade;
import app.event.ObjectRegistry;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import io.reactivex.disposables.Disposable;
import util.AppConfigUtils;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DaySettingNewModel;
import com.stream.aplikasi.day_model.DaySystemUnreadCountEventModel;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;

import java.util.List;

public class DayNViewModel extends DayBaseViewModel<DayRepository> {
    /**
     * Assigned only in onCreate, and the same instance is passed to EventBusFacade.unregister in
     * onDestroy.
     */
    public Disposable disposable;
    public DaySingleLiveEvent<DayUserCenterModel> userCenterLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<List<DaySettingNewModel>> settingListLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> operationResultLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DaySystemUnreadCountEventModel> unreadCountLiveData = new DaySingleLiveEvent<>();

    public DayNViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * Uses postValue, so a registry event delivered on a background thread still reaches observers
     * on the main thread.
     */
    private void onUnreadCountChanged(DaySystemUnreadCountEventModel eventModel) {
        unreadCountLiveData.postValue(eventModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every DaySystemUnreadCountEventModel the registry's provider emits is forwarded, in
        // order, to unreadCountLiveData.
        disposable = ObjectRegistry.getInstance().getProvider(DaySystemUnreadCountEventModel.class)
                .subscribe(model -> onUnreadCountChanged(model));
        EventBusFacade.register(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusFacade.unregister(disposable);
    }

    //退出登录
    public void logout() {
        // Touches only local session state and makes no network call; the server-side logout is
        // submitAction.
        UserSession.getInstance().clearLoginState();
    }

    public void initAppConfig() {
        AppConfigUtils.init(DayBaseApplication.getApplication());
    }

    /**
     * Both callbacks post true, so an observer of operationResultLiveData continues the same way
     * whether the server logout succeeded or failed. A failure's code and message are dropped
     * rather than sent to errorLiveData.
     */
    public void submitAction() {
        repository.logout().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                operationResultLiveData.postValue(true);

            }

            @Override
            public void onSuccess(DayNullResult data) {
                operationResultLiveData.postValue(true);

            }
        });
    }

    public void loadUserCenter() {
        // On failure the code and message are wrapped in a DayErrorItem on errorLiveData.
        // loadSettings uses the same live event, so an observer cannot tell which request failed.
        repository.getUserCenter().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayUserCenterModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayUserCenterModel data) {
                userCenterLiveData.postValue(data);
            }
        });
    }

    public void loadSettings(String protocolKey) {
        // protocolKey goes to listSettings unchanged, and the resulting list, possibly empty, is
        // posted as it arrives.
        repository.listSettings(protocolKey).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DaySettingNewModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));

            }

            @Override
            public void onSuccess(List<DaySettingNewModel> data) {
                settingListLiveData.postValue(data);

            }
        });
    }

}
