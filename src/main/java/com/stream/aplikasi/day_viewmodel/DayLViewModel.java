/*
 * Drives a one-to-one chat screen built on the NIM messaging SDK. It joins the SDK, a repository
 * of backend calls and a set of single-shot live events that the screen observes. Incoming
 * messages arrive through a receive observer that is registered in onStart and removed in
 * onDestroy. They may go through a translation request, are then appended to the message panel,
 * and any gift attachments post an animation URL. Outgoing text and images are first posted to the
 * backend; for images, a NIM message is then built from the reply and sent through the panel. Most
 * methods share nimUser, imUser, imSettings, sessionId and messagePanel, so initMessagePanel and
 * the user and settings loads must run before messages are sent or shown.
 */
package com.stream.aplikasi.day_viewmodel;

import dialog.TranslateDialog;

import io.reactivex.disposables.Disposable;

import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.JsonUtils;
import app.util.Logger;
import app.util.CollectionUtils;
import app.util.StringUtils;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;

import app.data.DayRepository;

import app.event.EventBusFacade;
import app.event.EventObserver;
import app.event.ObjectRegistry;

import app.rtc.RtcManager;

import app.ui.ToastHelper;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayBaseResponse;
import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.netease.nim.api.ModuleProxy;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.entity.GiftModel;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nim.helper.MessageListPanelEx;
import com.netease.nim.helper.UserInfoHelper;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.utils.CommonUtil;
import com.netease.nim.utils.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.DayChatMsgAwardModel;
import com.stream.aplikasi.day_model.DayNimUserModel;
import com.stream.aplikasi.day_model.DayTranslationModel;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.stream.aplikasi.day_model.day_chat.DayImChatBodyModel;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.stream.aplikasi.day_model.day_chat.DayImUserModel;
import com.stream.aplikasi.day_model.day_user.DayProviderChatModel;
import com.stream.aplikasi.day_model.day_user.DayUserBalanceModel;
import com.stream.aplikasi.day_model.day_user.DayUserExtModel;
import com.videochatu.vcs.R;

import io.ChatActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ModuleProxy so that the message panel's Container can call back into this ViewModel
 * for sending, input-panel events and item clicks. initMessagePanel passes this to the Container
 * for that reason.
 */
public class DayLViewModel extends DayBaseViewModel<DayRepository> implements ModuleProxy {
    public static final String TAG = "DayLViewModel";


    /**
     * Holds the VIP-status subscription that observeVipStatus creates and stopObservingVipStatus
     * hands back to EventBusFacade, so the two calls are meant to be paired.
     */
    public Disposable disposable;
    /**
     * Filled by fetchNimUser. sendGift, sendImage and sendText prefer it over imUser when choosing
     * the recipient. On a failed lookup it still gets an empty ext model, so getUserExtInfo() is
     * not null afterwards.
     */
    public DayNimUserModel nimUser;
    /**
     * Backend view of the peer, set by fetchImUser. loadImUser uses it as a cache, and the send
     * methods fall back to it when nimUser is null.
     */
    public DayImUserModel imUser;

    /**
     * Null until the first fetchImSettings reply arrives. Its translate status and language decide
     * whether incoming messages are translated. The translate dialog changes it in place.
     */
    public DayImSetModel imSettings;

    /**
     * Every live event here is set with postValue, so the network and SDK callbacks that post them
     * may run on any thread.
     */
    public DaySingleLiveEvent<DayNimUserModel> nimUserLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayImUserModel> imUserLiveData = new DaySingleLiveEvent<>();

    /**
     * Shared sink for request failures from most calls in this class, each carrying the server
     * code and message.
     */
    public DaySingleLiveEvent<DayErrorItem> errorLiveData = new DaySingleLiveEvent<>();

    public DaySingleLiveEvent<Boolean> sendSuccessLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> collapseInputLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<List<DayGiftModel>> giftListLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Double> balanceLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<URL> svgaUrlLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Boolean> giftSentLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<Integer> blackStatusLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayProviderChatModel> providerChatLiveData = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayChargeVipStatusModel> vipStatusLiveData = new DaySingleLiveEvent<>();

    /**
     * Created by initMessagePanel. Many methods dereference it without a null check, so the panel
     * must be set up before messages arrive or are sent, and before onDestroy runs.
     */
    public MessageListPanelEx messagePanel;
    /**
     * Peer account id, assigned by the caller. fetchImSettings, onResume and sendImage read it, so
     * it must be set before those run.
     */
    public String sessionId;

