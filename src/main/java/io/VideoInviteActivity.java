/*
 * Runs a video call invitation screen for one provider user, whose user id and page source arrive
 * as intent extras. Once camera and microphone permission is granted, it starts the ringtone,
 * loads the user and starts the countdown in InviteFlowController. When the loaded user arrives,
 * the VIP and balance checks decide between starting the call and, 2 s later, opening a VIP or
 * charge dialog. ViewModel LiveData sends back the channel, the invitation status and error codes,
 * which end, reroute or close the screen. Every delayed task runs on the controller's handler, and
 * the paused and jumpPending flags hold back a jump that fires while the activity is paused until
 * onResume.
 */
package io;

import app.busy.BusyActivity;
import app.chat.ui.LabelAdapter;
import invite.InviteFlowController;
import app.rtc.RtcManager;
import app.ui.ImageLoader;
import app.ui.StatusBarHelper;
import app.ui.ToastHelper;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.VideoPlayerHelper;

import app.callinvite.UserSession;

import app.permission.PermissionRequest;

import dialog.DialogUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.I8l4r9nx7if6kp1v1t7y3DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayInviteErrorItem;
import com.stream.aplikasi.day_model.DayRejectReasonModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.stream.aplikasi.day_viewmodel.DayIViewModel;
import com.videochatu.vcs.R;

public class VideoInviteActivity extends DayBaseActivity<I8l4r9nx7if6kp1v1t7y3DayNightBinding, DayIViewModel> implements View.OnClickListener, BusyActivity {

    /**
     * Created in onInitAfterObserve. Its handler carries every delayed runnable here, so it must
     * exist before any schedule method or cancelInvite runs.
     */
    public InviteFlowController flowController;
    public static final String logTag = VideoInviteActivity.class.getSimpleName();
    public String userId;
    public String pageSource;
    /**
     * Written only by onPause and onResume, and read when a delayed jump runnable fires.
     */
    public boolean paused = false;
    // Set when a delayed page jump fired while the activity was paused; handled in onResume.
    public boolean jumpPending = false;
    public LabelAdapter tagAdapter;

    /**
     * Kept as one field instance so each scheduleDismiss posts the same runnable.
     */
    public final Runnable dismissRunnable = () -> viewModel.stopRingtone();

    /**
     * Both jump runnables are fields because Handler.removeCallbacks matches by reference, so
     * cancelInvite can remove exactly the instances that were posted.
     */
    public final Runnable jumpVipRunnable = this::onVipTaskEnd;
    public final Runnable jumpBalanceRunnable = this::onBalanceTaskEnd;


    /**
     * NEW_TASK lets a non-activity context launch the screen. The extra keys must match the ones
     * read in onPreCreate.
     */
    public static void start(Context context, String userId, String pageSource) {
        Intent starter = new Intent(context, VideoInviteActivity.class);
        starter.putExtra("userId", userId);
        starter.putExtra("pageSource", pageSource);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onPreCreate() {
        // Either extra may be null if the launcher left it out, and neither value is checked
        // before use.
        userId = getIntent().getStringExtra("userId");
        pageSource = getIntent().getStringExtra("pageSource");
    }

    @Override
    public void onInitAfterObserve() {
        // The speaker is turned on here and turned off again in onDestroy.
        RtcManager.getInstance().setSpeakerOn(true);
        viewModel.setupInvitation(this, pageSource);
        flowController = new InviteFlowController(this,
                binding.rotateWarp,
                binding.rotateLoadingImage,
                binding.loadingProgress,
                binding.countDownTime,
                binding.loadingTips,
                binding.inviteLoveSvg);
        binding.cancelCallImage.setOnClickListener(this);
        // The permission request comes after the controller is built, because a granted result
        // reaches acceptInvite, which calls startCountDown on it.
        requestPermissions();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setStatusBar(this, null);
    }


    /**
     * The returned subscription is not kept, which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    public final void requestPermissions() {
        new PermissionRequest(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onPermissionResult);
    }

    /**
     * A false result shows a toast and closes the screen, so no ringtone, user load or countdown
     * is started.
     */
    private void onPermissionResult(Boolean granted) {
        if (!granted) {
            showToast(R.string.day_night_str_permission_please_enable);
            finish();
            return;
        }
        acceptInvite();
    }

    /**
     * The user load answers through providerUserLiveData into bindUser, which then decides whether
     * the call actually starts.
     */
    public final void acceptInvite() {
        viewModel.startRingtone();
        viewModel.loadProviderUser(userId);
        flowController.startCountDown();
    }

    @Override
    public void onInitComplete() {
        // Close, chat and match each finish this screen, after launching the next one where there
        // is one. Reject sends invitation "2", and follow keeps the screen open.
        flowController.setCallback(new InviteFlowController.AnalyticsHelper() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onChatRequested() {
                ChatActivity.startChat(VideoInviteActivity.this, userId);
                finish();
            }

            @Override
            public void onMatchRequested(int onlineUserType) {
                RecommendMatchActivity.start(VideoInviteActivity.this, userId);
                finish();
            }

            @Override
            public void onInviteReject() {
                viewModel.sendInvitation("2");
            }

            @Override
            public void onFollowRequested() {
                viewModel.followUser(userId);
            }
        });
        viewModel.providerUserLiveData.observe(this, this::bindUser);
        viewModel.channelLiveData.observe(this, this::onChannelChanged);
        viewModel.inviteErrorLiveData.observe(this, this::handleInviteError);
        viewModel.invitationStatusLiveData.observe(this, this::onInviteStatus);
        viewModel.errorLiveData.observe(this, this::showError);
    }

