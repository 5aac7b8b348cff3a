/*
 * Drives a native-language picker: it loads the language dictionary, tracks up to two picked
 * entries in selectedList with their order numbers, and submits the picks. loadLanguageList fills
 * languageList and fires languageLoadedLiveData. onLanguageSelected updates selectedList and fires
 * refreshLiveData, and submitSelectedLanguages sends the first and second pick and fires
 * submitLiveData. The selected flag and index live on the dictionary entries themselves, so
 * changes made here are visible through languageList.
 */
package com.stream.aplikasi.day_viewmodel;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.Logger;

import app.data.DayRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayDictionaryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayUViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = "DayUViewModel";

    public List<DayDictionaryModel> languageList = new ArrayList<>();
    public List<DayDictionaryModel> selectedList = new ArrayList<>();
    public DaySingleLiveEvent<Boolean> refreshLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> languageLoadedLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> submitLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    public DayUViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    public void loadLanguageList() {
        Map<String, String> params = new HashMap<>();
        // This dictionary type selects the native-language entries.
        params.put("dictType", "native_language");
        repository.listDictionary(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DayDictionaryModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(List<DayDictionaryModel> modelList) {
                Logger.logError(TAG, "-->reqLanguageList success");
                // Appends without clearing, so each call adds the fetched entries after any
                // already held.
                languageList.addAll(modelList);
                languageLoadedLiveData.postValue(true);
            }
        });
    }

    // keeps at most two selections; the oldest one is dropped when a third is picked
    public void onLanguageSelected(DayDictionaryModel model, int position) {
        // Reads the flag the caller has already set on the model: true means it was just picked,
        // false means it was just cleared.
        if (model.isSelected()) {
            if (selectedList.size() == 2) {
                // Example: with picks A(1) and B(2), picking C clears and removes A, renumbers B
                // to 1 and adds C as 2, leaving [B, C].
                selectedList.get(0).setSelected(false);
                selectedList.remove(0);
                model.setIndex(2);
                selectedList.get(0).setIndex(1);
            } else {
                if (selectedList.size() == 1) {
                    model.setIndex(2);
                } else {
                    model.setIndex(1);
                }
            }
            selectedList.add(model);
        } else {
            // After a removal, the remaining pick, if any, is renumbered to 1.
            selectedList.remove(model);
            if (!selectedList.isEmpty()) {
                selectedList.get(0).setIndex(1);
            }
        }
        notifySelectionChanged();
    }


    public void submitSelectedLanguages() {
        String nativeLevel1 = null;
        String nativeLevel2 = null;
        // Precondition: at least one pick, since the else branch reads entry 0. With one pick, the
        // second level stays null.
        if (selectedList.size() >=2) {
            nativeLevel1 = selectedList.get(0).getDictKey();
            nativeLevel2 = selectedList.get(1).getDictKey();
        } else {
            nativeLevel1 = selectedList.get(0).getDictKey();
        }

        repository.blockUser(nativeLevel1, nativeLevel2).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failure and success both post true, so the observer learns only that the request
                // ended.
                submitLiveData.postValue(true);
            }

            @Override
            public void onSuccess(DayNullResult model) {
                submitLiveData.postValue(true);
            }
        });
    }




    public final void notifySelectionChanged() {
        refreshLiveData.postValue(true);
    }
}
