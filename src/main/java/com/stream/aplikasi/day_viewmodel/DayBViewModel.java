/*
 * Drives a matching screen by combining repository requests with realtime notifications from the
 * shared DayRtmManager. Between register and unregister this instance is a manager listener, and
 * onRtmNotify forwards only RTC_MATCH_NOTIFY events to rtmNotifyLiveData. loadMatchQueue and
 * loadSpeedHeadImages post non-empty results or errors. confirmRtmMatch reports completion through
 * successLiveData whatever the outcome.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;

import app.data.DayRepository;

import app.rtc.RtmNotifyListener;
import app.rtc.DayRtmManager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayMatchQueueModel;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMatchModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmNotifyModel;

import java.util.List;

public class DayBViewModel extends DayBaseViewModel<DayRepository> implements RtmNotifyListener {

    public DaySingleLiveEvent<List<DaySpeedHeadModel>> speedHeadsLiveData = new DaySingleLiveEvent<>();
    /**
     * Receives true once confirmRtmMatch finishes, on success and on failure alike; this class
     * never posts false here.
     */
    public DaySingleLiveEvent<Boolean> successLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayRtmNotifyModel<DayRtmMatchModel>> rtmNotifyLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayMatchQueueModel> matchQueueLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();


    public DayBViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    @Override
    public void onRtmNotify(DayRtmNotifyModel model) {
        if (CollectionUtils.isEmpty(model)) return;
        if ("RTC_MATCH_NOTIFY".equalsIgnoreCase(model.getEventType())) {
            this.rtmNotifyLiveData.postValue(model);
        }
    }

    @Override
    public void register() {
        DayRtmManager.getInstance().addListener(this);
    }

    @Override
    public void unregister() {
        DayRtmManager.getInstance().removeListener(this);
    }

    public void loadMatchQueue() {
        // The queue state comes from queue/getInfo. An empty result posts nothing.
        repository.getMatchQueue()
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayMatchQueueModel>() {
                    @Override
                    public void onFailure(int code, String message) {
                        errorLiveData.postValue(new DayErrorItem(code, message));
                    }

                    @Override
                    public void onSuccess(DayMatchQueueModel matchQueueModel) {
                        if (CollectionUtils.isEmpty(matchQueueModel)) return;
                        matchQueueLiveData.postValue(matchQueueModel);
                    }
                });
    }

    /**
     * Sends matchId to repository.cancelMatch. A failure posts the error and then true, so
     * successLiveData alone cannot tell the two outcomes apart.
     */
    public void confirmRtmMatch(String matchId) {
        repository.cancelMatch(matchId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        errorLiveData.postValue(new DayErrorItem(code, message));
                        successLiveData.postValue(true);
                    }

                    @Override
                    public void onSuccess(DayNullResult nullResult) {
                        successLiveData.postValue(true);
                    }
                });
    }


    /**
     * Mirrors the request in DayAaViewModel: 4 entries under speed_match_header_image, with empty
     * lists dropped and failures sent to errorLiveData.
     */
    public void loadSpeedHeadImages() {
        repository.listSpeedHeads("speed_match_header_image", 4).compose(RxSchedulers.schedulersTransformer())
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