    /**
     * handleInviteError posts null to channelLiveData, so the null check stops that reset from
     * switching to the connecting view.
     */
    private void onChannelChanged(DayChannelModel channel) {
        if (channel == null) {
            return;
        }
        switchToCallView();
    }

    /**
     * The tag list is built only when tags exist, so tagAdapter stays null otherwise.
     * routeAfterBalance runs last, so the call can start only after the user data has arrived.
     */
    public final void bindUser(DayProviderUserModel user) {
        ImageLoader.loadImage(binding.faceImage, user.getFace());
        binding.providerName.setText(user.getNickName());
        if (StringUtils.isNotEmpty(user.getVideoPriceTip())) {
            binding.priceText.setText(user.getVideoPriceTip());
        } else {
            binding.priceBackground.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(user.getTagList())) {
            initTagList();
            tagAdapter.addData(user.getTagList());
        }
        if (StringUtils.isNotEmpty(user.getVideoFace())) {
            showVideo(user.getVideoFace());
        } else {
            binding.videoFace.setVisibility(View.GONE);
        }
        routeAfterBalance();
    }

    /**
     * Tags flow left to right and wrap onto new rows, starting at the left edge.
     */
    public final void initTagList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.tagList.setLayoutManager(layoutManager);
        tagAdapter = new LabelAdapter(this);
        binding.tagList.setAdapter(tagAdapter);
    }

    /**
     * The preview is muted, and the face image swap waits until the video is ready.
     */
    private void onVideoPrepared(MediaPlayer controller) {
        controller.setVolume(0f, 0f);
        startVideoAnimation();
    }

    /**
     * Reloading the same URL and starting it again on completion makes the preview loop.
     */
    private void onVideoCompleted(String video, MediaPlayer mediaPlayer) {
        VideoPlayerHelper.playVideo(this, this.binding.videoFace, video);
        this.binding.videoFace.start();
    }

    /**
     * The channel is cleared first so onInviteStatus cannot route to a stale channel. For example,
     * reason 10001 with code 4002 stops the countdown and schedules the balance jump 2 s later,
     * without scheduling the ringtone dismiss.
     */
    private void handleInviteError(DayInviteErrorItem error) {
        viewModel.channelLiveData.postValue(null);
        DayErrorItem errorItem = error.getErrorItem();
        switch (error.getReason()) {
            case 1003:
                Logger.logInfo(logTag, "-->remote user reject, code:" + errorItem.getErrorCode() + ",msg:" + errorItem.getErrorMessage());
                scheduleDismiss();
                flowController.stopCountDown();
                // parseRejectReason returns reason "1" for an empty message, so an empty reject
                // message leads to showResult(3).
                if ("1".equals(parseRejectReason(errorItem.getErrorMessage()).getReason())) {
                    flowController.showResult(3, null);
                } else {
                    flowController.showResult(4, null);
                }
                break;
            case 10001:
                if (errorItem.getErrorCode() == 4012) {
                    scheduleDismiss();
                    flowController.stopCountDown();
                    // With no user loaded, the plain result is shown. Otherwise the user's follow
                    // state goes along with it.
                    if (CollectionUtils.isEmpty(viewModel.providerUserLiveData.getValue())) {
                        flowController.showResult(1, errorItem.getErrorMessage());
                    } else {
                        flowController.showResultWithFollow(1, errorItem.getErrorMessage(), viewModel.providerUserLiveData.getValue().getFollow());
                    }
                } else if (errorItem.getErrorCode() == 4013) {
                    scheduleDismiss();
                    flowController.stopCountDown();
                    flowController.showResult(2, errorItem.getErrorMessage());
                } else if (errorItem.getErrorCode() == 4002) {
                    flowController.stopCountDown();
                    scheduleBalanceJump();
                } else {
                    showToast(errorItem.getErrorMessage());
                    finish();
                }
                break;
            case 1004:
                // The reason is ignored while the controller state is 1. Otherwise the state
                // becomes 2, and only codes 1 to 4 also stop the countdown and show a result.
                if (flowController.getState() == 1) {
                    return;
                }
                flowController.setState(2);
                if (errorItem.getErrorCode() == 1 || errorItem.getErrorCode() == 2 || errorItem.getErrorCode() == 3 || errorItem.getErrorCode() == 4) {
                    scheduleDismiss();
                    flowController.stopCountDown();
                    flowController.showResult(2, null);
                }
                break;
            case 1000:
                if (errorItem.getErrorCode() == 90002) {
                    scheduleDismiss();
                    flowController.stopCountDown();
                    flowController.showResult(1, errorItem.getErrorMessage());
                }
                break;
            case 1002:
                Logger.logDebug(logTag, "-->cancel invite, close activity");
                // While the ViewModel still reports an invitation in progress, this reason leaves
                // the screen open.
                if (viewModel.isInviting()) {
                    return;
                }
                finish();
                break;
            // 1001 is handled the same way as a cancel-invite error
            case 1001:
            case 10003:
                // Codes -1000 and 1002 only add a log line. Every 1001 or 10003 reason closes the
                // screen.
                if (errorItem.getErrorCode() == -1000) {
                    Logger.logDebug(logTag, "-->cancel invite does not exist");
                }
                if (errorItem.getErrorCode() == 1002) {
                    Logger.logDebug(logTag, "-->" + errorItem.getErrorMessage());
                }
                finish();
                break;
            default:
        }
    }

    /**
     * An empty message gives a default model whose reason is "1". Any other message is parsed as
     * JSON into the model.
     */
    public final DayRejectReasonModel parseRejectReason(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            return JsonUtils.fromJson(msg, DayRejectReasonModel.class);
        }
        return new DayRejectReasonModel("", "1");
    }

    /**
     * The listeners are attached after playback is requested. The prepared listener mutes the
     * video and starts it, and the completion listener replays the same URL.
     */
    public final void showVideo(String videoUrl) {
        binding.videoFace.setVisibility(View.VISIBLE);
        VideoPlayerHelper.playVideo(this, binding.videoFace, videoUrl);
        VideoPlayerHelper.setErrorListener(binding.videoFace);
        binding.videoFace.setOnCompletionListener(mediaPlayer -> onVideoCompleted(videoUrl, mediaPlayer));
        binding.videoFace.setOnPreparedListener(this::onVideoPrepared);
    }

    public final void startVideoAnimation() {
        // The still face image stays up for 2 s after the video is ready, in front of a black
        // background.
        ViewUtils.hideDelayed(binding.faceImage, 2000L);
        binding.rootLayout.setBackgroundColor(ToastHelper.getColor(this, R.color.black));
        binding.videoFace.start();
    }

    private void showError(DayErrorItem errorItem) {
        showToast(errorItem.getErrorMessage());
    }

    /**
     * Loading is dismissed on every status. The screen routes only when the status is 1 and a
     * channel exists, and it stops the countdown before leaving.
     */
    private void onInviteStatus(Integer status) {
        dismissLoading();
        if (status != 1 || viewModel.channelLiveData.getValue() == null) {
            return;
        }
        flowController.stopCountDown();
        MatchRouter.start(this, viewModel.channelLiveData.getValue());
        finish();
    }

    /**
     * The rotating image gives way to the progress bar once a channel exists.
     */
    public final void switchToCallView() {
        flowController.showConnecting();
        binding.rotateLoadingImage.setVisibility(View.GONE);
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * VIP is checked before balance, so a non-VIP user gets the VIP jump even with balance.
     * startCall runs only when both checks pass, and the countdown stops on either jump path.
     */
    public final void routeAfterBalance() {
        if (!UserSession.getInstance().isVip()) {
            flowController.stopCountDown();
            scheduleVipJump();
            return;
        }
        if (!UserSession.getInstance().hasBalance()) {
            flowController.stopCountDown();
            scheduleBalanceJump();
            return;
        }
        viewModel.startCall();
    }

    public final void scheduleVipJump() {
        Logger.logInfo(logTag, "-->run jump vip task begin");
        // The 2000 ms delay runs on the controller's handler. cancelInvite removes this runnable
        // if it has not fired yet.
        flowController.getHandler().postDelayed(jumpVipRunnable, 2000L);
    }

    /**
     * If paused, only jumpPending is set. onResume then runs routeAfterResume, which checks the
     * session again rather than remembering which jump was due.
     */
    private void onVipTaskEnd() {
        Logger.logInfo(logTag, "-->run jump vip task end");
        if (isPaused()) {
            setJumpPending(true);
        } else {
            jumpToVipWeb();
        }
    }

    /**
     * The same 2 s handler delay as the VIP jump. It is reached from routeAfterBalance and from
     * error code 4002.
     */
    public final void scheduleBalanceJump() {
        Logger.logInfo(logTag, "-->run jump balance task begin");
        flowController.getHandler().postDelayed(jumpBalanceRunnable, 2000L);
    }

    private void onBalanceTaskEnd() {
        Logger.logInfo(logTag, "-->run jump balance task end");
        if (isPaused()) {
            setJumpPending(true);
        } else {
            jumpToBalanceWeb();
        }
    }

    /**
     * Nothing is shown once the activity is finishing or destroyed, because a delayed jump can
     * fire after the screen closes. triggerEvents runs before the dialog opens.
     */
    public final void jumpToVipWeb() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        viewModel.triggerEvents(userId, pageSource);
        Logger.logInfo(logTag, "-->jump vip web activity");
        DialogUtils.showDialog(this, "P00030", true);
    }

    /**
     * The same finishing guard as jumpToVipWeb. The charge dialog also receives the page source
     * and the user id.
     */
    public final void jumpToBalanceWeb() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        viewModel.triggerEvents(userId, pageSource);
        Logger.logInfo(logTag, "-->jump balance web activity");
        DialogUtils.showChargeDialog(this, pageSource, userId, "P00030", true);
    }

    /**
     * The pending VIP and balance jumps are removed here, so a jump posted 2 s earlier cannot open
     * a web page after the user cancelled. With a channel, the activity closes once the cancel
     * has gone through (1002); without one, it closes at once.
     */
    public final void cancelInvite() {
        flowController.stopCountDown();
        flowController.getHandler().removeCallbacks(jumpBalanceRunnable);
        flowController.getHandler().removeCallbacks(jumpVipRunnable);
        if (!CollectionUtils.isEmpty(viewModel.channelLiveData.getValue())) {
            viewModel.sendInvitation("1");
        } else {
            finish();
        }
    }

    // Stops the ringtone shortly after a call result is shown.
    public final void scheduleDismiss() {
        flowController.getHandler().postDelayed(dismissRunnable, 1500L);
    }

    @Override
    public DayIViewModel createViewModel() {
        return ViewModelProviders
                .of(this, DayAppViewModelFactory.getInstance(getApplication()))
                .get(DayIViewModel.class);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.i8l4r9nx7if6kp1v1t7y3_day_night;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    /**
     * Stopping the ringtone here covers every exit path, including callbacks, errors, permission
     * denial and cancel.
     */
    @Override
    public void finish() {
        viewModel.stopRingtone();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The tag marks the first tap, so the button calls cancelInvite only once. Later taps only
        // show loading while the cancel completes. The back key calls cancelInvite without this
        // check.
        if (v == binding.cancelCallImage) {
            onEvent("E00318");
            if (binding.cancelCallImage.getTag() == null) {
                binding.cancelCallImage.setTag(Boolean.TRUE);
                cancelInvite();
            } else {
                showLoading();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Loading and the rotate animation are torn down and the speaker is turned off before
        // super.onDestroy.
        dismissLoading();
        ViewUtils.cancelAnimation(binding.rotateLoadingImage);
        RtcManager.getInstance().setSpeakerOn(false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and treated as cancel, so the default back handling never closes the
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelInvite();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // paused is set after the controller pauses, so a jump firing from now on is held back.
        super.onPause();
        trackPageExit("P00030");
        flowController.onPause();
        setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00030");
        flowController.onResume();
        setPaused(false);
        // The flag is cleared before routing, so a held-back jump opens once per resume.
        if (isJumpPending()) {
            setJumpPending(false);
            routeAfterResume();
        }
    }

    /**
     * Unlike routeAfterBalance, this never calls startCall, so when both checks now pass nothing
     * is opened.
     */
    public final void routeAfterResume() {
        if (!UserSession.getInstance().isVip()) {
            jumpToVipWeb();
            return;
        }

        if (!UserSession.getInstance().hasBalance()) {
            jumpToBalanceWeb();
        }
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void setJumpPending(boolean jumpPending) {
        this.jumpPending = jumpPending;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isJumpPending() {
        return jumpPending;
    }
}
