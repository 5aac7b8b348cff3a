/*
 * Backs the "me" tab by loading the user center and the tab's function list through the
 * repository, posting each answer, or a DayErrorItem on failure, to its own LiveData. Two
 * ObjectRegistry streams are bridged as well. System unread counts flow between registerEvents and
 * unregisterEvents, and VIP status changes flow between observeVipStatus and
 * stopObservingVipStatus. Each pair keeps its own Disposable, so the two lifetimes can be started
 * and ended independently.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;
import app.event.ObjectRegistry;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.DaySystemUnreadCountEventModel;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;
import com.stream.aplikasi.day_model.day_user.DayUserFuncModel;

import io.reactivex.disposables.Disposable;

/**
 * The "me" tab: the user center, its function menu, the system unread count and VIP changes.
 */
public class DayEViewModel extends DayBaseViewModel<DayRepository> {
    /**
     * These are plain MutableLiveData, so a newly attached observer receives the last value that
     * was posted.
     */
    public MutableLiveData<DayUserCenterModel> userCenter = new MutableLiveData<>();
    public MutableLiveData<DayUserFuncModel> userFunc = new MutableLiveData<>();
    public MutableLiveData<DayErrorItem> errorItem = new MutableLiveData<>();
    public MutableLiveData<DaySystemUnreadCountEventModel> systemUnreadCount = new MutableLiveData<>();
    public MutableLiveData<DayChargeVipStatusModel> vipStatus = new MutableLiveData<>();
    private Disposable unreadDisposable;
    private Disposable vipDisposable;

    public DayEViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // postValue lets the event arrive off the main thread; if several arrive before the main
        // thread runs, only the latest reaches observers.
        unreadDisposable = ObjectRegistry.getInstance().getProvider(DaySystemUnreadCountEventModel.class)
                .subscribe(systemUnreadCount::postValue);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        // The null check covers an unregister call that had no matching register.
        if (unreadDisposable != null) {
            unreadDisposable.dispose();
        }
    }

    @Override
    public void observeVipStatus() {
        super.observeVipStatus();
        // Tied to the base class's VIP observation: this subscription starts after
        // super.observeVipStatus and is disposed in stopObservingVipStatus after super's step.
        vipDisposable = ObjectRegistry.getInstance().getProvider(DayChargeVipStatusModel.class)
                .subscribe(vipStatus::postValue);
    }

    @Override
    public void stopObservingVipStatus() {
        super.stopObservingVipStatus();
        if (vipDisposable != null) {
            vipDisposable.dispose();
        }
    }

    public void fetchUserCenter() {
        // Both fetches share errorItem, and each answer is posted from the observer after
        // RxSchedulers' transformer has applied its schedulers.
        repository.getUserCenter().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayUserCenterModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorItem.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayUserCenterModel data) {
                userCenter.postValue(data);
            }
        });
    }

    /** code is the "me" tab's menu code; the answer carries the tab's function list. */
    public void fetchUserFunc(String code) {
        repository.getUserFunc(code).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayUserFuncModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorItem.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayUserFuncModel data) {
                userFunc.postValue(data);
            }
        });
    }
}
