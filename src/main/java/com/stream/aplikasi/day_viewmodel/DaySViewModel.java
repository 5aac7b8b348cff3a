/*
 * Loads data for a screen from DayRepository and republishes it as single-shot live events: speed
 * header models, a filter dictionary, and a discover menu chosen by a code. Each loader subscribes
 * through RxSchedulers.schedulersTransformer and posts its result to its own event on success. On
 * failure it posts a DayErrorItem with the error code and message to the shared errorLiveData, so
 * an error event does not say which request failed. The filter loader also rebuilds filterDicList
 * before posting, so a filterLiveData observer can read the flattened list at that moment.
 */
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
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.DayDictionaryModel;
import com.stream.aplikasi.day_model.DayFilterDicModel;
import com.stream.aplikasi.day_model.DayFilterModel;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

    public class DaySViewModel extends DayBaseViewModel<DayRepository> {
        public final String TAG = getClass().getSimpleName();
    
        public DaySingleLiveEvent<DayDiscoverMenuModel> discoverMenuLiveData = new DaySingleLiveEvent<>();
        public DaySingleLiveEvent<DayFilterModel> filterLiveData = new DaySingleLiveEvent<>();
        public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();
        /**
         * A plain list, not an event: buildFilterList rewrites it, and observers read it after
         * filterLiveData fires.
         */
        public List<DayFilterDicModel> filterDicList = new ArrayList<>();
        public DaySingleLiveEvent<List<DaySpeedHeadModel>> speedHeadLiveData = new DaySingleLiveEvent<>();
    
        public DaySViewModel(@NonNull Application application, DayRepository repository) {
            super(application, repository);
        }
    
    
        public void loadSpeedHeaders() {
            // Asks for the header images with the fixed key and a count of 8. The returned list is
            // posted as received, with no filtering here.
            repository.listSpeedHeads("speed_match_header_image", 8).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DaySpeedHeadModel>>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                }
    
                @Override
                public void onSuccess(List<DaySpeedHeadModel> model) {
                    speedHeadLiveData.postValue(model);
                }
            });
        }
    
    
        public void loadFilter() {
            // Nothing is posted directly on success; buildFilterList fills filterDicList first and
            // then posts the model itself.
            repository.getFilter().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayFilterModel>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                }
    
                @Override
                public void onSuccess(DayFilterModel model) {
                    buildFilterList(model);
                }
            });
        }
    
        /**
         * Flattens both dictionaries into filterDicList as one sectioned list: language entries
         * (type 2), then one type-1 entry only when languages exist, then region entries (type 3).
         * Every entry starts unchecked. A reload replaces the earlier entries.
         */
        public final void buildFilterList(DayFilterModel filterModel) {
            filterDicList.clear();
            // Both dictionary lists are iterated directly, so the model must return non-null
            // lists. The emptiness check below only decides whether the type-1 entry is added.
            List<DayDictionaryModel> tagLanguageList = filterModel.getTag_language();
            for (DayDictionaryModel model : tagLanguageList) {
                DayFilterDicModel filterDicModel = new DayFilterDicModel();
                filterDicModel.setId(model.getId());
                filterDicModel.setCheck(false);
                filterDicModel.setDictKey(model.getDictKey());
                filterDicModel.setDictLabel(model.getDictLabel());
                filterDicModel.setDictSort(model.getDictSort());
                filterDicModel.setDictType(model.getDictType());
                filterDicModel.setDictValue(model.getDictValue());
                filterDicModel.setWeight(model.getWeight());
                filterDicModel.setItemType(2);
                filterDicList.add(filterDicModel);
            }
    
            // item type 1 sits between the language entries (2) and the region entries (3)
            if (CollectionUtils.isNotEmpty(tagLanguageList)) {
                DayFilterDicModel filterDicModel = new DayFilterDicModel(1);
                filterDicList.add(filterDicModel);
            }
    
            // Region entries are added even when there are no languages, and then the list holds
            // only type-3 entries. Example: 2 languages and 3 regions give 6 entries with item
            // types 2, 2, 1, 3, 3, 3.
            List<DayDictionaryModel> tagRegionList = filterModel.getTag_region();
            for (DayDictionaryModel model : tagRegionList) {
                DayFilterDicModel filterDicModel = new DayFilterDicModel();
                filterDicModel.setId(model.getId());
                filterDicModel.setCheck(false);
                filterDicModel.setDictKey(model.getDictKey());
                filterDicModel.setDictLabel(model.getDictLabel());
                filterDicModel.setDictSort(model.getDictSort());
                filterDicModel.setDictType(model.getDictType());
                filterDicModel.setDictValue(model.getDictValue());
                filterDicModel.setWeight(model.getWeight());
                filterDicModel.setItemType(3);
                filterDicList.add(filterDicModel);
            }
    
            // Posted last so that filterDicList is complete when observers react.
            filterLiveData.postValue(filterModel);
        }
    
    
        public void loadDiscoverMenu(String code) {
            // The code travels as the single request parameter.
            Map<String, String> params = new ArrayMap<>();
            params.put("code", code);
            repository.getDiscoverMenu(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayDiscoverMenuModel>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // Both outcomes are logged under the class's simple name before the event is
                    // posted.
                    Logger.logDebug(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                    errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                }
    
                @Override
                public void onSuccess(DayDiscoverMenuModel model) {
                    Logger.logError(TAG, "-->getDiscoverMenuList success");
                    discoverMenuLiveData.postValue(model);
                }
            });
        }
    }
