/*
 * Loads a paged list of popular entries, optionally filtered by one region or one language, and
 * posts each page or error to live events. Filter events and VIP status events from the object
 * registry both start a reload from page 1. onCreate registers the two subscriptions and onDestroy
 * unregisters them. buildParams builds the request from the current region, language, pageNum and
 * pageSize fields, so these must be set before loadPage runs. loadNextPage moves pageNum forward,
 * and loadPage moves it back when a request of pendingType 2 fails.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;
import app.event.EventBusFacade;
import app.event.ObjectRegistry;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import io.reactivex.disposables.Disposable;
import app.util.CollectionUtils;
import app.util.StringUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.DayFilterDicModel;
import com.stream.aplikasi.day_model.DayFilterEventModel;
import com.stream.aplikasi.day_model.day_discover.DayPopularModel;

import java.util.Map;

public class DayPViewModel extends DayBaseViewModel<DayRepository> {
    public int pageTotal;
    /**
     * 1-based page index; refresh and filter changes set it back to 1.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Records the mode of the latest loadPage call. The failure callback checks its own captured
     * argument, not this field.
     */
    public int pendingType;
    public String region = "";
    public String language = "";
    public DaySingleLiveEvent<DayBasePageListModel> pageLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
    public Disposable filterDisposable;
    public Disposable vipDisposable;

    public DayPViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * An empty or missing filter list clears both keys. Otherwise each item of type 2 sets
     * language and clears region, and each item of type 3 does the reverse, so the last such item
     * wins. For example, [type 2 "en", type 3 "ID"] ends with language "" and region "ID". A list
     * with neither type keeps the previous values.
     */
    public void onFilterChanged(DayFilterEventModel dayFilterEventModel) {
        if (CollectionUtils.isEmpty(dayFilterEventModel.getDicInfoList())) {
            language = "";
            region = "";
        } else {
            for (DayFilterDicModel v : dayFilterEventModel.getDicInfoList()) {
                if (v.getItemType() == 2) {
                    language = v.getDictKey();
                    region = "";
                } else if (v.getItemType() == 3) {
                    language = "";
                    region = v.getDictKey();
                }
            }
        }
        pageNum = 1;
        refresh(1);
    }

    private void onVipStatusChanged(DayChargeVipStatusModel dayChargeVipStatusModel) {
        // Only a VIP status of exactly "1" reloads the list; any other value is ignored.
        if("1".equals(dayChargeVipStatusModel.getVipStatus())) {
            refresh(1);
        }
    }

    @Override
    public void onCreate() {
        filterDisposable = ObjectRegistry.getInstance().getProvider(DayFilterEventModel.class).subscribe(dayFilterEventModel -> onFilterChanged(dayFilterEventModel));
        EventBusFacade.register(filterDisposable);
        vipDisposable = ObjectRegistry.getInstance().getProvider(DayChargeVipStatusModel.class).subscribe(dayChargeVipStatusModel -> onVipStatusChanged(dayChargeVipStatusModel));
        EventBusFacade.register(vipDisposable);
    }

    @Override
    public void onDestroy() {
        EventBusFacade.unregister(filterDisposable);
        EventBusFacade.unregister(vipDisposable);
    }

    /**
     * region and language go into the inner map under the key "parmas" only when non-empty, so an
     * unfiltered request sends an empty inner map. With pageNum 3, pageSize 20 and region "ID" the
     * result is {parmas:{region:"ID"}, pageNum:3, pageSize:20}.
     */
    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new ArrayMap<>();
        Map<String, String> p = new ArrayMap<>();
        if (StringUtils.isNotEmpty(region)) {
            p.put("region", region);
        }
        if (StringUtils.isNotEmpty(language)) {
            p.put("language", language);
        }
        params.put("parmas", p);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    public void refresh(int pendingType) {
        pageNum = 1;
        loadPage(pendingType);
    }

    /**
     * The step back happens only when pendingType is 2. With any other value a failed request
     * leaves pageNum advanced.
     */
    public void loadNextPage(int pendingType) {
        // pageNum is advanced before the request and stepped back if the request fails.
        pageNum++;
        loadPage(pendingType);
    }

    public void loadPage(int pendingType) {
        // Stored for observers. The callback below uses the captured parameter, so overlapping
        // requests each undo only their own advance.
        this.pendingType = pendingType;
        repository.listPopular(buildParams()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBasePageListModel<DayPopularModel>>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // For example, loadNextPage(2) moves pageNum from 3 to 4; if that request fails it
                // returns to 3, so a retry asks for page 4 again.
                if (pendingType == 2) {
                    pageNum--;
                }
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayBasePageListModel<DayPopularModel> data) {
                pageLiveData.postValue(data);
            }
        });

    }

}
