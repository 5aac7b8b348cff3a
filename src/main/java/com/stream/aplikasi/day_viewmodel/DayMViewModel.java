/*
 * Fetches the "native_language" dictionary entries from the repository and posts them as a list,
 * then lets the UI choose one entry by its index in that list. selectDictionary depends on
 * loadLanguageList having succeeded first, because it reads the list event's current value.
 */
package com.stream.aplikasi.day_viewmodel;

import app.data.DayRepository;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import app.util.Logger;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayDictionaryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayMViewModel extends DayBaseViewModel<DayRepository> {

    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    public DaySingleLiveEvent<List<DayDictionaryModel>> dictionaryListEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayDictionaryModel> selectedDictionaryEvent = new DaySingleLiveEvent<>();

    public DayMViewModel(@NonNull Application app, DayRepository model) {
        super(app, model);
    }

    public static String getTag(DayMViewModel model) {
        return model.TAG;
    }

    /**
     * Requires a loaded list and an in-range position, since it indexes the current value of
     * dictionaryListEvent directly.
     */
    public void selectDictionary(int position) {
        selectedDictionaryEvent.postValue(dictionaryListEvent.getValue().get(position));
    }

    public void loadLanguageList() {
        // Loading is hidden in both callbacks before any result or error is posted.
        showLoading();
        final Map<String, String> params = new HashMap<>();
        params.put("dictType", "native_language");
        repository.listDictionary(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DayDictionaryModel>>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(getTag(DayMViewModel.this), "-->reqLanguageList errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                hideLoading();
                errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(List<DayDictionaryModel> result) {
                Logger.logError(getTag(DayMViewModel.this), "-->reqLanguageList success");
                hideLoading();
                dictionaryListEvent.postValue(result);
            }
        });
    }
}
