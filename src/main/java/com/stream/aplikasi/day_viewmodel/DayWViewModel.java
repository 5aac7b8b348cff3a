package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayLikeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pages through liked items, 20 per page from page 1, keeping every loaded page appended in
 * likeList.
 */
public class DayWViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = DayWViewModel.class.getSimpleName();

    public int pageNum = 1;
    public int pageSize = 20;
    public List<DayLikeModel> likeList = new ArrayList<>();

    public int loadedCount;

    //是否还可上拉加载
    public DaySingleLiveEvent<Boolean> loadMoreEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorEvent = new DaySingleLiveEvent<>();

    public DayWViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    //type: 1 刷新, 2 加载更多
    public void requestLikes(final int type){
        Map<String,Object> params = new ArrayMap<>();
        Map<String,Object> map = new ArrayMap<>();
        params.put("parmas",map);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);

        model.listLikes(params)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayBasePageListModel<DayLikeModel>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(TAG,"-->errorCode = "+errorCode+"，errorMsg = "+errorMsg);
                        if(type == 2){
                            pageNum-- ;
                        }
                        errorEvent.postValue(new DayErrorItem(errorCode,errorMsg));
                    }

                    @Override
                    public void onSuccess(DayBasePageListModel<DayLikeModel> model) {
                        // The list is cleared only when a refresh succeeds, so a failed refresh
                        // leaves the earlier items in place.
                        if(type == 1){
                            likeList.clear();
                        }

                        if(CollectionUtils.isEmpty(model.getList())){
                            loadMoreEvent.postValue(false);
                            if(type == 2){
                                // loadMore raised pageNum before this request, so an empty page
                                // rolls it back. After an empty page 3, the next loadMore asks for
                                // page 3 again.
                                pageNum-- ;
                            }
                        }else{
                            likeList.addAll(model.getList());
                            // Any non-empty page allows loading more, even one shorter than
                            // pageSize; only an empty page turns it off.
                            loadMoreEvent.postValue(true);
                        }
                    }
                });
    }

    public void refreshLikes(int type){
        pageNum = 1;
        requestLikes(type);
    }

    public void loadMore(int type){
        pageNum++;
        requestLikes(type);
    }
}
