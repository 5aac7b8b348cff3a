/*
 * Runs a one-to-one video call room. It reads the channel from the launching intent, joins the RTC
 * channel through the RtcManager singleton, and shows local and remote video, an IM message list,
 * a gift player and follow and translate controls. View-model LiveData events drive most UI
 * updates, and RTC callbacks are moved onto the UI thread before they touch views. One handler
 * carries the delayed work: join and first-frame timeouts, a delayed disconnect close, and the
 * one-second ticks of the closing dialog, which all share the countdown field. Most closing paths
 * go through closeRoomByType, whose type picks a leave animation, a countdown dialog, a charge
 * prompt or an immediate finish, and onDestroy releases the listener, preview, receiver and
 * pending handler work.
 */
package io;

import app.busy.BusyActivity;
import app.ui.StatusBarHelper;

import app.image.ImageOptions;

import app.util.AppInfo;
import app.util.CollectionUtils;
import app.util.ConnectivityUtils;
import app.util.DensityUtils;
import app.util.KeyboardHeightWatcher;
import app.util.Logger;
import app.util.StringUtils;

import app.ui.ImageLoader;
import app.ui.ToastHelper;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;

import app.ui.CommonDialog;

import app.rtc.RtcListener;
import app.rtc.RtcManager;

import app.chat.ui.MessageAdapter;
import app.gift2.CameraPreview;
import app.gift2.GiftAnimator;
import app.callinvite.AppConfigManager;
import app.callinvite.CopyWritingProvider;
import app.callinvite.UserSession;
import app.main.MainApplication;

import dialog.DialogUtils;
import video.CustomVideoSource;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import singleclick.SingleClick;

import decoration.SpaceItemDecoration2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.stream.aplikasi.databinding.J2b8c9lc3du4ln0j5w3d8DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayMRtcStatsModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMessageEventModel;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.stream.aplikasi.day_viewmodel.DayKViewModel;
import com.videochatu.vcs.R;

import io.agora.capture.video.camera.CameraVideoManager;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own listener for clicks, RTC engine callbacks, text changes and message-list
 * child clicks, so each of those interfaces is implemented by methods below.
 */
