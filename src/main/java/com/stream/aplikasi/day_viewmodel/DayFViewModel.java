/*
 * Loads the messages root's tab menu by sending the menu code as the "code" parameter of the
 * discover-menu request. The whole answer is posted to menuLiveData, or the server's code and
 * message go to errorLiveData.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;

import java.util.Map;

/**
 * Bound by the messages root layout (MessageAllDayNightBinding); it loads the tab menu of the
 * messages root by its menu code.
 */
public class DayFViewModel extends DayBaseViewModel<DayRepository> {
    public DaySingleLiveEvent<DayDiscoverMenuModel> menuLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    public DayFViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * Unlike DayDViewModel.loadDiscoverMenu, which keeps only the ads, this posts the complete
     * menu model; each call starts a separate request.
     */
    public void loadMenu(String code) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", code);
        repository.getDiscoverMenu(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayDiscoverMenuModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayDiscoverMenuModel model) {
                menuLiveData.postValue(model);
            }
        });
    }
}
