/*
 * Pages a list of new hosts from DayRepository, narrowed by one language key or one region key.
 * Filter events and VIP status events come from ObjectRegistry providers subscribed in
 * registerEvents. A filter event replaces the language and region fields and reloads page 1, and a
 * VIP status of "1" also reloads page 1. buildQueryParams reads pageNum, pageSize, region and
 * language when each request is made. Every loaded page model goes to hostListLiveData, and the
 * type of the last load is kept for getRequestType.
 */
package com.stream.aplikasi.day_viewmodel;

import app.event.EventBusFacade;
import app.event.ObjectRegistry;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.StringUtils;

import app.data.DayRepository;

import io.reactivex.disposables.Disposable;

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
import com.stream.aplikasi.day_model.day_discover.DayNewHostModel;

import java.util.List;
import java.util.Map;

public class DayVViewModel extends DayBaseViewModel<DayRepository> {
    /**
     * Carries the whole page model; callers can pair it with getRequestType to tell a refresh from
     * a next page.
     */
    public DaySingleLiveEvent<DayBasePageListModel> hostListLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
    public Disposable filterSubscription;
    public Disposable chargeVipSubscription;

    /**
     * requestType is overwritten by every loadHostPage call, so it reflects the latest load
     * started.
     */
    public int requestType, pageNum = 1, pageSize = 20;
    public String region = "", language = "";

    public DayVViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    @Override
    public void registerEvents() {
        filterSubscription = ObjectRegistry.getInstance().getProvider(DayFilterEventModel.class).subscribe(this::onFilterEvent);
        EventBusFacade.register(filterSubscription);

        chargeVipSubscription = ObjectRegistry.getInstance().getProvider(DayChargeVipStatusModel.class).subscribe(this::onVipStatusChanged);
        EventBusFacade.register(chargeVipSubscription);
    }

    @Override
    public void unregisterEvents() {
        EventBusFacade.unregister(filterSubscription);
        EventBusFacade.unregister(chargeVipSubscription);
    }


    // item type 2 is a language entry, 3 a region entry
    public void onFilterEvent(DayFilterEventModel eventModel) {
        // No entries clears both keys, so the reload has no filter.
        if (CollectionUtils.isEmpty(eventModel.getDicInfoList())) {
            language = "";
            region = "";
        } else {
            List<DayFilterDicModel> dicList = eventModel.getDicInfoList();
            // Only one key survives: each language entry clears region and each region entry
            // clears language, so the last type-2 or type-3 entry wins. Example: entries [language
            // x, region y] end with language empty and region y. Entries of other types are
            // ignored.
            for (DayFilterDicModel dicModel : dicList) {
                if (dicModel.getItemType() == 2) {
                    language = dicModel.getDictKey();
                    region = "";
                } else if (dicModel.getItemType() == 3) {
                    language = "";
                    region = dicModel.getDictKey();
                }
            }
        }
        pageNum = 1;
        refreshHosts(1);
    }

    private void onVipStatusChanged(DayChargeVipStatusModel vipStatusModel) {
        // Any status other than "1" leaves the list as it is.
        if ("1".equals(vipStatusModel.getVipStatus())) {
            refreshHosts(1);
        }
    }

    public void loadHostPage(int requestType) {
        this.requestType = requestType;
        repository.listNewHosts(buildQueryParams()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBasePageListModel<DayNewHostModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // This reads the parameter, not the field; a failed next page undoes the increment
                // from loadNextPage.
                if (requestType == 2) {
                    pageNum--;
                }
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayBasePageListModel<DayNewHostModel> model) {
                hostListLiveData.postValue(model);
            }
        });
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Builds a map of {parmas: {region, language}, pageNum, pageSize}, leaving empty keys out of
     * the inner map, which is still sent when it is empty. Example: region "" and language "en" on
     * page 2 give parmas {language: en}, pageNum 2, pageSize 20.
     */
    public final Map<String, Object> buildQueryParams() {
        Map<String, Object> params = new ArrayMap<>();
        Map<String, Object> paramsMap = new ArrayMap<>();
        if (StringUtils.isNotEmpty(region)) {
            paramsMap.put("region", region);
        }
        if (StringUtils.isNotEmpty(language)) {
            paramsMap.put("language", language);
        }
        params.put("parmas", paramsMap);

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * refresh is passed on as the request type; onFilterEvent and onVipStatusChanged pass 1.
     */
    public void refreshHosts(int refresh) {
        pageNum = 1;
        loadHostPage(refresh);
    }

    public void loadNextPage(int refresh) {
        // Advances before loading; a failure with request type 2 steps pageNum back.
        pageNum++;
        loadHostPage(refresh);
    }
}
