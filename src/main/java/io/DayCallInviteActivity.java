package io;

import app.busy.BusyActivity;
import app.ui.ImageLoader;
import app.ui.StatusBarHelper;
import app.ui.ToastHelper;

import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.VideoPlayerHelper;

import dialog.DialogUtils;

import app.rtc.RtcManager;

import app.permission.PermissionRequest;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.CallInviteDayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayChargeStatusModel;
import com.stream.aplikasi.day_model.DayInviteErrorItem;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.stream.aplikasi.day_viewmodel.DayOViewModel;
import com.videochatu.vcs.R;

import app.chat.ui.LabelAdapter;

import java.util.HashMap;
import java.util.Map;

public class DayCallInviteActivity extends DayBaseActivity<CallInviteDayNightBinding, DayOViewModel> implements View.OnClickListener, BusyActivity {
    public DayChannelModel channelInfo;
    public int beInvitedType;
    public LabelAdapter tagAdapter;

    /**
     * The handler is bound to the looper of the thread that creates the activity. It is used only
     * for the delayed timeout runnable.
     */
    public final Handler timeoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * When the timer fires, the invite is answered with accept = false. It is posted by
     * startTimeout and removed by cancelTimeout.
     */
    public final Runnable timeoutRunnable = () -> onInviteTimeout(this, false);