public class MatchRouter extends DayBaseActivity<J2b8c9lc3du4ln0j5w3d8DayNightBinding, DayKViewModel> implements View.OnClickListener, RtcListener, TextWatcher,
        View.OnFocusChangeListener, OnItemChildClickListener, BusyActivity {
    public static final String TAG = MatchRouter.class.getSimpleName();
    /**
     * Read from the launch intent in onPreCreate; most methods dereference it without a null
     * check, so the intent must carry a Serializable channelInfo extra, as start() provides.
     */
    public DayChannelModel channelModel;
    /**
     * Built in onInitAfterObserve from the application's camera manager; it stays null until then,
     * and setupViews and bindUser depend on it.
     */
    public CameraPreview rtcManager;
    /**
     * Gift player built in onInitAfterObserve; setupChatInput, updateGiftList, updateBalance and
     * the gift click all use it, so they must run after it exists.
     */
    public GiftAnimator chatManager;
    public MessageAdapter messageAdapter;
    //倒计时计数
    public int countdown = 5;
    //倒计时弹窗
    public CommonDialog countdownDialog;
    //加入房间超时（毫秒），也用作断网后关闭房间的延迟
    public int joinTimeoutSeconds = 15;
    //初始化一个守护handler信息
    public final Handler handler = new Handler(Looper.myLooper()) {
        // The handler is built on Looper.myLooper() while the activity is constructed, so these
        // messages and every postDelayed runnable below run on that thread's queue.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 512 comes from disconnectTask after the network stays down and closes the
            // room as type 7. Message 256 is sent on each countdown tick and rewrites the dialog
            // button, e.g. a countdown of 3 gives OK(3s) with the seconds in red.
            switch (msg.what) {
                case 512:
                    //已经断开连接
                    closeRoomByType(7);
                    break;
                case 256:   //正常的倒计时事件
                    if (countdownDialog != null) {
                        countdownDialog.setButtonText("OK" + "<font color='red'>" + "(" + countdown + "s)" + "</font>", true);
                    }
                    break;
            }
        }
    };

    /**
     * Puts the channel under channelInfo, the key that onPreCreate reads back;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the room.
     */
    public static void start(Context context, DayChannelModel channel) {
        Intent intent = new Intent(context, MatchRouter.class);
        intent.putExtra("channelInfo", channel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The list uses a reversed vertical layout, so index 0 is drawn at the bottom; inserting there
     * and scrolling to 0 keeps the newest message in view.
     */
    private void addMessage(IMMessage message) {
        messageAdapter.addData(0, message);
        binding.roomMsgList.smoothScrollToPosition(0);
    }

    /**
     * Code 70008 closes as type 2 (charge prompt) whatever channel it names; 70009 and 70015 close
     * as type 3 (immediate finish) only when the event's channel equals this room's RTC channel.
     */
    private void handleRtmEvent(DayRtmMessageEventModel message) {
        if (message.getEventCode() == 70008) {
            closeRoomByType(2);
            return;
        }
        if (message.getEventCode() == 70009 && channelModel.getRtcChannelName().equals(message.getChannelName())) {
            closeRoomByType(3);
        }
        if (message.getEventCode() == 70015 && channelModel.getRtcChannelName().equals(message.getChannelName())) {
            closeRoomByType(3);
        }
    }


    private void updateGiftList(List giftList) {
        chatManager.initGiftPlayer(giftList);
    }

    /**
     * Left empty; onError sends every engine error except 123 here, so those errors go no further
     * than the log and tracking call.
     */
    public final void onStateChanged(int state) {
    }

    private void updateBalance(Double balance) {
        chatManager.setProgress(balance);
    }

    /**
     * The success flag is not read: any result replays the gift player and refreshes the balance.
     */
    private void onPaymentResult(Boolean success) {
        chatManager.play();
        viewModel.fetchBalance();
    }

    private void loadBackground(URL url) {
        chatManager.enqueue(url);
        chatManager.playNext();
    }

    /**
     * Every status code first hides the loader. 199 ends the room, 201 clears the input, which
     * fires onTextChanged and disables send, and 202 hides the follow button.
     */
    private void handleCallStatus(Integer code) {
        dismissLoading();
        switch (code) {
            case 199:
                finishRoom();
                break;
            case 201: //发送消息成功
                binding.messageInput.setText("");
                break;
            case 202: //关注成功
                binding.followText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs two seconds after scheduleRetry; the flag becomes navigateToCharge's isChat argument,
     * false for error 4002 and true for 4006.
     */
    private void handleDelayedAction(boolean isTimeout) {
        navigateToCharge(isTimeout);
    }

    public final void onChargeResult(boolean isSelf) {
    }


    /**
     * The first remote frame cancels the first-frame timeout, reveals the small video layout
     * hidden by setupRtcListeners, starts the chronometer from zero and swaps the chat view for
     * that uid's video.
     */
    private void onRemoteVideoDecoded(int uid) {
        Logger.logError("room", "-->onFirstRemoteVideoDecoded, uid:" + uid);
        cancelFirstVideoTaskNow();
        showRemoteView();
        startTimer();
        rtcManager.removeChatView();
        rtcManager.showRemoteVideo(MatchRouter.this, uid);
    }

    /**
     * Only the join timeout is cancelled here; the first-frame timeout stays armed until
     * onRemoteVideoDecoded, so a join with no remote video still ends as type 6.
     */
    private void onJoinRoomSuccess(String channel, int uid) {
        Logger.logError("room", "-->onJoinRoomSuccess self join room, roomId：" + channel + ", uid:" + uid);
        //取消加入房间超时任务
        cancelJoinTaskNow();
        reportEvent("B00001", "callback", null);
        onChargeResult(true);
        RtcManager.getInstance().setConnected(true);
    }

    private void onRemoteUserJoined(int uid) {
        Logger.logError("room", "-->onUserJoinedRoom remote user join room, uid:" + uid);
        reportEvent("B00003", "callback", null);
        onChargeResult(false);
    }


    /**
     * Type 4 plays the peer-left animation; when getJoined returns false, the callback only logs
     * and tracks.
     */
    private void onRemoteUserLeft(int uid, int reason) {
        Logger.logError("room", "-->onUserLeaveRoom, remote user leave room. uid:" + uid);
        trackEvent("B00004", "callback", String.valueOf(reason));
        // A remote leave closes the room while this side is in the channel, the same flag that
        // closeRoomByType checks before leaveRoom.
        if (RtcManager.getInstance().getJoined()) {
            closeRoomByType(4);
        }
    }

    /**
     * Errors 4002 and 4006 open the charge dialog after two seconds, 90001 is dropped silently,
     * and any other code shows its message as a toast.
     */
    private void onErrorItem(DayErrorItem errorItem) {
        Logger.logDebug(TAG, "-->errorCode：" + errorItem.getErrorCode() + "，errorMsg：" + errorItem.getErrorMessage());
        dismissLoading();
        switch (errorItem.getErrorCode()) {
            case 4002:
                scheduleRetry(false);
                break;
            case 4006:
                scheduleRetry(true);
                break;
            case 90001:
                break;
            default:
                showToast(errorItem.getErrorMessage());
        }
    }

    /**
     * Error 123 closes as type 5, which finishes at once; the close is posted to the UI thread
     * because it touches views.
     */
    @Override
    public void onError(int errorCode) {
        Logger.logDebug("room", "-->onError，errorCode：" + errorCode);
        trackEvent("B00007", "callback", String.valueOf(errorCode));
        if (errorCode == 123) {
            runOnUiThread(() -> closeRoomByType(5));
        } else {
            onStateChanged(errorCode);
        }
    }

    @Override
    public void onJoinChannelSuccess(final String roomId, final int uid, int elapsed) {
        // 主线程中进行UI操作
        runOnUiThread(() -> MatchRouter.this.onJoinRoomSuccess(roomId, uid));
    }

    /**
     * runOnUiThread runs the action at once when already on the UI thread and posts it otherwise,
     * so the handlers it calls may touch views.
     */
    @Override
    public void onUserOffline(final int uid, final int reason) {
        runOnUiThread(() -> onRemoteUserLeft(uid, reason));
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        runOnUiThread(() -> onRemoteVideoDecoded(uid));
    }

    /**
     * Only warns and reports; closing after a network loss is left to networkReceiver and
     * disconnectTask.
     */
    @Override
    public void onConnectionLost() {
        Logger.logDebug("room", "-->onConnectionLost");
        reportEvent("B00006", "callback", null);
        showToast(R.string.day_night_str_base_net_not_good);
    }

    @Override
    public void onLeaveChannel(DayMRtcStatsModel stats) {
        Logger.logDebug("room", "-->onLeaveRoom, self leave room");
        reportEvent("B00002", "callback", null);
    }

    /**
     * Reacts to the translation button registered in onInitAfterObserve; the cast assumes every
     * adapter item is an IMMessage.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        IMMessage imMessage = (IMMessage) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.translation_btn) {
            viewModel.retranslateMessage(imMessage);
        }
    }

    @Override
    public int getVariableId() {
        return 30;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.j2b8c9lc3du4ln0j5w3d8_day_night;
    }

    /**
     * The view model is scoped to this activity through the shared factory, so the LiveData
     * observed in onInitComplete belong to this room.
     */
    @Override
    public DayKViewModel createViewModel() {
        DayAppViewModelFactory appViewModelFactory = DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication());
        return ViewModelProviders.of(this, appViewModelFactory).get(DayKViewModel.class);
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        runOnUiThread(() -> onRemoteUserJoined(uid));
    }

    /**
     * Must run before anything reads channelModel; the countdown takes the configured pop-up value
     * in place of the field's default of 5.
     */
    @Override
    public void onPreCreate() {
        channelModel = (DayChannelModel) getIntent().getSerializableExtra("channelInfo");
        countdown = AppConfigManager.getInstance().getConfig().getInitConfig().getAppPopUpCountdown();
    }

    /**
     * Order matters here. The joined flag is set first, so an early close still leaves the
     * channel. rtcManager and chatManager are built before the setup methods use them. The join
     * timeout is stored in milliseconds, e.g. a configured 15 becomes 15000, before the network
     * receiver that uses it as its delay is registered.
     */
    @Override
    public void onInitAfterObserve() {
        RtcManager.getInstance().setJoined(true);
        rtcManager = new CameraPreview(getCameraManager());
        chatManager = new GiftAnimator(this);
        viewModel.setPeerAccount(channelModel.getToUserId());
        viewModel.loadProviderUser(channelModel.getToUserId());
        viewModel.loadImSet();
        setupViews();
        setupRtcListeners();
        setupChatInput();
        setupLayoutListener();
        binding.closeImage.setOnClickListener(this);
        binding.followText.setOnClickListener(this);
        binding.giftImage.setOnClickListener(this);
        binding.sendImage.setOnClickListener(this);
        binding.translationButton.setOnClickListener(this);
        binding.messageInput.addTextChangedListener(this);
        binding.roomMsgList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        binding.roomMsgList.addItemDecoration(new SpaceItemDecoration2(0, DensityUtils.dpToPx(this, 5)));
        messageAdapter = new MessageAdapter(this);
        binding.roomMsgList.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildClickListener(this);
        messageAdapter.addChildClickViewIds(R.id.translation_btn);
        messageAdapter.addHeaderView(new View(this));
        // The callback must be attached before showLeaveState can run, since its onFinished
        // performs the hang-up.
        binding.leaveRoomSvga.setCallback(overlayCallback);
        initRtc();
        viewModel.loadGiftList();
        joinTimeoutSeconds = AppConfigManager.getInstance().getConfig().getInitConfig().getRtcJoinChannelTimeOut() * 1000;
        registerNetworkReceiver();
        scheduleJoinTimeout();
        scheduleFirstVideoTimeout();
    }

    public final SVGACallback overlayCallback = new SVGACallback() {
        @Override
        public void onRepeat() {

        }

        @Override
        public void onPause() {

        }

        // A cancelled invitation just finishes. Otherwise it reads back the Integer type that
        // showLeaveState stored as the caption's tag, shows one end image for type 1 and the other
        // for any other type, and passes the type to handleHangUp.
        @Override
        public void onFinished() {
            if (viewModel.invitationCancelled) {
                finishRoom();
            } else {
                int type = (int) binding.leaveRoomText.getTag();
                binding.leaveRoomEndImage.setVisibility(View.VISIBLE);
                if (type == 1) {
                    binding.leaveRoomEndImage.setImageResource(R.mipmap.w8g8w8kk0sh5fq6f0b5x1_day_night);
                } else {
                    binding.leaveRoomEndImage.setImageResource(R.mipmap.q8t4j4gq2wo5rc8q2u5u1_day_night);
                }
                handleHangUp(type);
            }
        }

        @Override
        public void onStep(int i, double v) {
        }
    };

    /**
     * Each event maps to one handler; the observers are tied to this activity's lifecycle, so
     * delivery stops once it is destroyed.
     */
    @Override
    public void onInitComplete() {
        viewModel.providerUserEvent.observe(this, MatchRouter.this::bindUser);
        viewModel.codeEvent.observe(this, MatchRouter.this::handleCallStatus);
        viewModel.rtmMessageEvent.observe(this, MatchRouter.this::handleRtmEvent);
        viewModel.giftListEvent.observe(this, MatchRouter.this::updateGiftList);
        viewModel.balanceEvent.observe(this, MatchRouter.this::updateBalance);
        viewModel.giftSentEvent.observe(this, MatchRouter.this::onPaymentResult);
        viewModel.chatMessageEvent.observe(this, MatchRouter.this::addMessage);
        viewModel.svgaUrlEvent.observe(this, MatchRouter.this::loadBackground);
        viewModel.imMessageEvent.observe(this, MatchRouter.this::updateMessage);
        viewModel.errorEvent.observe(this, MatchRouter.this::onErrorItem);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setStatusBar(this, null);
    }

    /**
     * A finished gift refreshes the balance; a selection that CollectionUtils reports invalid
     * shows a choose-a-gift toast instead of being sent.
     */
    public final void setupChatInput() {
        chatManager.setSvgaView(binding.svgaImage);
        chatManager.setListener(new GiftAnimator.GiftAnimatorListener() {
            @Override
            public void onGiftFinished() {
                viewModel.fetchBalance();
            }

            @Override
            public void onGiftSelected(DayGiftModel giftInfo) {
                if (CollectionUtils.isInvalid(giftInfo)) {
                    showToast(getString(R.string.day_night_str_gift_choose_gift));
                    return;
                }
                viewModel.sendGift(giftInfo);
            }
        });
    }

    /**
     * Ticks each second for the closable type 6 dialog and shares countdown with
     * disconnectCountdownTask. Starting at 5, ticks one to four post message 256 to show 4s down
     * to 1s; the fifth tick reaches 0, closes the dialog and opens the recommendation screen.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown == 0) {
                handler.removeCallbacks(this);
                dismissDialog();
                openProfileAndFinishNow();
            } else {
                //延迟一秒
                handler.sendEmptyMessage(256);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Same ticking for the non-closable dialog of types 1 and 7, but at zero it leaves the channel
     * itself and finishes instead of opening another screen.
     */
    public final Runnable disconnectCountdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown == 0) {
                handler.removeCallbacks(this);
                dismissDialog();
                //主动断开呼叫
                RtcManager.getInstance().leaveRoom();
                finishRoom();
            } else {
                //延迟一秒
                handler.sendEmptyMessage(256);
                handler.postDelayed(this, 1000);
            }
        }
    };

    //断开连接
    public final Runnable disconnectTask = new Runnable() {
        @Override
        public void run() {
            // Goes through message 512 instead of closing directly, so the close runs from
            // handleMessage as type 7.
            handler.sendEmptyMessage(512);
        }
    };

    public final void dismissDialog() {
        if (null != countdownDialog) {
            countdownDialog.dismiss();
        }
    }

    /**
     * The cast requires the app to run under MainApplication for getCameraManager to work.
     */
    public final MainApplication getVideoApp() {
        return (MainApplication) getApplication();
    }

    /**
     * The avatar also goes to the adapter, if it exists yet, and to the pre-video chat view. The
     * nickname is cut to 16 characters, follow equal to 1 hides the follow button, and the tag
     * reads region, full-width comma, age, with a missing part left out, e.g. a region and age 24
     * give region，24.
     */
    public final void bindUser(DayProviderUserModel userInfo) {
        ImageLoader.load(binding.userFaceImage, userInfo.getFace(), ImageOptions.avatarOptions());
        if (null != messageAdapter) {
            messageAdapter.setAvatarUrl(userInfo.getFace());
        }
        binding.userNickText.setText(StringUtils.truncate(userInfo.getNickName(), 16));
        rtcManager.setChatMessage(userInfo.getFace());
        boolean isFollow = userInfo.getFollow().intValue() == 1;
        binding.followText.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        SpannableStringBuilder itemString = new SpannableStringBuilder("");
        if (StringUtils.isNotEmpty(userInfo.getRegion())) {
            itemString.append(userInfo.getRegion()).append("，");
        }
        if (null != userInfo.getAge()) {
            itemString.append(userInfo.getAge() + "");
        }
        binding.tagText.setText(itemString);
    }

    /**
     * Only finishes; resources are released later by releaseRoom in onDestroy.
     */
    public final void finishRoom() {
        finish();
    }

    public final CameraVideoManager getCameraManager() {
        return getVideoApp().getCameraManager();
    }

    /**
     * The listener is added before joinChannel, so the join callbacks for this activity reach it.
     */
    public final void initRtc() {
        //rtc初始化
        RtcManager.getInstance().initEngine();
        RtcManager.getInstance().getRtcEngine().setVideoSource(new CustomVideoSource());
        RtcManager.getInstance().setVideoEncoding();
        RtcManager.getInstance().setupBroadcast();
        RtcManager.getInstance().addListener(this);
        joinChannel();
    }

    /**
     * Reports B00000 and then joins with the name, token and uid carried in channelModel; success
     * arrives through onJoinChannelSuccess.
     */
    public final void joinChannel() {
        //开始执行加入事件的上报
        onEvent("B00000");
        RtcManager.getInstance().joinRoom(channelModel.getRtcChannelName(), channelModel.getRtcToken(), channelModel.getRtcUid());
    }

    public final void setupViews() {
        rtcManager.setLocalContainer(binding.smallVideoContainer);
        rtcManager.setRemoteContainer(binding.bigVideoContainer);
        rtcManager.showLocalPreview(this);
    }

    /**
     * Returns without showing anything once the activity is finishing or destroyed, since it can
     * be reached from delayed runnables and animation callbacks.
     */
    public final void showRechargeDialog(boolean isChat) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        DialogUtils.showDialog(MatchRouter.this, "P00006", isChat);
    }

    public final void openProfileAndFinishNow() {
        RecommendMatchActivity.start(MatchRouter.this, channelModel.getToUserId());
        this.finish();
    }

    public final void openProfile() {
        DialogUtils.showProfileDialog(MatchRouter.this, channelModel.getId());
    }

    /**
     * Until the first remote frame, the small video layout is hidden and the chat view is shown;
     * onRemoteVideoDecoded reverses both.
     */
    public final void setupRtcListeners() {
        binding.smallVideoLayout.setVisibility(View.GONE);
        rtcManager.showChatView(this);
    }

    /**
     * Posting on the room handler means releaseRoom's removeCallbacksAndMessages drops the delayed
     * charge dialog if the room is destroyed first.
     */
    public final void scheduleRetry(boolean retryFlag) {
        handler.postDelayed(() -> handleDelayedAction(retryFlag), 2000);
    }

    /**
     * When the keyboard shows, the spacer takes its height, the list shrinks to 200 dp and the
     * text turns dark; when it hides, the spacer returns to 30 dp, the list to 300 dp and the text
     * to white.
     */
    public final void setupLayoutListener() {
        KeyboardHeightWatcher.attach(MatchRouter.this, new KeyboardHeightWatcher.KeyboardChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LinearLayout.LayoutParams keyboardLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(MatchRouter.this, 30));
                binding.keyboardView.setLayoutParams(keyboardLayoutParams);
                binding.msgInputLayout.setBackgroundResource(R.drawable.f9j1j9tp6ig1is4j8m3n8_day_night);
                binding.msgAreaLayout.setBackgroundResource(R.drawable.h9u1h2ph7rz8ig5n0d4m1_day_night);
                binding.messageInput.setTextColor(getResources().getColor(R.color.white));
                LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(MatchRouter.this, 300));
                binding.roomMsgList.setLayoutParams(messageLayoutParams);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
                binding.keyboardView.setLayoutParams(messageLayoutParams);
                binding.msgInputLayout.setBackgroundResource(R.drawable.h9u1h2ph7rz8ig5n0d4m1_day_night);
                binding.msgAreaLayout.setBackgroundResource(R.drawable.j3i6m4oh2el4ws0b0y7q8_day_night);
                binding.messageInput.setTextColor(getResources().getColor(R.color.day_night_color_282e5e));
                LinearLayout.LayoutParams messageLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(MatchRouter.this, 200));
                binding.roomMsgList.setLayoutParams(messageLayoutParams1);
            }
        });
    }

    /**
     * Synchronized on the activity. It stops the timers, leaves the channel if joined and calls
     * closeRtc before choosing by type: 0 and unknown types play the leave animation, 1 and 7 show
     * the non-closable network dialog, 3 and 5 finish, 2 prompts a charge, 4 plays the peer-left
     * animation and 6 shows the closable dialog.
     */
    public final synchronized void closeRoomByType(int type) {
        Logger.logError("room", "-->close type:" + type);
        //1,关闭所有计时器和svga动画
        stopTimers();
        if (RtcManager.getInstance().getJoined()) {
            RtcManager.getInstance().leaveRoom();
        }
        //2，主动挂断呼叫
        viewModel.closeRtc(channelModel.getId());
        switch (type) {
            default:
                showLeaveState(1);
                break;
            case 1:
            case 7://已经断开连接
                showCloseDialog(false, ToastHelper.getString(R.string.day_night_str_base_net_exception));
                break;
            case 5:
                finishRoom();
                break;
            case 3:
                finishRoom();
                break;
            case 2:
                if (UserSession.getInstance().isCharged()) {
                    navigateToCharge(true);
                } else {
                    showRechargeDialog(true);
                }
                break;
            case 4://对方离开房间，显示关闭状态
                showLeaveState(2);
                break;
            case 6:
                showCloseDialog(true, null);
                break;
        }
    }

    /**
     * Only an order of type "2" closed by the peer leaving (type 2) can prompt payment; any other
     * pair opens the profile dialog and finishes. A market-registered provider then gives the
     * recharge dialog to uncharged users and the charge dialog to charged ones, e.g. order "2",
     * type 2, market, uncharged gives showRechargeDialog. Any other provider finishes.
     */
    public final void handleHangUp(int type) {
        if (!"2".equals(channelModel.getOrderType()) || type != 2) {
            openProfile();
            finishRoom();
            return;
        }
        if (CollectionUtils.isValid(viewModel.providerUserEvent.getValue()) && "market".equals(viewModel.providerUserEvent.getValue().getRegSource())) {
            if (!UserSession.getInstance().isCharged()) {
                showRechargeDialog(true);
            } else {
                navigateToCharge(true);
            }
        } else {
            finishRoom();
        }
    }

    /**
     * Disables the close button while the animation plays, picks the asset and caption by type (1
     * for leaving yourself, any other value for the peer leaving), and tags the caption with the
     * type for overlayCallback.
     */
    public final void showLeaveState(int type) {
        binding.closeImage.setEnabled(false);
        binding.leaveRoomLayout.setVisibility(View.VISIBLE);
        String svgaUrl;
        String leaveRoomCopy;
        if (type == 1) {
            svgaUrl = "n3r8i3fm3kz6om5q6k5f7_day_night.svga";
            leaveRoomCopy = "Leave the room now";
        } else {
            svgaUrl = "m1g2z7ly2ln7uu1p4j4z0_day_night.svga";
            leaveRoomCopy = "She have Leave the room";
        }
        binding.leaveRoomText.setText(leaveRoomCopy);
        binding.leaveRoomText.setTag(type);
        playSvgaAnimation(svgaUrl, type);
    }

    /**
     * If decoding fails, the hang-up logic runs at once, since no animation plays to reach
     * overlayCallback.onFinished.
     */
    public final void playSvgaAnimation(String svgaUrl, int type) {
        SVGAParser parser = new SVGAParser(MatchRouter.this);
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                Logger.logDebug(TAG, "-->SVGAParser onError");
                handleHangUp(type);
            }

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                binding.leaveRoomSvga.setImageDrawable(drawable);
                binding.leaveRoomSvga.startAnimation();
            }
        };
        parser.decodeFromAssets(svgaUrl, completion);
    }

    /**
     * Clearing every handler callback and message first keeps any pending timeout, countdown or
     * disconnect close from running on a destroyed activity; the channel, listener, preview and
     * receiver are released after that.
     */
    public final void releaseRoom() {
        handler.removeCallbacksAndMessages(null);
        if (RtcManager.getInstance().getJoined()) {
            RtcManager.getInstance().leaveRoom();
        }
        RtcManager.getInstance().removeListener(this);
        rtcManager.release();
        unregisterNetworkReceiver();
    }

    /**
     * The dialog countdowns are not cancelled here; showCloseDialog and its buttons remove them.
     */
    public final void stopTimers() {
        stopTimer();
        binding.svgaImage.stopAnimation(true);
        handler.removeCallbacks(joinTimeoutTask);
        handler.removeCallbacks(firstVideoTimeoutTask);
        handler.removeCallbacks(disconnectTask);
    }

    /**
     * Sends the event code for the peer and page source, then opens the charge dialog for page
     * P00006.
     */
    public final void navigateToCharge(boolean isChat) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String providerId = channelModel.getToUserId();
        viewModel.dispatchEventCode(providerId, channelModel.getPageSource());
        DialogUtils.showChargeDialog(MatchRouter.this, channelModel.getPageSource(), providerId, "P00006", isChat);
    }

    /**
     * Replaces the first incoming, non-outgoing entry whose non-empty uuid matches, keeping its
     * position; the incoming message's uuid must not be null, since equals is called on it.
     */
    public final void updateMessage(IMMessage message) {
        for (int index = 0; index < messageAdapter.getData().size(); index++) {
            NIMMessage localMessage = (IMMessage) messageAdapter.getData().get(index);
            if (CollectionUtils.isInvalid(localMessage) || localMessage.getDirect() == MsgDirectionEnum.Out) {
                continue;
            }
            if (!StringUtils.isEmpty(localMessage.getUuid()) && message.getUuid().equals(localMessage.getUuid())) {
                messageAdapter.removeAt(index);
                messageAdapter.addData(index, message);
                binding.roomMsgList.scrollToPosition(index - 1);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Any non-empty text enables send, even spaces alone; onClick trims the text and ignores
     * whitespace-only input.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (StringUtils.isEmpty(charSequence.toString())) {
            binding.sendImage.setEnabled(false);
        } else {
            binding.sendImage.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

// ========================== 监听网络变化 ============================

    /**
     * 注册监听网络变化的广播
     */
    public final void registerNetworkReceiver() {
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state
        // right away, and a device that is already offline starts the disconnect delay at once.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * 取消注册监听网络变化的广播
     */
    public final void unregisterNetworkReceiver() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so this
        // must stay paired with registerNetworkReceiver.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onNetworkTypeChanged(final int netState) {
        Logger.logInfo(TAG, "-->onNetworkTypeChanged:" + netState);
    }
    //网络监听广播事件
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            // Each offline broadcast posts another disconnectTask after joinTimeoutSeconds
            // milliseconds, and one online broadcast removes every pending copy, so a drop shorter
            // than the delay never closes the room. With a configured 15, the room closes after
            // 15000 ms offline.
            boolean isNetConnected = ConnectivityUtils.isNetworkConnected();
            if (isNetConnected) {
                //如果网络已经连接，移除断开连接任务
                Logger.logInfo(TAG, "-->network connected, remove task");
                handler.removeCallbacks(disconnectTask);
            } else {
                //网络断开，延迟执行断开连接任务
                Logger.logDebug(TAG, "-->network unconnected run disconnect task, time:" + joinTimeoutSeconds);
                handler.postDelayed(disconnectTask, joinTimeoutSeconds);
            }
        }
    };
    //移除倒计时
    public final void removeCountdownTaskFlag(boolean isSuccess) {
        // Cancels the countdown that showCloseDialog posted for the same flag: countdownTask for
        // true, disconnectCountdownTask for false.
        handler.removeCallbacks(isSuccess ? countdownTask : disconnectCountdownTask);
    }

// ========================== 超时未加入房间，房间关闭 ============================
    //加入房间超时
    public final Runnable joinTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Runs when no join success cancelled it in time; it clears the other timeouts so only
            // one close runs, then closes as type 1.
            cancelJoinTaskNow();
            cancelFirstVideoTaskNow();
            cancelDisconnectTaskNow();
            closeRoomByType(1);
        }
    };
  //取消加入房间的执行
  public final void cancelJoinTaskNow() {
        handler.removeCallbacks(joinTimeoutTask);
    }

    //加入房间超时
    public final void scheduleJoinTimeout() {
        // Reads the configured seconds again instead of using joinTimeoutSeconds and widens to
        // long before multiplying, e.g. 15 becomes 15000 ms.
        int joinTimeout = AppConfigManager.getInstance().getConfig().getInitConfig().getRtcJoinChannelTimeOut();
        handler.postDelayed(joinTimeoutTask, joinTimeout * 1000L);
    }

