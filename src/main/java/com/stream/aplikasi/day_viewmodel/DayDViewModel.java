/*
 * Drives the messages tab by wrapping a DayYViewModel that owns the conversation list and
 * republishing its list, unread callback and load events as fields of its own, so the fragment
 * binds to one object. A conversation load goes through the repository's recent-contacts request
 * into contacts.replaceRecentContacts. The unread total is then summed and pushed through the
 * list's callback, and the same sum runs on each DayRecentContactModel event from ObjectRegistry.
 * VIP status events are reposted to vipStatus, and loadDiscoverMenu keeps only the ads of the menu
 * answer. registerEvents and unregisterEvents must be paired, since they also start and stop the
 * wrapped view model's subscriptions.
 */
package com.stream.aplikasi.day_viewmodel;

import app.event.EventBusFacade;
import app.event.ObjectRegistry;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.Logger;

import app.data.DayRepository;

import io.reactivex.disposables.Disposable;

import android.app.Application;
import androidx.collection.ArrayMap;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.api.RecentContactsCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.day_chat.DayRecentContactModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;
import com.stream.aplikasi.day_model.day_other.DayAdsModel;

import java.util.List;
import java.util.Map;

/**
 * The messages tab (DayMsgFragment): the conversations kept as DayYViewModel keeps them (newest
 * first, pinned on top, without the system-notice account, with their peers' online state), the
 * unread total for the tab badge, the VIP status and the tab's banner ads from the menu of its
 * code. The conversation list is a DayYViewModel of its own (not a subclass, so the factory never
 * hands this one out for DayYViewModel).
 */
public class DayDViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = DayDViewModel.class.getSimpleName();

    /**
     * Built in the constructor with the same application and repository; this view model forwards
     * calls and events to it rather than inheriting them.
     */
    public final DayYViewModel contacts;
    /**
     * These four are references to the wrapped view model's objects, taken once in the
     * constructor, so observers of either view model see the same list and the same events.
     */
    public final List<RecentContact> recentContacts;
    public final RecentContactsCallback recentContactsCallback;
    public final DaySingleLiveEvent<Boolean> contactsLoaded;
    public final DaySingleLiveEvent<Boolean> onlineUpdated;
    public DaySingleLiveEvent<List<DayAdsModel.AdsDTO>> ads = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayChargeVipStatusModel> vipStatus = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    /**
     * Kept so that unregisterEvents can hand the same subscriptions back to EventBusFacade.
     */
    public Disposable unreadSubscription;
    public Disposable vipStatusSubscription;

    public DayDViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
        contacts = new DayYViewModel(application, model);
        // A shared reference, not a copy, so reportUnreadCount iterates whatever contents contacts
        // has put into this list.
        recentContacts = contacts.recentContacts;
        recentContactsCallback = contacts.contactsCallback;
        contactsLoaded = contacts.recentLoadedEvent;
        onlineUpdated = contacts.onlineLoadedEvent;
    }

    @Override
    public void registerEvents() {
        // Subscribed after the list's merge of the same event, so the total counts the merged
        // list.
        super.registerEvents();
        contacts.registerEvents();
        // Each DayRecentContactModel event triggers a recount; the event value itself is ignored
        // and the shared list is read instead.
        unreadSubscription = ObjectRegistry.getInstance().getProvider(DayRecentContactModel.class)
                .subscribe(recentContactModel -> reportUnreadCount());
        EventBusFacade.register(unreadSubscription);
        vipStatusSubscription = ObjectRegistry.getInstance().getProvider(DayChargeVipStatusModel.class)
                .subscribe(vipStatusModel -> vipStatus.postValue(vipStatusModel));
        EventBusFacade.register(vipStatusSubscription);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        contacts.unregisterEvents();
        EventBusFacade.unregister(unreadSubscription);
        EventBusFacade.unregister(vipStatusSubscription);
    }

    /** Loads the conversations afresh and reports their unread total. */
    public void fetchRecentContacts() {
        // On success the whole list is replaced before counting, so the badge matches the fresh
        // list; failure and exception are only posted on the wrapped view model's events, and the
        // previous list and badge stay as they were.
        model.getRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                contacts.replaceRecentContacts(param);
                reportUnreadCount();
            }

            @Override
            public void onFailed(int code) {
                Logger.logDebug(TAG, "-->getRecentContact onFailed:" + code);
                contacts.failedCodeEvent.postValue(code);
            }

            @Override
            public void onException(Throwable exception) {
                contacts.throwableEvent.postValue(exception);
            }
        });
    }

    /**
     * Sums the unread counts of every listed conversation and hands the total to the list's
     * callback; for example, three conversations with 2, 0 and 5 unread report 7, and an empty
     * list reports 0.
     */
    public final void reportUnreadCount() {
        int unread = 0;
        for (RecentContact contact : recentContacts) {
            unread += contact.getUnreadCount();
        }
        recentContactsCallback.onUnreadCountChange(unread);
    }

    /**
     * Delegates so the page can request online states for the rows from start to end of
     * loadedResult without reaching into contacts.
     */
    public void loadOnlineStatus(List<RecentContact> loadedResult, int start, int end) {
        contacts.loadOnlineStatus(loadedResult, start, end);
    }

    /**
     * Only the menu's ads are posted and the rest of the answer is dropped; a failure goes to
     * errorLiveData with the server's code and message.
     */
    public void loadDiscoverMenu(String code) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", code);
        model.getDiscoverMenu(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayDiscoverMenuModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayDiscoverMenuModel menuModel) {
                ads.postValue(menuModel.getAds());
            }
        });
    }
}
