/*
 * Logs a user in through one register request using a type code: 4 for account and password, 1 for
 * Google, 2 for Facebook and 5 for visitor. Each login stores its type in loginType, and some also
 * store account and name, so that resetLogin can resend the same login with reset status 1. Every
 * request posts the returned login to loginResultEvent or posts the error to errorEvent.
 * getLoginUserInfo fetches the current user, saves a valid result to UserSession and posts it to
 * userInfoEvent.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;

import app.data.DayRepository;

import app.callinvite.UserSession;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.day_login.DayRegisterModel;
import com.stream.aplikasi.day_model.day_user.DayLoginModel;
import com.stream.aplikasi.day_model.day_user.DayUserModel;

public class DayCViewModel extends DayBaseViewModel<DayRepository> {

    public static final String TAG = "DayCViewModel";
    /**
     * Holds the uid of the last Google or Facebook login and is null after a visitor login;
     * resetLogin sends it as the account.
     */
    public String account;
    public String name;
    /**
     * Holds the type code of the most recent login attempt, or 0 before any attempt. Each method
     * sets it before its request, so it also changes when a request fails.
     */
    public ObservableInt loginType = new ObservableInt(0);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public DaySingleLiveEvent<DayLoginModel> loginResultEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayUserModel> userInfoEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorEvent = new DaySingleLiveEvent<>();

    public DayCViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The account parameter hides the field, so the field stays unchanged here and a later
     * resetLogin sends type 4 with the account stored by an earlier Google or Facebook login, or
     * null, and with no password.
     */
    public void loginWithAccount(String account, String password) {
        loginType.set(4);
        DayRegisterModel loginData = new DayRegisterModel(4, null);
        // Reset status 0 marks a normal login; resetLogin sends 1 instead.
        loginData.setResetStatus(0);
        loginData.setAccount(account);
        loginData.setPwd(password);
        model.register(loginData)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayLoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayLoginModel data) {
                        Logger.logError(getTag(), "-->account login success");
                        loginResultEvent.postValue(data);
                    }
                });
    }

    public void loginWithGoogle(String uid) {
        loginType.set(1);
        // The uid is stored before the request, so resetLogin can reuse it even if this request
        // fails.
        this.account = uid;
        DayRegisterModel loginData = new DayRegisterModel(1, uid);
        loginData.setResetStatus(0);
        model.register(loginData)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayLoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayLoginModel data) {
                        Logger.logError(getTag(), "-->google login success");
                        loginResultEvent.postValue(data);
                    }
                });
    }

    public void loginWithFacebook(String uid, String userName) {
        loginType.set(2);
        this.account = uid;
        // The user name is kept for the type 2 branch in resetLogin, which is the only place that
        // reads it.
        this.name = userName;
        DayRegisterModel loginData = new DayRegisterModel(2, uid);
        loginData.setResetStatus(0);
        loginData.setName(name);
        model.register(loginData)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayLoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayLoginModel data) {
                        Logger.logError(getTag(), "-->facebook login success");
                        loginResultEvent.postValue(data);
                        // ObservableInt notifies only when the value changes. So this fires only
                        // if another login changed the type while this request was running.
                        // The uid and name are restored with it so resetLogin stays consistent.
                        DayCViewModel.this.account = uid;
                        DayCViewModel.this.name = userName;
                        loginType.set(2);
                    }
                });
    }

    public void loginAsVisitor() {
        loginType.set(5);
        // Clearing the account makes a later resetLogin with type 5 send a null account, the same
        // as this request.
        this.account = null;
        DayRegisterModel loginData = new DayRegisterModel(5, null);
        loginData.setResetStatus(0);
        model.register(loginData)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayLoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayLoginModel data) {
                        Logger.logError(getTag(), "-->visitor login success");
                        loginResultEvent.postValue(data);
                    }
                });
    }

    /**
     * The request is rebuilt from the stored fields. After loginWithFacebook("u1", "Ann") it sends
     * type 2, account "u1", name "Ann" and reset status 1. Before any login it sends type 0 with
     * whatever account is stored, which starts as null.
     */
    public void resetLogin() {
        int type = loginType.get();
        DayRegisterModel loginData = new DayRegisterModel(type, account);
        loginData.setResetStatus(1);

        // Facebook logins also send the user name
        if (type == 2) {
            loginData.setName(name);
        }

        model.register(loginData)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayLoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayLoginModel data) {
                        Logger.logError(getTag(), "-->reset login success");
                        // The login data is posted without a validity check, as in the other login
                        // methods.
                        loginResultEvent.postValue(data);
                    }
                });
    }

    public void getLoginUserInfo() {
        model.getUser()
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayUserModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(getTag(), "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayUserModel data) {
                        Logger.logError(getTag(), "-->getLoginUserInfo success");
                        // Only valid data is saved to the session, but userInfoEvent below gets
                        // the data either way, so observers must handle invalid or null users
                        // themselves.
                        if (CollectionUtils.isValid(data)) {
                            UserSession.getInstance().saveUser(data);
                        }
                        userInfoEvent.postValue(data);
                    }
                });
    }
}