// ========================== 超时未接收到远程主机的第一个视频帧 ============================
    //第一个视频的回调的执行
    public final Runnable firstVideoTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Runs when no remote frame was decoded in time, even after a successful join, and
            // closes as type 6, the closable dialog that leads to the recommendation screen.
            cancelJoinTaskNow();
            cancelFirstVideoTaskNow();
            cancelDisconnectTaskNow();
            closeRoomByType(6);
        }
    };

    //取消第一个视频的回调的执行
    public final void cancelFirstVideoTaskNow() {
        handler.removeCallbacks(firstVideoTimeoutTask);
    }

    //超时未接收到远程主机的第一个视频帧
    public final void scheduleFirstVideoTimeout() {
        // Armed at the same moment as the join timeout, so its seconds count from room start, not
        // from the join.
        int firstVideoTimeout = AppConfigManager.getInstance().getConfig().getInitConfig().getRtcOnFirstRemoteVideoDecodedTimeOut();
        handler.postDelayed(firstVideoTimeoutTask, firstVideoTimeout * 1000L);
    }

// ========================== 断开连接 ============================
    //取消断开连接
    public final void cancelDisconnectTaskNow() {
        handler.removeCallbacks(disconnectTask);
    }

    /**
     * Any running countdown and open dialog are removed first. When the app is not in the
     * foreground it returns with no dialog and no countdown. Otherwise empty text falls back to
     * random copy, the close button is enabled only when isSuccess is true, and the first tick is
     * posted one second later.
     */
    public final void showCloseDialog(boolean isSuccess, String message) {
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacks(disconnectCountdownTask);
        dismissDialog();
        //只有在 app 在前台的情况下才能显示倒计时
        if (!AppInfo.isForeground(MatchRouter.this)) {
            return;
        }
        countdownDialog = new CommonDialog(MatchRouter.this);
        String showMessage;
        if (StringUtils.isEmpty(message)) {
            showMessage = CopyWritingProvider.getInstance().randomJoinFail();
        } else {
            showMessage = message;
        }
        // The button starts with the current count, e.g. OK(5s) with the seconds in red; message
        // 256 rewrites it on each tick.
        String buttonText = "OK" + "<font color='red'>" + "(" + countdown + "s)" + "</font>";
        countdownDialog.setup(R.mipmap.p2r2x4up7fx4rl8u3l7c9_day_night, showMessage, buttonText, true);
        countdownDialog.setCloseEnabled(isSuccess);
        countdownDialog.setListener(new CommonDialog.DialogListener() {
            // Closing skips the recommendation screen in both modes and only finishes.
            @Override
            public void onClose() {
                //关闭弹窗
                dismissDialog();
                //关闭倒计时任务
                removeCountdownTaskFlag(isSuccess);
                //退出房间
                finishRoom();
            }

            @Override
            public void onConfirm() {
                //关闭弹窗
                dismissDialog();
                //关闭倒计时任务
                removeCountdownTaskFlag(isSuccess);
                //主动执行挂断事件
                if (isSuccess) {
                    openProfileAndFinishNow();
                } else {
                    RtcManager.getInstance().leaveRoom();
                    finishRoom();
                }
            }
        });
        countdownDialog.show();
        handler.postDelayed(isSuccess ? countdownTask : disconnectCountdownTask, 1000);
    }

    //显示远程主机的视图
    public final void showRemoteView() {
        binding.smallVideoLayout.setVisibility(View.VISIBLE);
    }

    //启动通话计时
    public final void startTimer() {
        // Resets the base to now, so the shown time counts from the first remote frame.
        binding.callRecordTimer.setBase(SystemClock.elapsedRealtime());
        binding.callRecordTimer.start();
    }

    public final void stopTimer() {
        binding.callRecordTimer.stop();
    }

    /**
     * Close reports E00021 and closes as type 0, the leave animation. Gift hides the keyboard and
     * waits 100 ms before calling chatManager.stop. Send sends the trimmed text, and the input is
     * cleared only when status 201 comes back.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.closeImage) {
            onEvent("E00021");
            closeRoomByType(0);
        } else if (v == binding.followText) {
            onEvent("E00026");
            viewModel.followUser(channelModel.getToUserId());
        } else if (v == binding.giftImage) {
            onEvent("E00023");
            ToastHelper.hideKeyboard(this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatManager.stop();
                }
            }, 100);
        } else if (v == binding.sendImage) {
            onClick2("E00027", channelModel.getToUserId());
            String message = binding.messageInput.getText().toString().trim();
            if (StringUtils.isEmpty(message)) {
                return;
            }
            viewModel.sendImMessage(message);
        } else if (v == binding.translationButton) {
            onEvent("E00335");
            viewModel.openTranslateSetting(this, channelModel.getToUserId());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            LinearLayout inputLayout = binding.msgAreaLayout;
            if (ToastHelper.isTouchOutside(inputLayout, ev)) {
                if (ToastHelper.isTouchOutside(inputLayout, ev)) {
                    ToastHelper.hideInput(inputLayout);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        releaseRoom();
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after reporting E00021, so the back key never leaves the room.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onEvent("E00021");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pausing stops the camera preview and onResume restarts it, each paired with page tracking
     * for P00006 with the peer id.
     */
    @Override
    public void onPause() {
        super.onPause();
        rtcManager.stopPreview();
        HashMap<String, Object> extInfo = new HashMap<>();
        extInfo.put("toUserId", channelModel.getToUserId());
        trackPageExit("P00006", extInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        rtcManager.startPreview();
        HashMap<String, Object> extInfo = new HashMap<>();
        extInfo.put("toUserId", channelModel.getToUserId());
        trackPageEnter("P00006", extInfo);
    }

}
