/*
 * Backs a list of recent video-call contacts: it pages the records from DayRepository, keeps the
 * loaded entries in recentContacts, and patches their online status for an index window. pageNum
 * is shared state: refreshRecentContacts resets it to 1, loadNextPage raises it before loading,
 * and loadRecentContacts rolls it back when a next page fails or comes back empty. It also chains
 * a recommended-provider lookup into a provider-info lookup and loads the called tabs for a user.
 * Between registerEvents and unregisterEvents, it forwards call-record objects from an
 * ObjectRegistry provider to rtcCallRecordLiveData.
 */
package com.stream.aplikasi.day_viewmodel;

import app.event.EventBusFacade;
import app.event.ObjectRegistry;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.data.DayRepository;

import io.reactivex.disposables.Disposable;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayCalledTabModel;
import com.stream.aplikasi.day_model.DayVideoRecordModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderInfoModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderModel;
import com.stream.aplikasi.day_model.day_chat.DayUserRtcCallRecordsModel;
import com.stream.aplikasi.day_model.day_user.DayImOnlineModel;

import java.util.ArrayList;
import java.util.List;

public class DayTViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = "DayTViewModel";

    /**
     * Sent as-is with each page request; it stays an empty string unless a caller sets it.
     */
    public String listType = "";
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Holds every loaded page in order; updateOnlineStatus writes into it by index.
     */
    public List<DayVideoRecordModel> recentContacts = new ArrayList<>();
    public DaySingleLiveEvent<List<DayVideoRecordModel>> recentContactsLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<List<DayVideoRecordModel>> loadMoreLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> onlineUpdatedLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayRecommendProviderInfoModel> recommendProviderLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<List<DayCalledTabModel>> calledTabLiveData = new DaySingleLiveEvent<>();
    public Disposable rtcCallSubscription;
    public DaySingleLiveEvent<DayUserRtcCallRecordsModel> rtcCallRecordLiveData = new DaySingleLiveEvent<>();

    public DayTViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
        new DaySingleLiveEvent<>();
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Saved so unregisterEvents can hand the same disposable to EventBusFacade, which means
        // registerEvents must run before unregisterEvents.
        rtcCallSubscription = ObjectRegistry.getInstance().getProvider(DayUserRtcCallRecordsModel.class).subscribe(this::postRtcCallRecord);
        EventBusFacade.register(rtcCallSubscription);
    }

    private void postRtcCallRecord(DayUserRtcCallRecordsModel rtcCallModel) {
        rtcCallRecordLiveData.postValue(rtcCallModel);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusFacade.unregister(rtcCallSubscription);
    }


    public void refreshRecentContacts(int requestType) {
        pageNum = 1;
        loadRecentContacts(requestType);
    }

    public void loadNextPage(int requestType) {
        pageNum++;
        loadRecentContacts(requestType);
    }


    // requestType 1 refreshes the list, 2 appends the next page
    public void loadRecentContacts(final int requestType) {
        // The request uses pageNum as it stands at call time, so refreshRecentContacts or
        // loadNextPage must set it first.
        repository.listVideoRecords(listType, pageNum, pageSize).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBasePageListModel<DayVideoRecordModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed next page undoes the increment from loadNextPage so the same page is
                // asked for again. A failed refresh leaves pageNum at 1.
                if (requestType == 2) {
                    pageNum--;
                }
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayBasePageListModel<DayVideoRecordModel> model) {
                if (requestType == 1) {
                    // A refresh replaces the held list, and the raw page list is posted unchanged.
                    recentContacts.clear();
                    if (CollectionUtils.isNotEmpty(model.getList())) {
                        recentContacts.addAll(model.getList());
                    }
                    recentContactsLiveData.setValue(model.getList());
                } else if (requestType == 2) {
                    recentContacts.addAll(model.getList());
                    loadMoreLiveData.setValue(model.getList());
                    // Example: pageNum 3 becomes 4 in loadNextPage. If page 4 comes back empty,
                    // pageNum returns to 3, so the next attempt asks for page 4 again rather than
                    // page 5.
                    if (CollectionUtils.isEmpty(model.getList())){
                        pageNum--;
                    }
                }
            }
        });
    }

    public void fetchOnlineStatus(List<DayVideoRecordModel> recentContactList, int startIndex, int endIndex) {
        // Returns without a request when the list is empty, startIndex is negative, endIndex is 0
        // or less, or endIndex exceeds the list size.
        if (CollectionUtils.isEmpty(recentContactList) || startIndex <= -1 || endIndex <= 0 || recentContactList.size() < endIndex) {
            return;
        }
        List<String> ids = collectProviderIds(recentContactList, startIndex, endIndex);
        // Only the ids in the window are sent. updateOnlineStatus matches the reply back to the
        // window by position.
        repository.getOnlineStatus(ids).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DayImOnlineModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failures are only logged; no error event is posted.
                Logger.logDebug(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
            }

            @Override
            public void onSuccess(List<DayImOnlineModel> model) {
                // An empty reply changes nothing and posts no event.
                if (CollectionUtils.isNotEmpty(model)) {
                    // Works on the list object passed in, which may have changed since the
                    // request; updateOnlineStatus checks its size again.
                    updateOnlineStatus(recentContactList, model, startIndex, endIndex);
                    onlineUpdatedLiveData.postValue(true);
                }
            }
        });
    }

    // walks endIndex - startIndex entries, wrapping back to the start of the list
    public final List<String> collectProviderIds(List<DayVideoRecordModel> recentContactList, int startIndex, int endIndex) {
        // Example: with a list of 5, startIndex 3 and endIndex 5, size is 2, giving the ids of
        // entries 3 and 4. If startIndex is not below endIndex, the loop does not run and the
        // result is empty.
        int size = endIndex - startIndex;
        List<String> tempIds = new ArrayList<>();
        Logger.logError("TAG", "startIndex: " + startIndex + " " + "endIndex: " + endIndex);
        Logger.logError("TAG", "size: " + size + " " + "recentContactList size: " + recentContactList.size());

        for (int i = 0; i < size; i++) {
            if (startIndex == recentContactList.size()) {
                startIndex = 0;
            }
            String providerId = recentContactList.get(startIndex).getProviderId();
            tempIds.add(providerId);
            startIndex++;
        }
        return tempIds;
    }

    public final void updateOnlineStatus(List<DayVideoRecordModel> recentContactList, List<DayImOnlineModel> onlineModelList, int startIndex, int endIndex) {
        // The size check is repeated because this runs when the reply arrives, after the list may
        // have shrunk.
        if (recentContactList.size() < endIndex) {
            return;
        }
        int size = endIndex - startIndex;
        for (int index = 0; index < size; index++) {
            if (startIndex == recentContactList.size()) {
                startIndex = 0;
            }
            // Reply entry index is paired with contact startIndex + index, so the reply must hold
            // at least size entries in request order.
            DayImOnlineModel onlineModel = onlineModelList.get(index);
            String onlineStatus = onlineModel.getOnlineState();

            DayVideoRecordModel recentContactModel = recentContactList.get(startIndex);
            recentContactModel.setOnlineStatus(onlineStatus);
            // The entry is also stored into recentContacts at the same index, which requires
            // recentContacts to reach that index.
            recentContacts.set(startIndex, recentContactModel);
            startIndex++;
        }
    }


    public final void loadRecommendProviderInfo(String providerId) {
        // Called by loadRecommendProvider once it has an id; its errors go to the same
        // errorLiveData.
        repository.getRecommendProviderInfo(providerId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayRecommendProviderInfoModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayRecommendProviderInfoModel model) {
                recommendProviderLiveData.postValue(model);
            }
        });
    }

    public void loadRecommendProvider(String selectedProviderId) {
        repository.getRecommendProvider(selectedProviderId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayRecommendProviderModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayRecommendProviderModel model) {
                // Only a non-empty provider id starts the second request. Otherwise the fixed code
                // 4014 with its message is posted, so the UI gets an error rather than nothing.
                if (StringUtils.isNotEmpty(model.getProviderId())) {
                    loadRecommendProviderInfo(model.getProviderId());
                } else {
                    errorLiveData.postValue(new DayErrorItem(4014, "No recommended anchors"));
                }
            }
        });
    }

    public void loadCalledTabs(String userId) {
        // The tabs for the given user id are posted as received.
        repository.listCalledTabs(userId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DayCalledTabModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(List<DayCalledTabModel> modelList) {
                calledTabLiveData.postValue(modelList);
            }
        });
    }
}
