package com.stream.aplikasi.day_viewmodel;

import app.event.EventBusFacade;
import app.event.ObjectRegistry;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.Logger;

import app.callinvite.AppConfigManager;

import app.data.DayRepository;

import io.reactivex.disposables.Disposable;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.api.RecentContactsCallback;
import com.netease.nim.attachment.AVChatAttachment;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.attachment.TipAttachment;
import com.netease.nim.cache.StickTopCache;
import com.netease.nim.reminder.ReminderManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.stream.aplikasi.day_model.DayFollowingMsgCountEvent;
import com.stream.aplikasi.day_model.DayRelationModel;
import com.stream.aplikasi.day_model.day_chat.DayRecentContactModel;
import com.stream.aplikasi.day_model.day_user.DayFollowingStatusEvent;
import com.stream.aplikasi.day_model.day_user.DayImOnlineModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DayYViewModel extends DayBaseViewModel<DayRepository> {
    public static final String TAG = DayYViewModel.class.getSimpleName();

    public final List<RecentContact> recentContacts = new ArrayList<>();
    public DaySingleLiveEvent<Boolean> recentLoadedEvent = new DaySingleLiveEvent<>();

    public DaySingleLiveEvent<DayErrorItem> relationErrorEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> onlineLoadedEvent = new DaySingleLiveEvent<>();

    public DaySingleLiveEvent<Throwable> throwableEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Integer> failedCodeEvent = new DaySingleLiveEvent<>();

    public DaySingleLiveEvent<Boolean> followingEvent = new DaySingleLiveEvent<>();

    public DayYViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    /**
     * Incoming contacts are merged into the current list, not replacing it.
     */
    private void onRecentContactEvent(DayRecentContactModel recentContactModel){
        List<RecentContact> recentContacts = recentContactModel.getRecentContacts();
        addRecentContacts(recentContacts);
    }

    private void onFollowingStatusEvent(DayFollowingStatusEvent dayFollowingStatusEvent){
        // A following change reloads the whole list from the repository, replacing the current
        // contacts, including those removed by loadFollowStatus.
        loadRecentContacts();
    }

    public Disposable recentContactSubscription;

    public Disposable followingSubscription;

    @Override
    public void registerEvents() {
        super.registerEvents();

        // Subscriptions are kept in fields so unregisterEvents can hand the same objects back.
        recentContactSubscription = ObjectRegistry.getInstance()
                .getProvider(DayRecentContactModel.class)
                .subscribe(dayRecentContactModel -> onRecentContactEvent(dayRecentContactModel));
        EventBusFacade.register(recentContactSubscription);


        followingSubscription = ObjectRegistry.getInstance().getProvider(DayFollowingStatusEvent.class)
                .subscribe(dayFollowingStatusEvent -> onFollowingStatusEvent(dayFollowingStatusEvent));
        EventBusFacade.register(followingSubscription);
    }


    @Override
    public void unregisterEvents() {
        super.unregisterEvents();

        EventBusFacade.unregister(recentContactSubscription);
        EventBusFacade.unregister(followingSubscription);
    }

    //绑定在线状态
    public final void fillOnlineStatus(List<RecentContact> recentContacts,List<DayImOnlineModel> result,int start,int end){
        // Walks the same positions collectContactIds asked about (end inclusive, wrapping past the
        // end of the list), pairing result i with the i-th contact walked. Indices walked in
        // recentContacts are written into this.recentContacts, so both lists must line up.
        if(recentContacts.size() < end){
            return;
        }
        int loadCount = Math.min(result.size(), start < end ? end - start + 1 : recentContacts.size() - (start - end) + 1);

        for(int i =0;i<loadCount;i++){
            if(start == recentContacts.size()){
                start = 0;
            }
            DayImOnlineModel imOnlineModel = result.get(i);
            String onLineState = imOnlineModel.getOnlineState();
            RecentContact recentContact = recentContacts.get(start);
            Map<String,Object> map = new HashMap<>();
            map.put("onLineStatus",onLineState);
            // The extension is replaced by a map holding only onLineStatus.
            recentContact.setExtension(map);
            this.recentContacts.set(start,recentContact);
            start++;
        }
    }

    //收集此次需查询在线状态的联系人ID
    public final List<String> collectContactIds(List<RecentContact> loadedResult,int start,int end){
        // With start < end the range is inclusive: start 2, end 5 gives 4 ids. Otherwise it wraps:
        // size 10, start 8, end 2 gives 5 ids, at indices 8, 9, 0, 1, 2. When start equals end
        // this yields size + 1 ids, so the id at start appears twice.
        int loadCount;
        if(start < end){
            loadCount = end - start +1;
        }else{
            loadCount = loadedResult.size() - (start - end) +1;
        }
        List<String> contactIds = new ArrayList<>();
        for(int i = 0;i<loadCount;i++){
            // Reaching the list size wraps to index 0. With size 10, start 7 and end 10, the ids
            // come from 7, 8, 9 and 0.
            if(start == loadedResult.size()){
                start = 0;
            }
            RecentContact contact = loadedResult.get(start);
            String contactId = contact.getContactId();
            contactIds.add(contactId);
            start ++;
        }
        return contactIds;
    }

    public void loadFollowStatus(List<String> recentIds){
        model.getRelations(recentIds)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<List<DayRelationModel>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        relationErrorEvent.postValue(new DayErrorItem(errorCode,errorMsg));
                    }

                    @Override
                    public void onSuccess(List<DayRelationModel> relationModelList) {
                        if(CollectionUtils.isNotEmpty(relationModelList)){
                            if(relationModelList.size() > 0){
                                List<String> followedIds = new ArrayList<>(relationModelList.size());

                                for(DayRelationModel model:relationModelList){
                                    if(model.getFollow() == 1){
                                        followedIds.add(model.getToUserId());
                                    }
                                }

                                // Contacts not followed are dropped from recentContacts itself,
                                // and the unread counts of the kept ones are summed. Removing
                                // through the iterator avoids ConcurrentModificationException.
                                Iterator iterator = recentContacts.iterator();
                                int followingMsgCount = 0;
                                while (iterator.hasNext()){
                                    RecentContact recent = (RecentContact)iterator.next();
                                    if(!followedIds.contains(recent.getContactId())){
                                        iterator.remove();
                                    } else {
                                        followingMsgCount += recent.getUnreadCount();
                                    }
                                }

                                // If results arrive but none has follow == 1, every contact is
                                // removed, false is posted and the count posted is 0.
                                followingEvent.postValue(followedIds.size() > 0);
                                ObjectRegistry.getInstance().post(new DayFollowingMsgCountEvent(followingMsgCount));
                            }
                        }else{
                            // An empty result leaves recentContacts untouched.
                            followingEvent.postValue(false);
                        }
                    }
                });
    }
    //加载好友在线情况
    public void loadOnlineStatus(final List<RecentContact> loadedResult, final int start, final int end){
        if(CollectionUtils.isEmpty(loadedResult)){
            return;
        }
        // Returns quietly on an empty list, a negative start, an end below 1, or an end past the
        // list size.
        if(start <= -1 || end <= 0){
            return;
        }
        if(loadedResult.size() < end){
            return;
        }
        //收集此次需查询在线状态的联系人ID
        List<String> contactIds = collectContactIds(loadedResult,start,end);
        model.getOnlineStatus(contactIds)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<List<DayImOnlineModel>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.logDebug(TAG,"-->errorCode = "+errorCode+"，errorMsg = "+errorMsg);
                    }

                    @Override
                    public void onSuccess(List<DayImOnlineModel> imOnlineModels) {
                        if(CollectionUtils.isNotEmpty(imOnlineModels)){
                            fillOnlineStatus(loadedResult,imOnlineModels,start,end);
                            onlineLoadedEvent.postValue(true);
                        }
                    }
                });
    }

    public final void addRecentContacts(List<RecentContact> recentContacts) {
        for(RecentContact model:recentContacts){
            // Only the last entry with the same contact id and session type is removed before the
            // new one is appended, so incoming contacts replace rather than duplicate. The sort in
            // updateRecentState restores the order.
            int deleteIndex = -1;
            for(int i = 0 ;i<this.recentContacts.size();i++){
                if(model.getContactId().equals(this.recentContacts.get(i).getContactId())
                        && model.getSessionType() == this.recentContacts.get(i).getSessionType()){
                    deleteIndex = i;
                }
            }

            if(deleteIndex >= 0){
                this.recentContacts.remove(deleteIndex);
            }

            this.recentContacts.add(model);
        }

        updateRecentState(true);
    }

    public final void replaceRecentContacts(List<RecentContact> recentContacts) {
        this.recentContacts.clear();
        // A null list just clears the contacts.
        if(recentContacts != null){
            this.recentContacts.addAll(recentContacts);
        }

        updateRecentState(true);
    }

    public final void updateRecentState(boolean needFetchUserInfo){
        // Sort first, then drop the system notification contact. The event is posted even when no
        // contacts are left.
        sortContacts(recentContacts);
        // 去掉系统通知消息
        Iterator<RecentContact> iterator = recentContacts.iterator();
        while (iterator.hasNext()) {
            RecentContact contact = iterator.next();
            if (contact.getContactId().equals(AppConfigManager.getInstance().getConfig().getSystemNotifyId())) {
                iterator.remove();
            }
        }

        recentLoadedEvent.postValue(true);
    }

    public Comparator<RecentContact> stickTopComparator =
            (o1, o2) -> compareContacts(o1, o2);

    public static int compareContacts(RecentContact o1, RecentContact o2) {
        boolean o1StickTop = StickTopCache.isStickTop(o1);
        boolean o2StickTop = StickTopCache.isStickTop(o2);
        // True when exactly one side is stuck on top; that side sorts first.
        if (o1StickTop ^ o2StickTop) {
            return o1StickTop ? -1 : 1;
        } else {
            long time = o1.getTime() - o2.getTime();
            // Newer time sorts first. The sign of the difference is used instead of casting it to
            // int, which would lose the high bits: a gap of 2^32 would cast to 0.
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        }
    }

    public final void sortContacts(List<RecentContact> recents){
        if (recents.size() == 0){
            return;
        }

        Collections.sort(recents, stickTopComparator);
    }

    public void loadRecentContacts(){
        model.getRecentContacts()
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> param) {
                        // A successful load replaces the list; failure codes and exceptions go to
                        // their own events.
                        replaceRecentContacts(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.logDebug(TAG, "-->getRecentContact onFailed:" + code);
                        failedCodeEvent.postValue(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.logDebug(TAG, "-->getRecentContact onException:" + exception.getMessage());
                        throwableEvent.postValue(exception);
                    }
                });
    }

    public final RecentContactsCallback contactsCallback = new RecentContactsCallback() {
        @Override
        public void onRecentContactsLoaded() {
        }

        @Override
        public void onUnreadCountChange(int unreadCount) {
            ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
        }

        @Override    public void onItemClick(RecentContact recent) {
        }

        @Override
        public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
            if (attachment instanceof GiftAttachment){
                return ((GiftAttachment) attachment).getGiftModel().getDesc();
            }

            if (attachment instanceof AVChatAttachment){
                return ((AVChatAttachment) attachment).getAvModel().getDesc();
            }
            if (attachment instanceof TipAttachment){
                return ((TipAttachment) attachment).getTipModel().getDesc();
            }

            // Attachments other than the three types above have no digest here.
            return null;
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {
            String msgId = recent.getRecentMessageId();
            List<String> uuids = new ArrayList<>(1);
            uuids.add(msgId);
            // Looks the message up by its uuid and returns the "content" value of its remote
            // extension. Returns null when the message is missing or the extension is empty; a
            // non-String value there throws ClassCastException.
            List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            if (msgs != null && !msgs.isEmpty()) {
                IMMessage msg = msgs.get(0);
                Map<String, Object> content = msg.getRemoteExtension();
                if (content != null && !content.isEmpty()) {
                    return (String) content.get("content");
                }
            }
            return null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    //暂无实现
    public void loadContacts(int type) {
    }

}
