/*
 * Requests speed-head entries under the key rtc_match_girl_header, and a recommended provider for
 * a user, then publishes the results to DaySingleLiveEvent fields. loadGirlHeaders is a single
 * request. loadRecommendProvider is the first of two chained requests: its success hands the
 * provider id to fetchProviderInfo, and only that second request posts recommendProviderInfo.
 * Failures and empty answers on the recommendation path go to errorLiveData, with the local code
 * 40044 and "no data" used for empty answers.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.StringUtils;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderInfoModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderModel;

import java.util.List;

public class DayAViewModel extends DayBaseViewModel<DayRepository> {

    public DaySingleLiveEvent<DayRecommendProviderInfoModel> recommendProviderInfo = new DaySingleLiveEvent<>();

    public DaySingleLiveEvent<List<DaySpeedHeadModel>> girlHeadersLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();


    public DayAViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    // 获取女头像
    public void loadGirlHeaders() {
        // Asks for 10 entries. The list is posted as received with no emptiness check, and
        // failures are ignored, so errorLiveData never reports this call.
        repository.listSpeedHeads("rtc_match_girl_header", 10)
                .compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DaySpeedHeadModel>>() {
            @Override
            public void onSuccess(List<DaySpeedHeadModel> speedHeadItems) {
                girlHeadersLiveData.postValue(speedHeadItems);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }


    // 获取推荐主播
    public void loadRecommendProvider(String userId) {
        repository.getRecommendProvider(userId).compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayRecommendProviderModel>() {
                    @Override
                    public void onFailure(int code, String message) {
                        errorLiveData.postValue(new DayErrorItem(code, message));
                    }

                    @Override
                    public void onSuccess(DayRecommendProviderModel dayRecommendProviderModel) {
                        // An empty model or empty provider id ends the chain with 40044 / "no
                        // data" and no second request is made. Otherwise the id is passed to
                        // fetchProviderInfo.
                        if (CollectionUtils.isEmpty(dayRecommendProviderModel)
                                || StringUtils.isEmpty(dayRecommendProviderModel.getProviderId())) {
                            errorLiveData.postValue(new DayErrorItem(40044, "no data"));
                            return;
                        }
                        fetchProviderInfo(dayRecommendProviderModel.getProviderId());
                    }
                });
    }

    /**
     * Second step of loadRecommendProvider, and also callable on its own. A server error posts the
     * server's code and message, an empty body posts 40044 / "no data", and only a non-empty
     * result reaches recommendProviderInfo.
     */
    public final void fetchProviderInfo(String providerId) {
        repository.getRecommendProviderInfo(providerId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayRecommendProviderInfoModel>() {

                    @Override
                    public void onFailure(int code, String message) {
                        errorLiveData.postValue(new DayErrorItem(code, message));
                    }

                    @Override
                    public void onSuccess(DayRecommendProviderInfoModel providerInfoModel) {
                        if (CollectionUtils.isEmpty(providerInfoModel)) {
                            errorLiveData.postValue(new DayErrorItem(40044, "no data"));
                            return;
                        }
                        recommendProviderInfo.postValue(providerInfoModel);
                    }
                });
    }

}