    public static void start(Context context, int beInvitedType, DayChannelModel init) {
        Intent intent = new Intent(context, DayCallInviteActivity.class);
        intent.putExtra("beInvitedType", beInvitedType);
        intent.putExtra("channelInfo", init);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPreCreate() {
        // If the extra is missing, the type defaults to 3. That selects handleRepurchase when
        // answering and the forward-accept timeout.
        beInvitedType = getIntent().getIntExtra("beInvitedType", 3);
        channelInfo = (DayChannelModel) getIntent().getSerializableExtra("channelInfo");
    }

    @SuppressLint("CheckResult")
    public final void requestCallPermissions() {
        new PermissionRequest(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean granted) {
        if (!granted) {
            showToast(R.string.day_night_str_permission_please_enable);
            finish();
        } else {
            startCall();
        }
    }

    public final void startCallFlow() {
        // The timer is stopped first so it cannot send a decline while the user's answer is being
        // handled.
        cancelTimeout();
        switch (beInvitedType) {
            case 1:
                if (!UserSession.getInstance().canStartCall()) {
                    DialogUtils.showRechargeDialog(this, "P00032", false);
                } else {
                    viewModel.sendChannelRequest(channelInfo);
                }
                break;
            case 2:
                checkCallPermission();
                break;
            case 3:
                handleRepurchase();
                break;
        }
    }

    public static void onInviteTimeout(DayCallInviteActivity activity, boolean accept) {
        activity.respondToInvite(accept);
    }

    public final void startCall() {
        // The answer button stays disabled while the flow runs, so repeated taps cannot start it
        // twice. handleCallError enables it again.
        binding.answerButton.setEnabled(false);
        startCallFlow();
    }

    @Override
    public void onInitComplete() {
        viewModel.providerUserLiveData.observe(this, this::bindUserInfo);
        viewModel.inviteErrorLiveData.observe(this, this::onInviteError);
        viewModel.errorLiveData.observe(this, this::onErrorMessage);
        viewModel.chargeStatusLiveData.observe(this, this::onChargeStatus);
    }

    private void onInviteError(DayInviteErrorItem inviteErrorItem) {
        DayErrorItem errorItem = inviteErrorItem.getErrorItem();
        // Reason 10002 carries an error item to handle; the listed others close the screen.
        switch (inviteErrorItem.getReason()) {
            case 10004:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
                finish();
                break;
            case 10002:
                handleCallError(errorItem);
                break;
        }
    }

    private void onErrorMessage(DayErrorItem errorItem) {
        dismissLoading();
        showToast(errorItem.getErrorMessage());
    }

    private void onChargeStatus(DayChargeStatusModel chargeStatus) {
        // A first-charge status of "0" sends the user to recharge. Any other value, including
        // null, opens the video invite and closes this screen.
        if ("0".equals(chargeStatus.getUserFirstChargeStatus())) {
            jumpToRecharge();
        } else {
            VideoInviteActivity.start(this, channelInfo.getFromUserId(), "repurchase");
            finish();
        }
    }

    @Override
    public void onInitAfterObserve() {
        viewModel.init(this, channelInfo, beInvitedType);
        // RTC audio is muted for types 2 and 3 and left unmuted for type 1. finish() always sets
        // it back to unmuted.
        RtcManager.getInstance().setMuted(beInvitedType != 1);
        binding.answerButton.setOnClickListener(this);
        binding.acceptSvg.setOnClickListener(this);
        binding.hangUpButton.setOnClickListener(this);
        viewModel.setInviteEnabled();
        viewModel.loadProviderUser(channelInfo.getFromUserId());
        startTimeout();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setStatusBar(this, null);
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    public final void startTimeout() {
        long delay;
        switch (beInvitedType) {
            case 1:
                // The config value is read as seconds and falls back to 30. For example, "45"
                // gives 45000 ms and the fallback gives 30000 ms.
                delay = StringUtils.parseIntOrDefault(AppConfigManager.getInstance().getConfig().getInitConfig().getTargetUserTimeOut(), 30) * 1000L;
                break;
            case 2:
            case 3:
                delay = StringUtils.parseIntOrDefault(AppConfigManager.getInstance().getConfig().getInitConfig().getRtcForwardAcceptTimeout(), 30) * 1000L;
                break;
            default:
                delay = 30L;
        }
        timeoutHandler.postDelayed(timeoutRunnable, delay);
    }

    public final void respondToInvite(boolean accept) {
        // Stopping the timer here keeps a manual response and the timeout from both sending a
        // reply.
        cancelTimeout();
        switch (beInvitedType) {
            case 1:
                // Type 1 replies with "1" to accept and "2" to decline. Types 2 and 3 send "0" to
                // accept and "1" to decline. Any other type sends nothing.
                viewModel.sendInvitation(channelInfo, accept ? "1" : "2");
                break;
            case 2:
            case 3:
                viewModel.updateChannelStatus(accept ? "0" : "1");
                break;
        }
    }

    public final Map<String, Object> buildStatParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("invitedType", beInvitedType);
        return map;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.call_invite_day_night;
    }

    public final void jumpToRecharge() {
        viewModel.triggerMsgEvent(channelInfo.getToUserId(), 3);
        DialogUtils.showUserRechargeDialog(this, "P00030", channelInfo.getToUserId(), "P00030", true);
    }

    public final void setupTagList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.tagList.setLayoutManager(layoutManager);
        tagAdapter = new LabelAdapter(this);
        binding.tagList.setAdapter(tagAdapter);
    }

    public final void bindUserInfo(DayProviderUserModel userInfo) {
        ImageLoader.load(binding.faceImage, userInfo.getFace());
        binding.providerName.setText(userInfo.getNickName());
        // The tag list is built only when there are tags. Each call installs a new adapter, so
        // earlier tags are not kept.
        if (CollectionUtils.isNotEmpty(userInfo.getTagList())) {
            setupTagList();
            tagAdapter.addData(userInfo.getTagList());
        }
        if (StringUtils.isNotEmpty(userInfo.getVideoFace())) {
            playVideo(userInfo.getVideoFace());
        } else {
            binding.videoFace.setVisibility(View.GONE);
        }
    }

    @Override
    public DayOViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication())).get(DayOViewModel.class);
    }

    public final void handleCallError(DayErrorItem errorItem) {
        showToast(errorItem.getErrorMessage());
        binding.hangUpButton.setEnabled(true);
        binding.answerButton.setEnabled(true);
        // Code 4002 keeps the screen open and shows a recharge dialog. Any other code closes the
        // screen.
        if (errorItem.getErrorCode() == 4002) {
            DialogUtils.showUserRechargeDialog(this, "P00032", channelInfo.getToUserId(), "P00032", false);
        } else {
            showToast(errorItem.getErrorMessage());
            finish();
        }
    }

    public final void playVideo(String videoUrl) {
        try {
            binding.videoFace.setVisibility(View.VISIBLE);
            VideoPlayerHelper.playVideo(this, binding.videoFace, videoUrl);
            VideoPlayerHelper.setErrorListener(binding.videoFace);
            // When playback completes, the same URL is played again, so the video loops.
            binding.videoFace.setOnCompletionListener(mediaPlayer -> replayVideo(videoUrl, mediaPlayer));
            binding.videoFace.setOnPreparedListener(this::onVideoPrepared);
        } catch (Exception e) {
            binding.faceImage.setVisibility(View.VISIBLE);
            binding.videoFace.setVisibility(View.GONE);
        }
    }

    public final void checkCallPermission() {
        if (!UserSession.getInstance().canStartCall()) {
            DialogUtils.showRechargeDialog(this, "P00030", true);
            return;
        }
        if (!UserSession.getInstance().hasCharged()) {
            jumpToRecharge();
            return;
        }
        viewModel.loadChargeStatus();
    }

    public final void handleRepurchase() {
        if (!UserSession.getInstance().canStartCall()) {
            DialogUtils.showRechargeDialog(this, "P00030", true);
        } else {
            VideoInviteActivity.start(this, channelInfo.getFromUserId(), "repurchase");
            finish();
        }
    }

    public final void onAcceptClick() {
        // The tag marks that a response was already sent. Only the first tap calls
        // respondToInvite; later taps just show the loading indicator, so the response goes out at
        // most once.
        if (binding.hangUpButton.getTag() == null) {
            binding.hangUpButton.setTag(true);
            respondToInvite(true);
        } else {
            showLoading();
        }
    }

    // The back key is swallowed while the invite is shown.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public final void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void onDestroy() {
        // The pending timeout is removed so it cannot run against a destroyed activity.
        cancelTimeout();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every exit that goes through finish() also dismisses loading, unmutes RTC and resets the
        // invitation in the view model.
        super.finish();
        dismissLoading();
        RtcManager.getInstance().setMuted(false);
        viewModel.resetInvitation();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.answerButton || v == binding.acceptSvg) {
            onClick2("E00316", String.valueOf(beInvitedType));
            requestCallPermissions();
        } else if (v == binding.hangUpButton) {
            onClick2("E00314", String.valueOf(beInvitedType));
            onAcceptClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00032", buildStatParams());
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00032", buildStatParams());
    }

    private void replayVideo(String videoUrl, MediaPlayer mediaPlayer) {
        VideoPlayerHelper.playVideo(this, binding.videoFace, videoUrl);
        binding.videoFace.start();
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        showIdleVideo();
    }

    public final void showIdleVideo() {
        // Once the video is prepared, the still image fades out over 2000 ms and the video view
        // takes its place.
        ViewUtils.fadeOut(binding.faceImage, 2000L);
        binding.callLayout.setBackgroundColor(ToastHelper.getColor(this, R.color.black));
        binding.videoFace.start();
    }
}
