/*
 * Loads a user's own profile by ID and posts the result to selfUserLiveData, or the error to
 * errorLiveData. It also builds a FlexboxLayoutManager for a wrapping row layout, and holds a list
 * of DayVideoModel that starts empty.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DaySelfUserModel;
import com.stream.aplikasi.day_model.DayVideoModel;

import java.util.ArrayList;
import java.util.List;

public class DayQViewModel extends DayBaseViewModel<DayRepository> {
    public DaySingleLiveEvent<DaySelfUserModel> selfUserLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
    public List<DayVideoModel> videoList = new ArrayList<>();

    public DayQViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * userID is passed unchanged. Success and failure each post to a separate live event, so an
     * observer needs both to know the request finished.
     */
    public void loadSelfUser(String userID) {
        repository.getSelfUser(userID).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DaySelfUserModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DaySelfUserModel data) {
                selfUserLiveData.postValue(data);
            }
        });
    }

    /**
     * Each call returns a new manager bound to the given context. Items run left to right and wrap
     * onto a new line when a row is full. Each item is stretched to its line's height, and lines
     * are packed toward the start.
     */
    public FlexboxLayoutManager createFlexLayoutManager(Context context) {
        FlexboxLayoutManager flexSpaceLayoutManager = new FlexboxLayoutManager(context);
        flexSpaceLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexSpaceLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexSpaceLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexSpaceLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexSpaceLayoutManager;
    }

}
