/*
 * Signs the user in with a third-party account. Both methods call the repository's loginWithPhone
 * with a provider code (1 or 2) and map their arguments onto its remaining four positions, filling
 * unused slots with null. The returned DayLoginModel goes to loginLiveData, and any failure is
 * logged and posted to errorLiveData, which both methods share.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import app.util.Logger;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.day_user.DayLoginModel;

public class DayRViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = "DayRViewModel";
    public DaySingleLiveEvent<DayLoginModel> loginLiveData = new DaySingleLiveEvent<>();//登录
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();


    public DayRViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * Sends code 1 with openId, openIdScene and verifyToken in the second to fourth positions and
     * null for email.
     */
    public void loginWithGoogle(String openId,String openIdScene,String verifyToken) {
        repository.loginWithPhone(1, openId, openIdScene, verifyToken, null).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayLoginModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                // The two sign-in methods post to the same errorLiveData, so an observer cannot
                // tell which provider failed.
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayLoginModel data) {
                Logger.logError(TAG, "-->google login success");
                loginLiveData.postValue(data);

            }
        });
    }

    public void loginWithFacebook(String verifyToken,String email) {
        // Sends code 2 with verifyToken in the second position, where the code-1 path puts openId.
        // The two middle slots are null and email is last.
        repository.loginWithPhone(2, verifyToken, null, null, email).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayLoginModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayLoginModel data) {
                Logger.logError(TAG, "-->facebook login success");
                // Posts to the same loginLiveData as the code-1 path, so observers handle both
                // sign-ins identically.
                loginLiveData.postValue(data);

            }
        });
    }


}
