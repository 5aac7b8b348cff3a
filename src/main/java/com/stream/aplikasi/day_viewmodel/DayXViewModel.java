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
import com.stream.aplikasi.day_model.day_user.DayFansModel;

import java.util.ArrayList;
import java.util.List;

public class DayXViewModel extends DayBaseViewModel<DayRepository> {
    public int pageNum = 1;
    public int pageSize = 20;

    public List<DayFansModel> fansList = new ArrayList<>();

    //是否还可上拉加载
    public DaySingleLiveEvent<Boolean> loadMoreEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorEvent = new DaySingleLiveEvent<>();

    public DayXViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    /**
     * Pass type 1 so the old list is replaced rather than appended to.
     */
    public void refreshFans(int type){
        pageNum = 1;
        requestFans(type);
    }

    /**
     * Pass type 2 here so an empty page can undo this increment.
     */
    public void loadMoreFans(int type){
        pageNum ++;
        requestFans(type);
    }

    //type: 1 刷新, 2 加载更多
    public void requestFans(final int type){
        model.listFans(pageNum,pageSize).compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayBasePageListModel<DayFansModel>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if(type == 2){
                            pageNum-- ;
                        }
                        errorEvent.postValue(new DayErrorItem(errorCode,errorMsg));
                    }

                    @Override
                    public void onSuccess(DayBasePageListModel<DayFansModel> model) {
                        // Clearing waits for a successful refresh, so on failure the old fans stay
                        // listed.
                        if(type == 1){
                            fansList.clear();
                        }
                        // An empty page posts false for refresh and load more alike. After a load
                        // more it also undoes the increment from loadMoreFans, so page 4 coming
                        // back empty leaves pageNum at 3.
                        if(CollectionUtils.isEmpty(model.getList())){
                            loadMoreEvent.postValue(false);
                            if(type == 2){
                                pageNum-- ;
                            }
                        }else{
                            fansList.addAll(model.getList());
                            loadMoreEvent.postValue(true);
                        }
                    }
                });
    }
}
