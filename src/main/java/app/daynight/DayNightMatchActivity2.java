/*
 * Runs the waiting screen for a match: it shows the user's avatar and a queue position, polls the
 * view model for the queue index on a timer, and loops fading avatars in four slots. Data comes in
 * through the LiveData observers registered in onInitComplete. A match notification switches the
 * screen to both profiles and, 1.5 s later, hands an RTC channel model built from the match to
 * MatchRouter before finishing. onResume starts polling and onPause stops every timer, calling
 * confirmRtmMatch if matchCancellable is still true. The back key and the close button also go
 * through confirmRtmMatch, and the successLiveData observer closes the screen.
 */
package app.daynight;

import app.ui.StatusBarHelper;

import app.image.ImageOptions;

import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.callinvite.UserSession;
import app.callinvite.AppConfigManager;

import app.dialog.MatchInfoDialog;

import singleclick.SingleClick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.ui.ImageLoader;
import app.ui.ToastHelper;

import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.D2p8j2bt2zk0kj5e2r9n2DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.stream.aplikasi.day_model.DayMatchQueueModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMatchModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmNotifyModel;
import com.stream.aplikasi.day_sweet.day_random.day_ui.DayRandomAvatarView;
import com.stream.aplikasi.day_viewmodel.DayBViewModel;
import com.videochatu.vcs.R;

