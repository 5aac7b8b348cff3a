/*
 * Holds the state for a paged discover list. It builds request parameters from the current region,
 * language, pageNum and pageSize, asks the repository for a page, and then either replaces or
 * extends discoverList depending on the page argument. Results and failures reach the view through
 * single live events for follow, has-more and error. Filter and VIP-status events from
 * ObjectRegistry providers reload the list from page 1 while registerEvents is in effect, and
 * unregisterEvents releases both subscriptions. followUser marks an item as followed and
 * broadcasts a DayFollowingStatusEvent.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;

import app.event.EventBusFacade;
import app.event.ObjectRegistry;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import io.reactivex.disposables.Disposable;

import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.DayFilterDicModel;
import com.stream.aplikasi.day_model.DayFilterEventModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverModel;
import com.stream.aplikasi.day_model.day_user.DayFollowingStatusEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayZViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = "DayZViewModel";
    /**
     * pageNum is the 1-based page sent to the server. refresh resets it to 1 and loadMore advances
     * it before the request. A failed or empty load-more moves it back by one.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public int pageIndex;
    /**
     * onFilterChanged sets region and language so that at most one is non-empty. An empty value
     * leaves that key out of the request.
     */
    public String region = "";
    public String language = "";
    public Disposable filterEventDisposable;
    public Disposable vipStatusDisposable;
    public List<DayDiscoverModel> discoverList = new ArrayList<>();//发现列表数据
    public DaySingleLiveEvent<DayDiscoverModel> followLiveEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> hasMoreLiveEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveEvent = new DaySingleLiveEvent<>();

    //选中项的position
    public int selectedIndex = -1;

    public DayZViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    public static String getTag() {
        return TAG;
    }

    private void onVipStatusChanged(DayChargeVipStatusModel item) {
        // Only the status "1" reloads the list; any other value is ignored.
        if ("1".equals(item.getVipStatus())) {
            refresh(1);
        }
    }

    public void onFilterChanged(DayFilterEventModel eventMessage) {
        if (CollectionUtils.isEmpty(eventMessage.getDicInfoList())) {
            language = "";
            region = "";
        } else {
            // Each matching item overwrites the earlier choice and clears the other filter, so the
            // last type 2 or 3 item wins. For example, [type 2 "a", type 3 "b"] ends with language
            // "" and region "b". Items of other types change nothing.
            for (DayFilterDicModel item : eventMessage.getDicInfoList()) {
                if (item.getItemType() == 2) {
                    language = item.getDictKey();
                    region = "";
                } else if (item.getItemType() == 3) {
                    language = "";
                    region = item.getDictKey();
                }
            }
        }
        // A filter change always restarts paging at page 1, so the list is replaced rather than
        // appended.
        showLoading();
        refresh(1);
    }

    @Override
    public void registerEvents() {
        // The disposables are kept in fields so that unregisterEvents can release exactly these
        // subscriptions.
        EventBusFacade.register(filterEventDisposable = ObjectRegistry.getInstance().getProvider(DayFilterEventModel.class).subscribe(this::onFilterChanged));
        EventBusFacade.register(vipStatusDisposable = ObjectRegistry.getInstance().getProvider(DayChargeVipStatusModel.class).subscribe(this::onVipStatusChanged));
    }

    @Override
    public void unregisterEvents() {
        EventBusFacade.unregister(filterEventDisposable);
        EventBusFacade.unregister(vipStatusDisposable);
    }

    public DayDiscoverModel getSelectedItem() {
        DayDiscoverModel discoverModel = null;
        if (selectedIndex != -1 && CollectionUtils.isNotEmpty(discoverList)) {
            discoverModel = discoverList.get(selectedIndex);
        }
        return discoverModel;
    }

    public final Map<String, Object> buildRequestParams() {
        // The filters go into a nested map under "parmas", and the paging values stay at the top
        // level. With region "x" and no language the result is {parmas={region=x}, pageNum=1,
        // pageSize=20}.
        Map<String, Object> params = new ArrayMap<>();
        Map<String, String> parmas = new ArrayMap<>();
        if (StringUtils.isNotEmpty(region))
            parmas.put("region", region);
        if (StringUtils.isNotEmpty(language))
            parmas.put("language", language);
        params.put("parmas", parmas);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }


    /**
     * 加载更多
     */
    public void loadMore(int page) {
        // pageNum is advanced before the request is built. The callbacks treat page 2 as
        // load-more, so callers pass 2 here for the rollback to apply.
        pageNum += 1;
        requestPage(page);
    }

    /**
     * 刷新
     */
    public void refresh(int page) {
        // A refresh always asks for page 1, and passing page 1 makes the success callback clear
        // the old items.
        pageNum = 1;
        requestPage(page);
    }

    /**
     * The request reads the current field values at call time. In the callbacks, page 1 clears the
     * list on success and page 2 rolls pageNum back on failure or on an empty result. Any other
     * value only appends.
     */
    public void requestPage(final int page) {
        model.listDiscover(buildRequestParams()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBasePageListModel<DayDiscoverModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                Logger.logDebug(getTag(), "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                // This undoes the loadMore increment so that the next load-more asks for the same
                // page again. For example, if pageNum 3 fails, it goes back to 2.
                if (page == 2) {
                    pageNum = pageNum - 1;
                }
                errorLiveEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayBasePageListModel<DayDiscoverModel> result) {
                hideLoading();
                if (page == 1) {
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the items already shown.
                    discoverList.clear();
                }
                if (CollectionUtils.isEmpty(result.getList())) {
                    // An empty page reports no more data. True is posted whenever the page has
                    // items, even if there are fewer than pageSize.
                    hasMoreLiveEvent.postValue(false);
                    if (page == 2) {
                        pageNum = pageNum - 1;
                    }
                } else {
                    discoverList.addAll(result.getList());
                    hasMoreLiveEvent.postValue(true);
                }
            }
        });
    }

    /**
     * 关注
     */
    public void followUser(DayDiscoverModel item, int curPosition) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", item.getUserId());
        // The repository is called with the item's user id and 0. On success the item is changed
        // in place and given curPosition, so the followLiveEvent observer knows which row to
        // update.
        model.sendCode(item.getUserId(), 0).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                errorLiveEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayNullResult result) {
                hideLoading();
                item.setFollowStatus(1);
                item.setCurPosition(curPosition);
                followLiveEvent.postValue(item);

                // 关注成功之后 通知关注状态
                ObjectRegistry.getInstance().post(new DayFollowingStatusEvent("1"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
