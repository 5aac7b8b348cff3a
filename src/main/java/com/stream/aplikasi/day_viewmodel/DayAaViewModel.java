/*
 * Wraps the match-related repository calls. Each is a one-shot request whose result is posted to
 * its own DaySingleLiveEvent field. loadMatch and loadMatchState forward every success as
 * received, while loadMatchQueue and loadSpeedHeadImages drop empty results. Failures go to
 * errorLiveData, except for loadMatchQueue, which only logs them under TAG. The methods share no
 * state, so they can be called in any order.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayMatchModel;
import com.stream.aplikasi.day_model.DayMatchQueueModel;
import com.stream.aplikasi.day_model.DayMatchStateModel;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;

import java.util.List;

public class DayAaViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = DayAaViewModel.class.getSimpleName();

    public DaySingleLiveEvent<List<DaySpeedHeadModel>> speedHeadsLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayMatchStateModel> matchStateLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayMatchModel> matchLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayMatchQueueModel> matchQueueLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Integer> integerLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();



    public DayAaViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    public void loadMatch() {
        repository.getMatch().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayMatchModel>() {
            @Override
            public void onFailure(int code, String message) {
                errorLiveData.postValue(new DayErrorItem(code, message));
            }

            @Override
            public void onSuccess(DayMatchModel matchModel) {
                // Posted with no emptiness check, unlike the queue and head results below.
                matchLiveData.postValue(matchModel);
            }
        });
    }


    public void loadMatchState() {
        // The state is always requested with the fixed argument "2"; nothing in this class varies
        // it.
        repository.getMatchState("2")
        .compose(RxSchedulers.schedulersTransformer())
        .subscribe(new BaseObserver<DayMatchStateModel>() {
            @Override
            public void onFailure(int code, String message) {
                errorLiveData.postValue(new DayErrorItem(code, message));
            }

            @Override
            public void onSuccess(DayMatchStateModel matchStateModel) {
                matchStateLiveData.postValue(matchStateModel);
            }
        });
    }

    public void loadMatchQueue() {
        repository.getMatchQueue()
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayMatchQueueModel>() {
                    // Queue errors are only logged under TAG and never reach errorLiveData, so
                    // observers get no signal when this request fails.
                    @Override
                    public void onFailure(int code, String message) {
                        Logger.logDebug(TAG, "-->errorCode:" + code + "，errorMsg:" + message);
                    }

                    @Override
                    public void onSuccess(DayMatchQueueModel matchQueueModel) {
                        // An empty queue result is dropped, so matchQueueLiveData receives nothing
                        // for this call.
                        if (CollectionUtils.isEmpty(matchQueueModel)) return;
                        matchQueueLiveData.postValue(matchQueueModel);
                    }
                });
    }



    public void loadSpeedHeadImages() {
        // Asks for 4 entries under the key speed_match_header_image. An empty list posts nothing,
        // while a failure goes to errorLiveData.
        repository.listSpeedHeads("speed_match_header_image", 4)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<List<DaySpeedHeadModel>>() {
            @Override
            public void onFailure(int code, String message) {
                errorLiveData.postValue(new DayErrorItem(code, message));
            }

            @Override
            public void onSuccess(List<DaySpeedHeadModel> speedHeadModels) {
                if (CollectionUtils.isEmpty(speedHeadModels)) return;
                speedHeadsLiveData.postValue(speedHeadModels);
            }
        });
    }

}