import io.MatchRouter;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class DayNightMatchActivity2 extends DayBaseActivity<D2p8j2bt2zk0kj5e2r9n2DayNightBinding, DayBViewModel> implements View.OnClickListener {

    public static final String TAG = DayNightMatchActivity2.class.getSimpleName();
    /**
     * The "id" extra is read back into matchId in onPreCreate, so every later confirmRtmMatch call
     * uses the source passed here.
     */
    public static void launch(Context context, String source, String vs) {
        Intent intent = new Intent(context, DayNightMatchActivity2.class);
        intent.putExtra("id", source);
        intent.putExtra("type", vs);
        context.startActivity(intent);
    }

    /**
     * Holds the latest animator for each slot. A new avatar in the same slot can then cancel the
     * previous fade, and onDestroy can stop all four.
     */
    public ObjectAnimator slot0Animator;
    public ObjectAnimator slot1Animator;
    public ObjectAnimator slot2Animator;
    public ObjectAnimator slot3Animator;

    public String matchId;
    /**
     * Null until onMatchFound runs. buildChannelModel and showMatchInfo dereference it without a
     * check, so they must only run after a match arrives.
     */
    public DayRtmMatchModel matchModel;

    // 是否终止匹配
    public boolean matchCancellable = true;

    // 队列刷新频率
    public int queueIndexIntervalMs = 10000;

    /**
     * Bound to the looper of the thread that builds the activity. Every poll, avatar and finish
     * runnable posted here runs on that thread, so the fields they touch are not shared across
     * threads.
     */
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.d2p8j2bt2zk0kj5e2r9n2_day_night;
    }

    @Override
    public void onPreCreate() {
        matchId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("type");
    }

    @Override
    public void onInitAfterObserve() {
        binding.DaaD0a0.setOnClickListener(this);

        // The config value is in seconds. "15" becomes 15000 ms, while "0" or a negative value
        // leaves the 10000 ms default. A non-numeric string makes parseInt throw
        // NumberFormatException.
        final int configInterval = Integer.parseInt(AppConfigManager.getInstance().getConfig().getInitConfig().getRtcQueueIndexInterval());
        if (configInterval > 0) {
            queueIndexIntervalMs = configInterval * 1000;
        }

        ImageLoader.loadImage(binding.DaaD0aa, UserSession.getInstance().getUserInfo().getFace());
        // Starts in the searching state: the matching indicator is visible with the matching text,
        // and the countdown is hidden until a match arrives.
        updateMatchingUi(true);
        setCountdownVisible(false);

        viewModel.loadSpeedHeadImages();
        // Fetches the queue index once right away; the repeating fetch only starts in onResume
        // through pollRunnable.
        viewModel.loadMatchQueue();
    }

    /**
     * 订阅数据。
     */
    @Override
    public void onInitComplete() {
        // Each observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.speedHeadsLiveData.observe(this, this::scheduleAvatarShows);
        viewModel.successLiveData.observe(this, this::onCloseRequested);
        viewModel.rtmNotifyLiveData.observe(this, this::onMatchFound);
        viewModel.matchQueueLiveData.observe(this, this::onQueueIndexChanged);
        viewModel.errorLiveData.observe(this, this::onMatchError);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setStatusBar(this, null);
    }

    /**
     * Starts the four avatar loops at staggered times. Slot 0 runs at once, slot 1 after 2000–3999
     * ms, slot 2 after 3000–4999 ms and slot 3 after 4000–5999 ms, so the fades don't line up. An
     * empty or null list starts nothing.
     */
    private void scheduleAvatarShows(List value) {
        if (CollectionUtils.isEmpty(value)) {
            return;
        }

        handler.post(showSlot0Runnable);
        handler.postDelayed(showSlot1Runnable, 2000 + new Random().nextInt(2000));
        handler.postDelayed(showSlot2Runnable, 3000 + new Random().nextInt(2000));
        handler.postDelayed(showSlot3Runnable, 4000 + new Random().nextInt(2000));
    }

    /**
     * The Boolean value is ignored; any emission dismisses the loading shown by exitMatch and
     * closes the screen.
     */
    private void onCloseRequested(Boolean ignored) {
        dismissLoading();
        finish();
    }

    private void onMatchFound(DayRtmNotifyModel rtmNotifyModel) {
        // The payload is cast straight to DayRtmMatchModel, so a notification carrying another
        // payload type would throw ClassCastException here.
        matchModel = (DayRtmMatchModel) rtmNotifyModel.getPayload();
        // Cleared before the profiles show, so the onPause that follows routing to the call does
        // not call confirmRtmMatch for a match that already succeeded.
        setMatchCancellable(false);
        showMatchedState();
    }

    private void onQueueIndexChanged(DayMatchQueueModel dayMatchQueueModel) {
        if (CollectionUtils.isEmpty(dayMatchQueueModel)) {
            return;
        }
        showQueueIndex(dayMatchQueueModel.getIndex());
    }

    /**
     * Logs the error and removes any loading overlay. Error code 4003 opens MatchInfoDialog, whose
     * confirm button calls confirmRtmMatch. Any other code shows the message as a toast and calls
     * confirmRtmMatch at once.
     */
    private void onMatchError(DayErrorItem result) {
        Logger.logError(TAG, "-->errorCode：" + result.getErrorCode() + "，errorMsg：" + result.getErrorMessage());

        dismissLoading();

        if (result.getErrorCode() == 4003) {
            showErrorDialog();
            return;
        }

        showToast(result.getErrorMessage());
        viewModel.confirmRtmMatch(matchId);
    }

    /**
     * add a random image to slot 0
     */
    private void showSlot0Avatar() {
        // Needed because onDestroy cancels the slot animators after super.onDestroy. Their end
        // listeners then repost these runnables, and this check stops them from adding views to a
        // dead activity.
        if(isDestroyed()) {
            return;
        }

        // Reads entry 0 of the loaded list, so the list must hold at least four entries for all
        // four slots. The random style is 0–3.
        if (CollectionUtils.isEmpty(CollectionUtils.isEmpty(viewModel.speedHeadsLiveData.getValue().get(0)))) {
            return;
        }
        addSlot0Avatar(viewModel.speedHeadsLiveData.getValue().get(0).getDictValue(), new Random().nextInt(4));
    }

    /**
     * add a random image to slot 1
     */
    private void showSlot1Avatar() {
        if(isDestroyed()) {
            return;
        }
        if (CollectionUtils.isEmpty(CollectionUtils.isEmpty(viewModel.speedHeadsLiveData.getValue().get(1)))) {
            return;
        }
        addSlot1Avatar(viewModel.speedHeadsLiveData.getValue().get(1).getDictValue(), new Random().nextInt(4));
    }

    /**
     * add a random image to slot 2
     */
    private void showSlot2Avatar() {
        if(isDestroyed()) {
            return;
        }
        if (CollectionUtils.isEmpty(CollectionUtils.isEmpty(viewModel.speedHeadsLiveData.getValue().get(2)))) {
            return;
        }
        addSlot2Avatar(viewModel.speedHeadsLiveData.getValue().get(2).getDictValue(), new Random().nextInt(4));
    }

    /**
     * add a random image to slot 3
     */
    private void showSlot3Avatar() {
        if(isDestroyed()) {
            return;
        }
        if (CollectionUtils.isEmpty(CollectionUtils.isEmpty(viewModel.speedHeadsLiveData.getValue().get(3)))) {
            return;
        }
        addSlot3Avatar(viewModel.speedHeadsLiveData.getValue().get(3).getDictValue(), new Random().nextInt(4));
    }

    /**
     * Copies the channel id, order type, channel name, and the user's RTC token and uid from the
     * match. The local user becomes the sender and the provider the receiver. The page source is
     * the same code used for page tracking.
     */
    public final DayChannelModel buildChannelModel() {
        DayChannelModel channelModel = new DayChannelModel();
        channelModel.setId(matchModel.getChannelId());
        channelModel.setOrderType(matchModel.getOrderType());
        channelModel.setRtcChannelName(matchModel.getRtcChannelName());
        channelModel.setRtcToken(matchModel.getUser().getRtcToken());
        channelModel.setRtcUid(matchModel.getUser().getRtcUid());
        channelModel.setFromUserId(matchModel.getUser().getUserId());
        channelModel.setToUserId(matchModel.getProvider().getUserId());
        channelModel.setPageSource("P00005");
        return channelModel;
    }

    /**
     * Each call adds a new view to the shared container. The old animator is cancelled first, and
     * Android's cancel also fires onAnimationEnd, which removes the old view and queues another
     * show for this slot.
     */
    public final void addSlot0Avatar(String imageUrl, int style) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, imageUrl, style);
        binding.DaaD0Da.addView(avatarView);
        if (slot0Animator != null) {
            slot0Animator.cancel();
        }
        // Fades from invisible to fully shown and back over 1500 ms, so each avatar flashes
        // briefly and ends transparent before it is removed.
        slot0Animator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        slot0Animator.setDuration(1500);
        slot0Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.DaaD0Da.removeView(avatarView);
                // Keeps the loop going. After the view is removed, the next avatar for this slot
                // appears 1000–2999 ms later, using the same runnable instance that stopTimers
                // removes.
                handler.postDelayed(showSlot0Runnable, 1000 + new Random().nextInt(2000));
            }
        });
        slot0Animator.start();
    }

    /**
     * Same fade loop as slot 0, using slot1Animator and showSlot1Runnable.
     */
    public void addSlot1Avatar(String imageUrl, int style) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, imageUrl, style);
        binding.DaaD0Da.addView(avatarView);
        if (slot1Animator != null) {
            slot1Animator.cancel();
        }
        slot1Animator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        slot1Animator.setDuration(1500);
        slot1Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.DaaD0Da.removeView(avatarView);
                handler.postDelayed(showSlot1Runnable, 1000 + new Random().nextInt(2000));
            }
        });
        slot1Animator.start();
    }

    /**
     * Same fade loop as slot 0, using slot2Animator and showSlot2Runnable.
     */
    public void addSlot2Avatar(String imageUrl, int style) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, imageUrl, style);
        binding.DaaD0Da.addView(avatarView);
        if (slot2Animator != null) {
            slot2Animator.cancel();
        }
        slot2Animator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        slot2Animator.setDuration(1500);
        slot2Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.DaaD0Da.removeView(avatarView);
                handler.postDelayed(showSlot2Runnable, 1000 + new Random().nextInt(2000));
            }
        });
        slot2Animator.start();
    }

    /**
     * Same fade loop as slot 0, using slot3Animator and showSlot3Runnable.
     */
    public void addSlot3Avatar(String imageUrl, int style) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, imageUrl, style);
        binding.DaaD0Da.addView(avatarView);
        if (slot3Animator != null) {
            slot3Animator.cancel();
        }
        slot3Animator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        slot3Animator.setDuration(1500);
        slot3Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.DaaD0Da.removeView(avatarView);
                handler.postDelayed(showSlot3Runnable, 1000 + new Random().nextInt(2000));
            }
        });
        slot3Animator.start();
    }

    @Override
    public DayBViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayBViewModel.class);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.DaaD0a0) {
            exitMatch();
        }
    }

    /**
     * Cancelling here fires each listener's onAnimationEnd. That removes the last avatars and
     * posts runnables, which the isDestroyed checks in the show methods then ignore.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (slot0Animator != null) slot0Animator.cancel();
        if (slot1Animator != null) slot1Animator.cancel();
        if (slot2Animator != null) slot2Animator.cancel();
        if (slot3Animator != null) slot3Animator.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed directly. Leaving
        // goes through exitMatch and waits for the view model's reply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitMatch();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00005");
        // Removes the poll and avatar runnables. Fades already running are not cancelled, and
        // their end listeners can still queue the next show.
        stopTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00005");
        // Posting pollRunnable rather than calling it fetches once now and then every
        // queueIndexIntervalMs until the next onPause.
        startPolling();
    }

    public final void setMatchCancellable(boolean matchCancellable) {
        this.matchCancellable = matchCancellable;
    }

    /**
     * Hides the searching indicator and shows the countdown. The profiles are hidden only until
     * showMatchInfo fills them in and shows them again.
     */
    public final void showMatchedState() {
        updateMatchingUi(false);
        setCountdownVisible(true);
        setProfilesVisible(false);
        showMatchInfo();
    }

    /**
     * Runs 1.5 s after showMatchInfo. If the activity is already finishing (for example, after
     * exitMatch) or destroyed, nothing is routed. Otherwise the call screen opens with the channel
     * model and this screen closes.
     */
    public final void finishMatch() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        setMatchCancellable(false);
        MatchRouter.start(this, buildChannelModel());
        finish();
    }

    public final void showMatchInfo() {
        // The provider's tags are parsed into a map. The "flag" and "region" entries fill the
        // partner's flag image and region label, and each label is hidden when its text is empty.
        Map<String, String> tags = DayLabelModel.getTags(matchModel.getProvider().getTags());
        ImageLoader.loadImage(binding.DaaD.DaaD0aa, matchModel.getProvider().getFace());
        binding.DaaD.DaaD.setVisibility(StringUtils.isNotEmpty(matchModel.getProvider().getNickName()) ? View.VISIBLE : View.GONE);
        binding.DaaD.DaaD.setText(matchModel.getProvider().getNickName());
        ImageLoader.loadImageWithOptions(binding.DaaD.DaaD0aD, tags.get("flag"), ImageOptions.defaultOptions());
        binding.DaaD.DaaDDDa.setVisibility(StringUtils.isNotEmpty(tags.get("region")) ? View.VISIBLE : View.GONE);
        binding.DaaD.DaaDDDa.setText(tags.get("region"));

        // Reuses the map variable for the local user's tags, so the provider values are gone after
        // this line.
        tags = DayLabelModel.getTags(matchModel.getUser().getTags());
        ImageLoader.loadImage(binding.DaaD.DaaD0a, matchModel.getUser().getFace());
        binding.DaaD.DaaDDDD.setVisibility(StringUtils.isNotEmpty(matchModel.getUser().getNickName()) ? View.VISIBLE : View.GONE);
        binding.DaaD.DaaDDDD.setText(matchModel.getUser().getNickName());
        ImageLoader.loadImageWithOptions(binding.DaaD.DaaD0a0, tags.get("flag"), ImageOptions.defaultOptions());
        binding.DaaD.DaaDDD.setVisibility(StringUtils.isNotEmpty(tags.get("region")) ? View.VISIBLE : View.GONE);
        binding.DaaD.DaaDDD.setText(tags.get("region"));

        binding.DaaD.DaaDDD0.setText(ToastHelper.getString(R.string.day_night_str_match_connecting));

        setProfilesVisible(true);
        handler.postDelayed(this::finishMatch, 1500);
    }

    public final void showQueueIndex(int index) {
        // The number comes before the string resource, e.g. index 3 shows "3" followed by that
        // text.
        final String indexString = index + getString(R.string.day_night_str_match_numbers);
        binding.DaaD0a.setText(indexString);
        binding.DaaD0a.setVisibility(View.VISIBLE);
    }

    /**
     * These runnables are stored once in final fields because each method-reference evaluation
     * creates a new object. removeCallbacks only matches the same instance that was posted.
     */
    public final Runnable showSlot0Runnable = DayNightMatchActivity2.this::showSlot0Avatar;

    public final Runnable showSlot1Runnable = DayNightMatchActivity2.this::showSlot1Avatar;

    public final Runnable showSlot2Runnable = DayNightMatchActivity2.this::showSlot2Avatar;

    public final Runnable showSlot3Runnable = DayNightMatchActivity2.this::showSlot3Avatar;

    public final void showErrorDialog() {
        MatchInfoDialog matchInfoDialog = new MatchInfoDialog(this);
        matchInfoDialog.setOnConfirmListener(() -> {
            cancelMatchRequest();
        });
        // A 4003 error can arrive before any match, so matchModel may be null. In that case the
        // dialog opens without the partner's name and avatar.
        if (CollectionUtils.isNotEmpty(matchModel)) {
            matchInfoDialog.setUserInfo(matchModel.getProvider().getNickName(), matchModel.getProvider().getFace());
        }
        matchInfoDialog.show();
    }

    public final void updateMatchingUi(boolean matching) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout. The label shows
        // the matching text while searching and the connecting text otherwise.
        int visibility = matching ? View.VISIBLE : View.INVISIBLE;
        binding.DaaD0aD.setVisibility(visibility);
        binding.DaaDD0D.setText(getString(visibility == View.VISIBLE ? R.string.day_night_str_match_matching : R.string.day_night_str_match_connecting));
    }

    public final void setProfilesVisible(boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        binding.DaaD.DaaD.setVisibility(visibility);
        binding.DaaD.DaaDD0D.setVisibility(visibility);
        binding.DaaD.DaaDDDD.setVisibility(visibility);
        binding.DaaD.DaaDD0.setVisibility(visibility);
    }

    public final void setCountdownVisible(boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        binding.DaaD.DaaDD0a.setVisibility(visibility);
    }

    /**
     * Called from onPause. It removes the queue poll and all four avatar runnables, and calls
     * confirmRtmMatch only while matchCancellable is still true.
     */
    public final void stopTimers() {
        handler.removeCallbacks(pollRunnable);
        handler.removeCallbacks(showSlot0Runnable);
        handler.removeCallbacks(showSlot1Runnable);
        handler.removeCallbacks(showSlot2Runnable);
        handler.removeCallbacks(showSlot3Runnable);
        // 仍在匹配中时上报取消
        if (matchCancellable) {
            viewModel.confirmRtmMatch(matchId);
        }
    }

    public final void startPolling() {
        handler.post(pollRunnable);
    }

    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.loadMatchQueue();
            // Reschedules itself, so a single post starts a fetch every queueIndexIntervalMs (10 s
            // by default) until stopTimers removes it.
            handler.postDelayed(this, queueIndexIntervalMs);
        }
    };

    /**
     * Records event "E00018", shows loading and clears matchCancellable, so the pause that follows
     * does not call confirmRtmMatch a second time. onCloseRequested and onMatchError are the
     * handlers that dismiss this loading.
     */
    public final void exitMatch() {
        onEvent("E00018");
        showLoading();
        setMatchCancellable(false);
        viewModel.confirmRtmMatch(matchId);
    }

    /**
     * Used by the 4003 dialog's confirm button. Unlike exitMatch, it shows no loading and leaves
     * matchCancellable unchanged.
     */
    private void cancelMatchRequest() {
        viewModel.confirmRtmMatch(matchId);
    }
}