    public DayLViewModel(@NonNull Application application, DayRepository repository) {
        super(application, repository);
    }

    /**
     * Forwards each VIP-status emission from the provider to the screen.
     */
    private void postVipStatus(DayChargeVipStatusModel dayChargeVipStatusModel) {
        vipStatusLiveData.postValue(dayChargeVipStatusModel);
    }

    @Override
    public void observeVipStatus() {
        super.observeVipStatus();
        // The provider's subscription is kept in the disposable field and registered with
        // EventBusFacade, so stopObservingVipStatus can unregister the same object.
        disposable = ObjectRegistry.getInstance().getProvider(DayChargeVipStatusModel.class).subscribe(this::postVipStatus);
        EventBusFacade.register(disposable);
    }

    @Override
    public void stopObservingVipStatus() {
        super.stopObservingVipStatus();
        EventBusFacade.unregister(disposable);
    }

    /**
     * Wraps one message in a list because the panel's incoming entry point takes a batch.
     */
    public final void addMessageToPanel(IMMessage message) {
        List<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        messagePanel.onIncomingMessage(messages);
    }

    /**
     * Passing true adds the receive observer and false removes it; onStart and onDestroy make
     * those two calls.
     */
    public void observeIncomingMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * Requests chat settings for sessionId. Success replaces imSettings; failure posts an error
     * and leaves any earlier settings in place.
     */
    public final void fetchImSettings() {
        repository.getImSettings(sessionId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayImSetModel>() {
            @Override
            public void onSuccess(DayImSetModel dayImSetModel) {
                imSettings = dayImSetModel;
            }

            @Override
            public void onFailure(int i, String s) {
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    /**
     * Every path ends in exactly one addMessageToPanel call. It is made at once when translation
     * is off or does not apply, or after the request when the reply is empty, succeeds or fails.
     * So a message is never dropped because of translation.
     */
    public void translateIncomingMessage(IMMessage message) {
        // Only a config value of exactly 1 turns the global translation switch on; any other value
        // shows the message untranslated.
        int isTranslating = AppConfigManager.getInstance().getConfig().getInitConfig().getImEnableTranslate();
        if (isTranslating != 1) {
            addMessageToPanel(message);
            return;
        }

        // Only incoming one-to-one messages are translated, and only once a target language is set.
        if (message.getSessionType() != SessionTypeEnum.P2P || message.getDirect() != MsgDirectionEnum.In
                || !StringUtils.isNotEmpty(imSettings.getTranslateLanguage())) {
            addMessageToPanel(message);
            return;
        }
        repository.translateText(imSettings.getTranslateLanguage(), message.getContent()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayTranslationModel>() {
            @Override
            public void onSuccess(DayTranslationModel dayTranslationModel) {
                if (CollectionUtils.isNull(dayTranslationModel) || StringUtils.isEmpty(dayTranslationModel.getText())) {
                    addMessageToPanel(message);
                    return;
                }

                // Reuses the existing local extension map, so other keys stored there, such as the
                // "reply" flag set by replyToMessage, are kept.
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null) localExtension = new HashMap<>();

                LocalExpInfo localExpInfo = new LocalExpInfo();
                localExpInfo.setTranslationMsg(dayTranslationModel.getText());
                localExtension.put("localExpInfo", JsonUtils.toJson(localExpInfo));
                message.setLocalExtension(localExtension);
                // The translation is saved with the SDK before the message is added, so the panel
                // can render the stored text on this and later loads.
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                addMessageToPanel(message);
            }

            @Override
            public void onFailure(int i, String s) {
                addMessageToPanel(message);
            }
        });
    }

    public DayImUserModel getImUser() {
        return imUser;
    }

    /**
     * Looks the peer up through UserInfoHelper and also starts fetchImSettings at once, without
     * waiting for the lookup. On failure a placeholder nimUser is stored but nothing is posted. A
     * null user info on success changes nothing.
     */
    public void fetchNimUser(String imId) {
        UserInfoHelper.getUser(imId, new UserInfoHelper.FetchUserInfoListener() {
            @Override
            public void failed(String code) {
                nimUser = new DayNimUserModel(imId);
                nimUser.setUserExtInfo(new DayUserExtModel());
                Logger.logDebug(TAG,"-->im getUser failed msg\uff1a" + code);
            }

            @Override
            public void success(NimUserInfo nimUserInfo) {
                if (CollectionUtils.isNull(nimUserInfo)) return;
                // The SDK's name and avatar become the model; imId is kept as the contact id,
                // because the lookup reply is keyed by it.
                DayNimUserModel userModel = new DayNimUserModel(nimUserInfo.getName(), nimUserInfo.getAvatar());
                userModel.setContactId(imId);
                if (StringUtils.isNotEmpty(nimUserInfo.getExtension())) {
                    // The SDK user's extension string holds JSON for DayUserExtModel; when it is
                    // empty, an empty model is used so later getUserExtInfo() calls have an
                    // object.
                    DayUserExtModel userExtModel = JsonUtils.fromJson(nimUserInfo.getExtension(), DayUserExtModel.class);
                    userModel.setUserExtInfo(userExtModel);
                } else {
                    userModel.setUserExtInfo(new DayUserExtModel());
                }
                nimUser = userModel;
                nimUserLiveData.postValue(userModel);
            }
        });

        fetchImSettings();
    }

    /**
     * Bridges the SDK's receive callback to onMessagesReceived. The same instance must be passed
     * on register and unregister, which is why it is a final field.
     */
    public final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            onMessagesReceived(imMessages);
        }
    };

    /**
     * With translation status 1, each message goes one at a time through translateIncomingMessage,
     * which checks again the global switch, direction and language. Otherwise the whole batch is
     * appended in one call. Gift animations are checked for the batch in both cases.
     */
    public final void onMessagesReceived(List<IMMessage> messages) {
        if (CommonUtil.isEmpty(messages)) return;

        if (CollectionUtils.isNotNull(imSettings) && imSettings.getTranslateStatus() == 1) {
            for (IMMessage message : messages) {
                translateIncomingMessage(message);
            }
        } else {
            messagePanel.onIncomingMessage(messages);
        }
        showGiftAnimations(messages);
    }

    /**
     * Stops the whole loop, not just one message, as soon as the speaker is on. So no gift in the
     * rest of that batch posts an animation.
     */
    public final void showGiftAnimations(List<IMMessage> messages) {

        for (IMMessage message : messages) {
            if (RtcManager.getInstance().getSpeakerOn()) return;

            if (message.getAttachment() == null) continue;
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof GiftAttachment) {
                GiftModel giftModel = (((GiftAttachment) attachment).getGiftModel());
                URL url = null;
                try {
                    // A malformed SVGA URL is caught and leaves url null, so that gift just posts
                    // no animation.
                    url = new URL(giftModel.getSvgaUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url != null) {
                    svgaUrlLiveData.postValue(url);
                }
            }
        }
    }

    // Inserts a local placeholder image message into the session
    public void sendLoadingImage(IMMessage message) {
        IMMessage msg = MessageBuilder.createImageMessage(message.getSessionId(), SessionTypeEnum.P2P, new File(""), "hy_market_loading");
        repository.insertLocalMessage(msg, message.getSessionId());
        // Marks this peer as the open chat in the SDK, the same call onResume makes with
        // sessionId.
        NIMClient.getService(MsgService.class).setChattingAccount(message.getSessionId(), SessionTypeEnum.P2P);
    }


    /**
     * Reposts a cached imUser without a network call; otherwise it shows loading and fetches with
     * posting turned on.
     */
    public void loadImUser(String accountId) {
        if (CollectionUtils.isNotNull(imUser)) {
            this.imUserLiveData.postValue(imUser);
            return;
        }
        showLoading();
        fetchImUser(accountId, true);
    }

    /**
     * The Container binds the activity, session id and this proxy. The first call builds the panel
     * on rec; later calls only reload it with the new container, so rec is used only the first
     * time.
     */
    public void initMessagePanel(ChatActivity activity, RecyclerView rec, String sessionId) {
        Container container = new Container(activity, sessionId, SessionTypeEnum.P2P, this, true);
        if (messagePanel == null) {
            messagePanel = new MessageListPanelEx(container, rec, null, false,
                    false, UserSession.getInstance().getUserInfo().getVipStatus());
        } else {
            messagePanel.reload(container, null);
        }
    }

    /**
     * Sends the account id as "providerId" and posts the reply as is.
     */
    public void fetchProviderChat(String accountId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("providerId", accountId);
        repository.getProviderChat(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayProviderChatModel>() {
            @Override
            public void onSuccess(DayProviderChatModel s) {
                providerChatLiveData.postValue(s);
            }

            @Override
            public void onFailure(int i, String s) {
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    /**
     * Failures are only logged here; nothing goes to errorLiveData, so the screen keeps its last
     * balance.
     */
    public void fetchUserBalance() {
        repository.getUserBalance().compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayUserBalanceModel>() {
            @Override
            public void onSuccess(DayUserBalanceModel s) {
                balanceLiveData.postValue(s.getUserBalance());
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.logError(TAG,"-->onFailure\uff1acode=" + i + ", msg=" + s);
            }
        });
    }

    /**
     * Needs both nimUser (for the user id sent) and imUser (for the stored status). On success the
     * stored status is the opposite of the requested one: status 1 stores 0, and any other value
     * stores 1.
     */
    public void toggleBlackStatus(int status) {
        repository.setFilter(status, nimUser.getUserExtInfo().getUserId()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onSuccess(DayNullResult s) {
                imUser.setBlackStatus(status == 1 ? 0 : 1);
                blackStatusLiveData.postValue(imUser.getBlackStatus());
            }

            @Override
            public void onFailure(int i, String s) {
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    /**
     * Asks for page 1 with up to 100 gifts, filtered by the logged-in user's type sent as a
     * string.
     */
    public void fetchGiftList() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("businessType",UserSession.getInstance().getLoginInfo().getUserType() + "");

        repository.listGifts(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBasePageListModel<DayGiftModel>>() {

            @Override
            public void onSuccess(DayBasePageListModel<DayGiftModel> dayGiftModelDayBasePageListModel) {
                giftListLiveData.postValue(dayGiftModelDayBasePageListModel.getList());
            }

            @Override
            public void onFailure(int i, String s) {
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    /**
     * Recipient fields come from nimUser's ext model when nimUser is set, else from imUser; with
     * neither, a toast is shown and nothing is sent. Exactly one item of the chosen gift is sent.
     */
    public void sendGift(DayGiftModel giftModel) {
        Map<String, Object> params = new ArrayMap<>();
        if (CollectionUtils.isNotNull(nimUser)) {
            params.put("toUserId", nimUser.getUserExtInfo().getUserId());
            params.put("toUserSource", nimUser.getUserExtInfo().getRegSource());
        } else if (CollectionUtils.isNull(imUser)) {
            showToast(ToastHelper.getString(R.string.day_night_str_base_no_data));
            return;
        } else {
            params.put("toUserId", imUser.getUserId());
            params.put("toUserSource", imUser.getSource());
        }

        params.put("shopId", giftModel.getShopId());
        params.put("itemId", giftModel.getId());

        params.put("number", 1);
        repository.sendGift(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new EventObserver<DayBaseResponse>() {
            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
            }

            @Override
            public void onEvent(DayBaseResponse s) {
                // Success is judged by the response code 200 inside the body; any other code is
                // posted with the server message.
                if (s.getCode() == 200) {
                    // Posts null because only the fact that the gift was sent matters to the
                    // observer.
                    giftSentLiveData.postValue(null);
                } else {
                    errorLiveData.postValue(new DayErrorItem(s.getCode(), s.getMsg()));
                }
            }
        });
    }

    /**
     * With shouldPost false, the cache is refreshed without notifying the screen; failures are
     * posted either way.
     */
    public void fetchImUser(String accountId, boolean shouldPost) {
        repository.getImUser(accountId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayImUserModel>() {
            @Override
            public void onSuccess(DayImUserModel dayImUserModel) {
                imUser = dayImUserModel;
                if (shouldPost)
                    imUserLiveData.postValue(imUser);
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.logDebug(TAG,"-->errorCode = " + i + "\uff0cerrorMsg = " + s);
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    /**
     * The rest of this class's ModuleProxy callbacks follow. Expanding the input keeps the newest
     * message visible.
     */
    @Override
    public void onInputPanelExpand() {
        messagePanel.doScrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        // Posts false to the collapse event, the same value onPause posts.
        collapseInputLiveData.postValue(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        collapseInputLiveData.postValue(false);
    }

    /**
     * Settings are fetched again only if they were loaded before; the first load comes from
     * fetchNimUser. The chatting account is then restored to sessionId.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (imSettings != null) {
            fetchImSettings();
        }
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the receive observer on each start; onStop leaves it in place and only
        // onDestroy removes it.
        observeIncomingMessages(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hands the message to the SDK without the resend flag and adds it to the panel at once,
     * without waiting for the callback. The callbacks do nothing, and the method always returns
     * true.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        messagePanel.onMsgSend(message);
        return true;
    }

    @Override
    public void onReplyMessage(IMMessage message) {
    }

    /**
     * Submits the match request and, on success, marks the holder's current message with "reply" =
     * "1" in its local extension. It saves this with the SDK and redraws that item, checking the
     * holder's message at callback time.
     */
    public void replyToMessage(String msgId, String imAccountId, String jsonModel, ChatViewHolderBase holder) {
        repository.submitMatchRequest(msgId, imAccountId, jsonModel).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onSuccess(DayNullResult dayNullResult) {
                Logger.logError(TAG, "-->onSuccess replyMessage");

                if (holder.getMessage() != null) {
                    IMMessage message = holder.getMessage();
                    Map<String, Object> localExtension = message.getLocalExtension();
                    if (localExtension == null) localExtension = new HashMap<>();
                    localExtension.put("reply", "1");
                    message.setLocalExtension(localExtension);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                    holder.refreshCurrentItem();
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {
                errorLiveData.postValue(new DayErrorItem(i, errMsg));
            }
        });
    }

    /**
     * Two steps: a backend post describing a picture ("pic" body, messageType 1), and only on
     * success a NIM image message whose remote extension carries the server reply. If no recipient
     * model is loaded, it shows a toast and stops.
     */
    public void sendImage(String imagePath) {
        DayImChatBodyModel imChatBodyModel = new DayImChatBodyModel("pic");
        Map<String, Object> params = new ArrayMap<>();

        if (CollectionUtils.isNotNull(nimUser)) {
            // With nimUser loaded, the recipient im id is sessionId; in the imUser branch, it is
            // imUser's own im id.
            params.put("toUserImId", sessionId);
            params.put("toUserSource", nimUser.getUserExtInfo().getRegSource());
        } else if (CollectionUtils.isNotNull(imUser)) {
            params.put("toUserImId", imUser.getImId());
            params.put("toUserSource", imUser.getSource());
        } else {
            showToast(ToastHelper.getString(R.string.day_night_str_base_no_data));
            return;
        }


        params.put("source", "message");
        params.put("body", JsonUtils.toJson(imChatBodyModel));
        params.put("messageType", 1);

        repository.postAction(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object s) {
                // The reply is converted to JSON and back into a map so that any response shape
                // can become the message's remote extension. A null parse gives an empty map.
                String json = JsonUtils.toJson(s);
                Map<String, Object> ext = JsonUtils.parseMap(json);
                if (ext == null) ext = new HashMap<>();

                File file = new File(imagePath);
                IMMessage imageMessage = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.P2P, file, file.getName());

                imageMessage.setEnv(AppConfigManager.getInstance().getConfig().getInitConfig().getIMEnvDev());

                // Looks up the cached NIM user by the ext user id. When that user has an
                // extension, its registration source overwrites any "source" key from the server
                // reply.
                NimUserInfo nimUserOption = CollectionUtils.isNotNull(nimUser)
                        ? NIMClient.getService(UserService.class).getUserInfo(nimUser.getUserExtInfo().getUserId()) : null;
                if (CollectionUtils.isNotNull(nimUserOption)) {
                    if (StringUtils.isNotEmpty(nimUserOption.getExtension())) {
                        DayUserExtModel userExtModel = JsonUtils.fromJson(nimUserOption.getExtension(), DayUserExtModel.class);
                        ext.put("source", userExtModel.getRegSource());
                    }
                }

                imageMessage.setRemoteExtension(ext);
                // When the reply carries an award object with takeAward above 0, the image message
                // gets subtype 1.
                String award = JsonUtils.toJson(ext.get("award"));
                if (StringUtils.isNotEmpty(award)) {
                    DayChatMsgAwardModel msgAward = JsonUtils.fromJson(award, DayChatMsgAwardModel.class);
                    if (CollectionUtils.isNotNull(msgAward)) {
                        if (msgAward.getTakeAward() > 0) {
                            imageMessage.setSubtype(1);
                        }
                    }
                }

                // Sends through the panel container's proxy, which initMessagePanel built with
                // this ViewModel, so it arrives in sendMessage and is added to the panel there.
                messagePanel.container.proxy.sendMessage(imageMessage);
            }

            @Override
            public void onFailure(int i, String s) {
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    /**
     * Blank text returns silently. Only the backend post is made here; no NIM message is built.
     * Success only posts sendSuccessLiveData.
     */
    public void sendText(String text) {
        if (StringUtils.isEmpty(text)) return;
        DayImChatBodyModel imChatBodyModel = new DayImChatBodyModel(text);
        Map<String, Object> params = new HashMap<>();

        if (CollectionUtils.isNotNull(nimUser)) {
            params.put("toUserImId", sessionId);
            params.put("toUserSource", nimUser.getUserExtInfo().getRegSource());
        } else if (CollectionUtils.isNotNull(imUser)) {
            params.put("toUserImId", imUser.getImId());
            params.put("toUserSource", imUser.getSource());
        } else {
            showToast(ToastHelper.getString(R.string.day_night_str_base_no_data));
            return;
        }

        // The body model goes into the map as an object with messageType 0, while sendImage puts
        // it in as a JSON string.
        params.put("body", imChatBodyModel);
        params.put("messageType", 0);
        params.put("source", "message");

        repository.postAction(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object s) {
                sendSuccessLiveData.postValue(true);
            }

            @Override
            public void onFailure(int i, String s) {
                errorLiveData.postValue(new DayErrorItem(i, s));
            }
        });
    }

    public void setEmptyView(View emptyView) {
        // Delegates to the panel, so initMessagePanel must have run first.
        messagePanel.setListEmptyView(emptyView);
    }

    /**
     * Opens the translate dialog only when settings are loaded; otherwise it posts an error with a
     * fixed code and a message asking the user to reopen the chat.
     */
    public void showTranslateDialog(Context context, String msgType) {
        if (CollectionUtils.isNotNull(imSettings)) {
            TranslateDialog.create(context, imSettings)
                    .setLanguage(msgType)
                    .setRepository(repository)
                    .setListener(new TranslateDialog.Listener() {
                        @Override
                        public void onTranslateToggled(boolean switchStatus) {
                            // The listener changes imSettings in place, so the next incoming batch
                            // sees the new status and language without another fetch. Turning
                            // translation on also redraws every row.
                            if (CollectionUtils.isNotNull(imSettings)) {
                                imSettings.setTranslateStatus(switchStatus ? 1 : 0);
                                if (switchStatus) {
                                    messagePanel.adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onLanguageSelected(String language) {
                            if (CollectionUtils.isNotNull(imSettings)) {
                                imSettings.setTranslateLanguage(language);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            errorLiveData.postValue(new DayErrorItem(errorCode, errorMsg));
                        }
                    });
        } else {
            errorLiveData.postValue(new DayErrorItem(70015, context.getString(R.string.program_handles_wrong_re_open_the_chatting)));
        }
    }


    /**
     * Translates one shown message on demand into the current language. Loading is dismissed on
     * each path, including both early returns and both request results.
     */
    public void translateMessage(ChatViewHolderBase holder) {
        showLoading();
        if (CollectionUtils.isNull(holder.getMessage())) {
            dismissLoading();
            return;
        }
        if (CollectionUtils.isNull(imSettings)) {
            dismissLoading();
            return;
        }

        repository.translateText(imSettings.getTranslateLanguage(), holder.getMessage().getContent()).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayTranslationModel>() {
            @Override
            public void onSuccess(DayTranslationModel dayTranslationModel) {
                dismissLoading();
                if (CollectionUtils.isNull(dayTranslationModel) || StringUtils.isEmpty(dayTranslationModel.getText()))
                    return;
                // Stores the result under the same "localExpInfo" key as automatic translation,
                // saves it with the SDK and redraws only this holder's row.
                Map<String, Object> localExtension = holder.getMessage().getLocalExtension();
                if (localExtension == null) localExtension = new HashMap<>();

                LocalExpInfo localExpInfo = new LocalExpInfo();
                localExpInfo.setTranslationMsg(dayTranslationModel.getText());
                localExtension.put("localExpInfo", JsonUtils.toJson(localExpInfo));
                holder.getMessage().setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(holder.getMessage());
                holder.refreshCurrentItem();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoading();
            }
        });
    }

    public void triggerMessageEvent(String action, int contactUserId) {
        // A contact id of -1 means there is no contact, so no request is sent; both results of the
        // request are only logged.
        if (contactUserId == -1) return;

        repository.updateSetting(action, String.valueOf(contactUserId)).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onSuccess(DayNullResult s) {
                Logger.logError(TAG, "-->triggerMsgEvent onSuccess");
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.logDebug(TAG,"-->triggerMsgEvent onFailure errorCode:" + i + ",errorMsg:" + s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the panel and then removes the receive observer registered in onStart.
        messagePanel.onDestroy();
        observeIncomingMessages(false);
    }


}
