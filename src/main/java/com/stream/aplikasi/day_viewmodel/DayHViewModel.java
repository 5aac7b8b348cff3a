/*
 * Collects app start-up data: device parameters for the init request, the init model, upgrade
 * info, login info and the current user. Each is fetched independently through the repository and
 * the shared Rx scheduler transformer. Every fetch publishes its result on its own live event, and
 * on failure it logs and publishes null, so observers read null as a failed request. Only the init
 * result takes an extra step, passing through postInit and saveInit so it is stored in
 * AppConfigManager before it is posted. No call order is enforced among the fetch methods.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.Logger;

import app.callinvite.AppConfigManager;

import app.config.AppInfo;

import app.util.ConnectivityUtils;

import app.data.DayRepository;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.stream.aplikasi.day_model.DayAppUpgradeModel;
import com.stream.aplikasi.day_model.day_init.DayInitModel;
import com.stream.aplikasi.day_model.day_user.DayLoginModel;
import com.stream.aplikasi.day_model.day_user.DayUserModel;

import java.util.Map;

public class DayHViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = "DayHViewModel";

    public DayHViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridge that lets the anonymous observer in fetchInit reach saveInit on the owning
     * instance.
     */
    public static void postInit(DayHViewModel viewModel, DayInitModel initModel) {
        viewModel.saveInit(initModel);
    }

    public DaySingleLiveEvent<DayInitModel> initLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayAppUpgradeModel> upgradeLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayLoginModel> loginLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayUserModel> userLiveData = new DaySingleLiveEvent<>();

    /**
     * Saves to AppConfigManager before posting, so an observer reacting to initLiveData can
     * already read the stored init model.
     */
    public final void saveInit(DayInitModel entity) {
        AppConfigManager.getInstance().saveInitModel(entity);
        initLiveData.postValue(entity);
    }

    /**
     * Builds a fresh ArrayMap on each call, with each key taking the value written beside it.
     * brand, model and osVersion come from AppInfo.language, AppInfo.carrier and AppInfo.model
     * respectively, and idfa and idfv are always sent as empty strings.
     */
    public Map<String, String> buildParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("deviceName", Build.DEVICE);
        params.put("brand", AppInfo.language);
        params.put("model", AppInfo.carrier);
        params.put("udid", AppInfo.deviceId);
        params.put("osVersion", AppInfo.model);
        params.put("mac", ConnectivityUtils.getMacAddress());
        params.put("idfa", "");
        params.put("idfv", "");
        params.put("timeZone", ConnectivityUtils.getTimeZone());
        params.put("mcc", ConnectivityUtils.getMcc());
        return params;
    }

    /**
     * A null on upgradeLiveData means the check failed, not that no upgrade exists. The success
     * entity is posted as received.
     */
    public void fetchUpgrade() {
        repository.checkAppUpgrade()
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayAppUpgradeModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        upgradeLiveData.postValue(null);
                    }
                    @Override
                    public void onSuccess(DayAppUpgradeModel entity) {
                        upgradeLiveData.postValue(entity);
                    }
                });
    }

    /**
     * Failures here are not wrapped in a DayErrorItem. The error code and message survive only in
     * the debug log.
     */
    public void fetchUser() {
        repository.getUser()
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayUserModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                        userLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(DayUserModel entity) {
                        userLiveData.postValue(entity);
                    }
                });
    }

    public void fetchLogin() {
        repository.getLoginInfo()
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayLoginModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                        loginLiveData.postValue(null);

                    }

                    @Override
                    public void onSuccess(DayLoginModel entity) {
                        loginLiveData.postValue(entity);
                    }
                });
    }

    /**
     * The device parameters are assembled at call time, so mac, time zone and mcc reflect the
     * moment of the request.
     */
    public void fetchInit() {
        repository.initApp(buildParams())
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayInitModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                        initLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(DayInitModel entity) {
                        Logger.logMessage("-->success");
                        postInit(DayHViewModel.this, entity);
                    }
                });
    }

}
