/*
 * Loads short videos page by page into the shared videoList, attaches provider details to one
 * loaded entry, sends a like-status toggle and sends a numeric setting, and reports each outcome
 * through single live events. The pageNum field carries state between calls: refreshVideos resets
 * it to 1 and loadMoreVideos adds 1 before both call loadVideos, which reads it through
 * buildParams. In mode 2, loadVideos steps pageNum back when a page fails or comes back empty.
 * loadProviderInfo needs videoList to already hold the entry at the given position.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayShortProviderModel;
import com.stream.aplikasi.day_model.DayShortVideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DayBbViewModel extends DayBaseViewModel<DayRepository> {

    public static final String TAG = "DayBbViewModel";
    /**
     * A 1-based page index read only when buildParams runs, so it must be set before loadVideos is
     * called; the mode 2 rollbacks let the next loadMoreVideos ask for the same page again.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Grows across pages: mode 1 clears it before adding, and every other mode appends to what
     * earlier pages left.
     */
    public List<DayShortVideoModel> videoList = new ArrayList<>();

    public DaySingleLiveEvent<Boolean> hasDataEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Integer> providerChangedEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Integer> toggleResultEvent = new DaySingleLiveEvent<>();

    public DayBbViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Sends the current pageNum unchanged; a mode other than 1 or 2 appends on success and never
     * rolls pageNum back.
     */
    public void loadVideos(final int mode) {
        model.listShortVideos(buildParams())
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayBasePageListModel<DayShortVideoModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Undoes the increment from loadMoreVideos, so a failed page 3 leaves
                        // pageNum at 2 and the next load-more requests page 3 again.
                        if (mode == 2) {
                            pageNum--;
                        }
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayBasePageListModel<DayShortVideoModel> data) {
                        // Mode 1 starts the list over
                        if (mode == 1) {
                            videoList.clear();
                        }

                        if (CollectionUtils.isEmpty(data.getList())) {
                            hasDataEvent.postValue(false);

                            // Mode 2 takes back the page number of an empty page
                            if (mode == 2) {
                                pageNum--;
                            }
                        } else {
                            videoList.addAll(data.getList());
                            hasDataEvent.postValue(true);
                        }
                    }
                });
    }

    /**
     * pos must still be a valid index into videoList when the response arrives, because onSuccess
     * calls videoList.get(pos) with no bounds check.
     */
    public void loadProviderInfo(String providerId, int pos) {
        if (StringUtils.isEmpty(providerId)) return;

        model.getShortProvider(providerId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayShortProviderModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayShortProviderModel model) {
                        if (CollectionUtils.isValid(model)) {
                            videoList.get(pos).setProviderInfo(model);
                            // The position is posted so observers can refresh just that row.
                            providerChangedEvent.postValue(pos);
                        }
                    }
                });
    }

    /**
     * For example, after refreshVideos and then two loadMoreVideos calls with no rollback, the map
     * holds an empty nested map under "parmas", pageNum 3 and pageSize 20.
     */
    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("parmas", new ArrayMap<>());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    public void updateLikeStatus(int pos, String itemId) {
        model.setFilter(pos, itemId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new DayErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(DayNullResult data) {
                        // Posts 0 when pos is 1 and 1 for any other value, so pos 0 yields 1.
                        int result = pos == 1 ? 0 : 1;
                        toggleResultEvent.postValue(result);
                    }
                });
    }

    public void refreshVideos(final int mode) {
        pageNum = 1;
        loadVideos(mode);
    }

    public void loadMoreVideos(final int mode) {
        pageNum += 1;
        loadVideos(mode);
    }

    public void sendTriggerMsg(String key, int trigger) {
        // A trigger of -1 sends nothing; any other value goes out as its decimal string, so 3
        // becomes "3".
        if (trigger == -1) return;

        model.updateSetting(key, String.valueOf(trigger))
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // No event is posted for this request on failure or success; the outcome
                        // only reaches the log.
                        Logger.logDebug(getTag(), "-->triggerMsgEvent onFailure errorCode:" + code + ",errorMsg:" + msg);
                    }

                    @Override
                    public void onSuccess(DayNullResult data) {
                        Logger.logError(getTag(), "-->triggerMsgEvent onSuccess");
                    }
                });
    }
}
