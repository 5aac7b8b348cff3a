/*
 * Connects a one-to-one video chat screen to the IM SDK, the app's event bus and the backend
 * repository, and exposes every result to the UI as DaySingleLiveEvent fields. registerObservers
 * starts the three bus subscriptions and the NIM receive observer, and unregisterObservers must
 * later undo them with the same disposables and the same observer instance. peerAccount,
 * imSetConfig and the current value of providerUserEvent are shared state: loadProviderUser and
 * setPeerAccount set the peer, and loadImSet reads that peer to fetch the settings. Incoming text
 * from the peer is translated only when imSetConfig allows it, while sendGift and sendImMessage do
 * nothing until a provider user has been posted. Network calls go through
 * RxSchedulers.schedulersTransformer and report back through BaseObserver callbacks.
 */
package com.stream.aplikasi.day_viewmodel;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;
import app.data.DayRepository;
import app.event.EventBusFacade;
import app.event.ObjectRegistry;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import io.reactivex.disposables.Disposable;
import dialog.TranslateDialog;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.entity.GiftModel;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.stream.aplikasi.day_model.DayTranslationModel;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.stream.aplikasi.day_model.day_chat.DayImChatBodyModel;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmInvitationEventModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMessageEventModel;
import com.stream.aplikasi.day_model.day_user.DayFollowingStatusEvent;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.stream.aplikasi.day_model.day_user.DayUserBalanceModel;
import com.videochatu.vcs.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayKViewModel extends DayBaseViewModel<DayRepository> {

    public static final String TAG = "DayKViewModel";
    public DaySingleLiveEvent<Integer> codeEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayErrorItem> errorEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<IMMessage> imMessageEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayRtmMessageEventModel> rtmMessageEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<List<DayGiftModel>> giftListEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Double> balanceEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> giftSentEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<IMMessage> chatMessageEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<URL> svgaUrlEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayProviderUserModel> providerUserEvent = new DaySingleLiveEvent<>();
    /**
     * Set only by handleInvitation when event code 70005 arrives, and never reset here.
     */
    public boolean invitationCancelled = false;
    /**
     * Kept so unregisterObservers can pass the same disposable to EventBusFacade.unregister.
     */
    public Disposable rtmMessageSubscription;
    public Disposable invitationSubscription;
    public Disposable stringEventSubscription;
    /**
     * IM account of the other party, used to filter incoming messages and as the key for
     * loadImSet; set by setPeerAccount or by a successful loadProviderUser.
     */
    public String peerAccount;
    /**
     * Stays null until loadImSet succeeds; handleNewMessages, translateMessage,
     * openTranslateSetting and retranslateMessage all read it.
     */
    public DayImSetModel imSetConfig;

    {
        // Runs at construction, so the login info must already exist; Java allows this assignment
        // to the blank final field even though its declaration comes later.
        selfAccount = UserSession.getInstance().getLoginInfo().getImId();
    }

    public final String selfAccount;

    public DayKViewModel(@NonNull Application application, DayRepository model) {
        super(application, model);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Text messages with content go to chatMessageEvent: own messages at once, peer messages
     * through translateMessage when translateStatus is 1, and messages from any other account are
     * dropped. Gift attachments from either party post their SVGA URL. Because translation is
     * asynchronous, a translated peer message can be posted after a later message of our own.
     */
    private void handleNewMessages(List<IMMessage> incomingMessageList) {
        if (CollectionUtils.isEmpty(incomingMessageList)) {
            return;
        }

        for (IMMessage incomingMessage : incomingMessageList) {
            if (incomingMessage.getMsgType() == MsgTypeEnum.text && incomingMessage.getContent() != null) {

                // Refusal words and strategy messages are not shown in the chat
                if (CollectionUtils.isNotEmpty(incomingMessage.getRemoteExtension())) {
                    // The continue also skips the attachment check below, so a flagged message
                    // never reaches either event.
                    if (CollectionUtils.isNotEmpty(incomingMessage.getRemoteExtension().get("salesCallRefuseWord")) || CollectionUtils.isNotEmpty(incomingMessage.getRemoteExtension().get("strategyMessage"))) {
                        continue;
                    }
                }

                if (incomingMessage.getFromAccount().equals(selfAccount)) {
                    chatMessageEvent.postValue(incomingMessage);
                }

                if (incomingMessage.getFromAccount().equals(peerAccount)) {
                    if (CollectionUtils.isNotEmpty(imSetConfig) && imSetConfig.getTranslateStatus() == 1) {
                        translateMessage(incomingMessage);
                    } else {
                        chatMessageEvent.postValue(incomingMessage);
                    }
                }

            }

            // Text messages fall through to this check too, so one message can post both a chat
            // event and a gift URL.
            if (CollectionUtils.isEmpty(incomingMessage.getAttachment())) {
                continue;
            } else {

                MsgAttachment attachment = incomingMessage.getAttachment();
                if (attachment instanceof GiftAttachment) {
                    if (incomingMessage.getFromAccount().equals(selfAccount) || incomingMessage.getFromAccount().equals(peerAccount)) {
                        GiftModel giftModel = ((GiftAttachment) attachment).getGiftModel();
                        URL url = null;
                        try {
                            // A malformed URL leaves url null, so nothing is posted for that gift.
                            url = new URL(giftModel.getSvgaUrl());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (CollectionUtils.isNotEmpty(url)) {
                            svgaUrlEvent.postValue(url);
                        }
                    }
                }
            }
        }
    }

    private void handleRtmMessage(DayRtmMessageEventModel messageEventModel) {
        if (CollectionUtils.isEmpty(messageEventModel)) {
            return;
        }
        rtmMessageEvent.postValue(messageEventModel);
    }

    /**
     * Any string posted on the bus arrives here; only "P00006" has an effect, posting code 199.
     */
    private void handleStringEvent(String event) {
        if ("P00006".equals(event)) {
            codeEvent.postValue(199);
        }
    }

    private void handleInvitation(DayRtmInvitationEventModel eventModel) {
        if (CollectionUtils.isEmpty(eventModel)) {
            return;
        }
        if (70005 == eventModel.getEventCode()) {
            invitationCancelled = true;
        }
    }


    @Override
    public void registerObservers() {
        // Each provider's disposable is also handed to EventBusFacade so it can be released later.
        rtmMessageSubscription = ObjectRegistry.getInstance().getProvider(DayRtmMessageEventModel.class).subscribe(this::handleRtmMessage);
        EventBusFacade.register(rtmMessageSubscription);
        invitationSubscription = ObjectRegistry.getInstance().getProvider(DayRtmInvitationEventModel.class).subscribe(this::handleInvitation);
        EventBusFacade.register(invitationSubscription);
        stringEventSubscription = ObjectRegistry.getInstance().getProvider(String.class).subscribe(this::handleStringEvent);
        EventBusFacade.register(stringEventSubscription);
        // The second argument true registers the observer; unregisterObservers passes false with
        // the same instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    @Override
    public void unregisterObservers() {
        EventBusFacade.unregister(rtmMessageSubscription);
        EventBusFacade.unregister(invitationSubscription);
        EventBusFacade.unregister(stringEventSubscription);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    /**
     * A final field, so the instance passed when registering is the same one removed when
     * unregistering; field initializers run at construction, so it is set before registerObservers
     * can be called.
     */
    public final Observer<List<IMMessage>> messageObserver = imMessages -> handleNewMessages(imMessages);

    public final void postChatMessage(IMMessage imMessage) {
        chatMessageEvent.postValue(imMessage);
    }

    public void translateMessage(IMMessage imMessage) {
        // The app-wide setting overrides everything: unless it is 1, messages are shown
        // untranslated.
        if (AppConfigManager.getInstance().getConfig().getInitConfig().getImEnableTranslate() != 1) {
            postChatMessage(imMessage);
            return;
        }
        // Only incoming P2P messages with a target language are sent for translation; anything
        // else is posted as it is.
        if (imMessage.getSessionType() != SessionTypeEnum.P2P || imMessage.getDirect() != MsgDirectionEnum.In || !StringUtils.isNotEmpty(imSetConfig.getTranslateLanguage())) {
            postChatMessage(imMessage);
        } else {
            repository.translateText(imSetConfig.getTranslateLanguage(), imMessage.getContent()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayTranslationModel>() {

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // On failure the original message is still shown, so the message is never
                    // lost.
                    dispatchChatMessage(DayKViewModel.this, imMessage);
                }

                @Override
                public void onSuccess(DayTranslationModel result) {
                    // An empty result shows the original message without a translation.
                    if (CollectionUtils.isEmpty(result) || StringUtils.isEmpty(result.getText())) {
                        dispatchChatMessage(DayKViewModel.this, imMessage);
                        return;
                    }
                    Map<String, Object> localExtension = imMessage.getLocalExtension();
                    if (localExtension == null) {
                        localExtension = new HashMap<>();
                    }
                    LocalExpInfo info = new LocalExpInfo();
                    info.setTranslationMsg(result.getText());
                    // The translation is stored as JSON under "localExpInfo" and persisted with
                    // updateIMMessage before posting, so the UI can read it from the message
                    // itself.
                    localExtension.put("localExpInfo", JsonUtils.toJson(info));
                    imMessage.setLocalExtension(localExtension);
                    NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                    dispatchChatMessage(DayKViewModel.this, imMessage);
                }

            });
        }
    }

    /**
     * Static helper that the anonymous observers use to post through the enclosing view model.
     */
    public static void dispatchChatMessage(DayKViewModel viewModel, IMMessage imMessage) {
        viewModel.postChatMessage(imMessage);
    }


    public void fetchBalance() {
        // A failure is only logged and posts nothing to balanceEvent.
        repository.getUserBalance().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayUserBalanceModel>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->onFailure getBalance errorCode:" + errorCode + ", errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(DayUserBalanceModel result) {
                balanceEvent.postValue(result.getUserBalance());
            }

        });
    }

    /**
     * A msgType of -1 means no request is made; any other value is sent as a string with eventId
     * to updateSetting.
     */
    public final void triggerMsgEvent(String eventId, int msgType) {
        if (msgType == -1) {
            return;
        }
        repository.updateSetting(eventId, String.valueOf(msgType)).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->triggerMsgEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(DayNullResult result) {
                Logger.logError(TAG, "-->triggerMsgEvent onSuccess");
            }

        });
    }

    public void setPeerAccount(String peerAccount) {
        this.peerAccount = peerAccount;
    }

    public void loadGiftList() {
        // Requests page 1 with 100 items for the logged-in user's type, and this method asks for
        // no further pages.
        Map<String, Object> queryMap = new ArrayMap<>();
        queryMap.put("pageNum", 1);
        queryMap.put("pageSize", 100);
        queryMap.put("businessType", UserSession.getInstance().getLoginInfo().getUserType());
        repository.listGifts(queryMap).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBasePageListModel<DayGiftModel>>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->onFailure getGiftData errorCode:" + errorCode + ", errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(DayBasePageListModel<DayGiftModel> result) {
                giftListEvent.postValue(result.getList());
            }

        });
    }


    /**
     * Same -1 guard as triggerMsgEvent; the status is sent as a string to
     * repository.changePassword.
     */
    public final void triggerVideoEvent(String accountId, int videoStatus) {
        if (videoStatus == -1) {
            return;
        }
        repository.changePassword(accountId, String.valueOf(videoStatus)).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->triggerVideoEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(DayNullResult result) {
                Logger.logError(TAG, "-->triggerVideoEvent onSuccess");
            }

        });
    }

    public void loadImSet() {
        // Reads peerAccount when called, so a peer must be set first; on failure the previous
        // imSetConfig is kept.
        repository.getImSettings(peerAccount).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayImSetModel>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayImSetModel result) {
                imSetConfig = result;
            }

        });
    }

    public void loadProviderUser(String userId) {
        repository.getProviderUserDetail(userId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayProviderUserModel>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayProviderUserModel result) {
                // Besides posting the user, this sets peerAccount from the result's IM id, so
                // loadImSet and message filtering then target this user.
                peerAccount = result.getImId();
                providerUserEvent.postValue(result);
            }

        });
    }

    public void followUser(String customerId) {
        // Loading is shown here and hidden in both callbacks.
        showLoading();
        repository.sendCode(customerId, 0).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayNullResult result) {
                hideLoading();
                codeEvent.postValue(202);
                // Broadcasts the new following status "1" on the bus so that subscribers elsewhere
                // can update.
                ObjectRegistry.getInstance().post(new DayFollowingStatusEvent("1"));
            }

        });
    }

    public void closeRtc(String accountNo) {
        // Only logs the outcome; no event is posted.
        repository.cancelFollow(accountNo).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logInfo(TAG, "-->onRtcClose onFailure code:" + errorCode + ", msg:" + errorMsg);
            }

            @Override
            public void onSuccess(DayNullResult result) {
                Logger.logInfo(TAG, "-->onRtcClose onSuccess");
            }
        });
    }

    /**
     * Needs imSetConfig to be loaded; otherwise it posts error 70015 with a prompt to reopen the
     * chat instead of opening the dialog.
     */
    public void openTranslateSetting(Context context, String languageData) {
        if (CollectionUtils.isNotEmpty(imSetConfig)) {

            TranslateDialog.create(context, imSetConfig).setLanguage(languageData).setRepository(repository).setListener(new TranslateDialog.Listener() {

                @Override
                public void onTranslateToggled(boolean changed) {
                    if (CollectionUtils.isNotEmpty(imSetConfig)) {
                        // Maps the toggle to 1 or 0, the same values handleNewMessages compares
                        // against 1 to decide whether to translate. The callback runs later, so
                        // imSetConfig is checked again.
                        imSetConfig.setTranslateStatus(changed ? 1 : 0);
                    }
                }

                @Override
                public void onLanguageSelected(String language) {
                    if (CollectionUtils.isNotEmpty(imSetConfig)) {
                        imSetConfig.setTranslateLanguage(language);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
                }
            });

        } else {
            errorEvent.postValue(new DayErrorItem(70015, context.getString(R.string.program_handles_wrong_re_open_the_chatting)));
        }
    }

    public void sendGift(DayGiftModel gift) {
        // The provider user posted by loadProviderUser is required, because it supplies the
        // recipient id.
        if (CollectionUtils.isEmpty(providerUserEvent.getValue())) {
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("toUserId", providerUserEvent.getValue().getProviderId());
        params.put("shopId", gift.getShopId());
        params.put("itemId", gift.getId());
        // Each call sends exactly one unit of the chosen gift.
        params.put("number", 1);
        repository.sendGift(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(DayNullResult result) {
                giftSentEvent.postValue(true);
            }

        });
    }

    /**
     * Sends text through the backend repository instead of the IM SDK; it needs the provider user
     * for the target IM id and registration source and posts code 201 on success.
     */
    public void sendImMessage(String content) {
        if (CollectionUtils.isEmpty(providerUserEvent.getValue())) {
            return;
        }
        DayImChatBodyModel imBodyModel = new DayImChatBodyModel(content);
        Map<String, Object> imParams = new HashMap<>();
        imParams.put("body", imBodyModel);
        imParams.put("messageType", 0);
        imParams.put("source", "video");
        imParams.put("toUserImId", providerUserEvent.getValue().getImId());
        imParams.put("toUserSource", providerUserEvent.getValue().getRegSource());
        repository.postAction(imParams).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorEvent.postValue(new DayErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(Object imSendModel) {
                codeEvent.postValue(201);
            }
        });
    }

    /**
     * Unlike translateMessage, this skips the app-wide switch and the session and direction checks
     * and posts to imMessageEvent. Loading is hidden on every exit path, and an empty result
     * leaves the message unchanged.
     */
    public void retranslateMessage(IMMessage imMessage) {
        showLoading();
        if (CollectionUtils.isEmpty(imMessage)) {
            hideLoading();
            return;
        }

        if (CollectionUtils.isEmpty(imSetConfig)) {
            hideLoading();
            return;
        }

        repository.translateText(imSetConfig.getTranslateLanguage(), imMessage.getContent()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayTranslationModel>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
            }

            @Override
            public void onSuccess(DayTranslationModel result) {
                hideLoading();
                if (CollectionUtils.isEmpty(result) || StringUtils.isEmpty(result.getText())) {
                    return;
                }
                Map<String, Object> localExtension = imMessage.getLocalExtension();
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }
                LocalExpInfo info = new LocalExpInfo();
                info.setTranslationMsg(result.getText());
                localExtension.put("localExpInfo", JsonUtils.toJson(info));
                imMessage.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                imMessageEvent.postValue(imMessage);
            }
        });

    }

    /**
     * Maps an event code to a status and reports it twice. For example, "P00014" sends
     * updateSetting(accountNo, "2") and changePassword(accountNo, "2"), while an unlisted code
     * keeps -1 and both triggers return without a request.
     */
    public void dispatchEventCode(String accountNo, String eventCode) {
        if (StringUtils.isEmpty(eventCode)) {
            return;
        }

        // -1 means the event is not reported
        int msgType = -1;
        int videoStatusType = -1;

        switch (eventCode) {
            case "P00009":
            case "P00008":
                msgType = 1;
                videoStatusType = 1;
                break;
            case "P00014":
            case "P00019":
                msgType = 2;
                videoStatusType = 2;
                break;
        }

        triggerMsgEvent(accountNo, msgType);
        triggerVideoEvent(accountNo, videoStatusType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes settings that were already loaded; onResume never performs the first
        // load.
        if (imSetConfig != null) {
            loadImSet();
        }
    }
}
