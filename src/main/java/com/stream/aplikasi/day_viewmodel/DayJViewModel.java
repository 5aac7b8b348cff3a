/*
 * Pages through the followed-users list. refresh and loadMore adjust pageIndex and call loadPage,
 * which appends each fetched page to followList and reports on hasMoreLiveData whether the page
 * had entries. The flag tells loadPage how to treat results: 1 clears the list on success, and 2
 * undoes the page increment when a page fails or comes back empty.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.day_user.DayFollowModel;

import java.util.ArrayList;
import java.util.List;

public class DayJViewModel extends DayBaseViewModel<DayRepository> {

    /**
     * One-based, and moved only by refresh, loadMore and the rollbacks in loadPage.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    public DayJViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * Accumulates every loaded page. It is cleared only when a flag-1 load succeeds, so a failed
     * refresh keeps the old entries.
     */
    public List<DayFollowModel> followList = new ArrayList<>();

    public DaySingleLiveEvent<Boolean> hasMoreLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    public void refresh(int flag) {
        pageIndex = 1;
        loadPage(flag);
    }
    public void loadMore(int flag) {
        ++pageIndex;
        loadPage(flag);
    }

    public void loadPage(int flag) {
        repository.listFollows(pageIndex, pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayBasePageListModel<DayFollowModel>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (flag == 2) {
                            pageIndex--;
                        }
                        errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                    }
                    @Override
                    public void onSuccess(DayBasePageListModel<DayFollowModel> entity) {
                        // Clearing happens before the empty check, so a refresh that returns no
                        // entries leaves followList empty.
                        if (flag == 1) {
                            followList.clear();
                        }
                        if (CollectionUtils.isEmpty(entity.getList())) {
                            hasMoreLiveData.postValue(false);
                            // For example, loadMore from page 2 asks for page 3. An empty page 3
                            // puts pageIndex back to 2, so the next loadMore asks for 3 again.
                            if(flag == 2) {
                                pageIndex--;
                            }
                            return;
                        }
                        followList.addAll(entity.getList());
                        // Posts true after any non-empty page, even one shorter than pageSize.
                        hasMoreLiveData.postValue(true);
                    }
                });
    }
}
