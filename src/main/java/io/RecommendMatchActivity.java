/*
 * Runs a matching screen for the provider id passed in the intent: it requests that provider,
 * cycles blurred and tinted background images, and either reveals the provider's card with a
 * ringtone or, once a configured number of requests has failed, shows a dialog that closes the
 * screen. View model answers arrive through three LiveData observers that set shared flags:
 * readyState (an answer came) and infoShown (it was a provider). countdownTask runs on the
 * handler, polls those flags and sends one of two handler messages or schedules fetchTask to
 * retry. onPreCreate must run before initData so the first request carries the id, and
 * initRingtone must run before finish or onDestroy, which both stop the player.
 */
package io;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import singleclick.SingleClick;

import app.callinvite.AppConfigManager;
import app.callinvite.CopyWritingProvider;

import app.chat.ui.TagAdapter;

import app.ui.StatusBarHelper;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.C8n4m2es8vf0fl8e1o7x7DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderInfoModel;
import com.stream.aplikasi.day_viewmodel.DayAViewModel;
import com.videochatu.vcs.R;

import app.ui.CommonDialog;

import app.ui.StatusBarHelper;
import app.ui.ImageLoader;

import app.util.AppInfo;
import app.util.CollectionUtils;
import app.util.ConnectivityUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendMatchActivity extends DayBaseActivity<C8n4m2es8vf0fl8e1o7x7DayNightBinding, DayAViewModel> implements
        View.OnClickListener {
    public static final String TAG = RecommendMatchActivity.class.getSimpleName();

    /**
     * Read from the intent in onPreCreate and passed unchanged to every loadRecommendProvider
     * call, so retries and refreshes all ask for the same id.
     */
    public String providerId;
    /**
     * Wait in seconds between a failed answer and the next request. It is never below 3.
     */
    public int countdownSeconds;
    /**
     * Lowered by one on each error answer seen by countdownTask; reaching exactly zero ends
     * matching with message 0x2000. refreshMatch does not reset it, so failures add up across
     * refreshes.
     */
    public int remainingFailCount;
    /**
     * Index of the next background image to load. It grows after each load request and wraps to 0
     * in showNextBackground.
     */
    public int backgroundIndex = 0;
    /**
     * Becomes true when the latest request has been answered, whether with a provider or an error.
     * countdownTask keeps polling until it is set.
     */
    public boolean readyState = false;
    public boolean infoShown = false;
    public TagAdapter tagAdapter;
    public List<DaySpeedHeadModel> backgroundImages;
    public DayRecommendProviderInfoModel providerInfo;
    /**
     * Background views in the order they were added, oldest at index 0. Each new view is inserted
     * at child index 0 of outerFrame, below the older ones, so fading out the oldest reveals the
     * newest.
     */
    public final List<ImageView> backgroundViews = new ArrayList<>();
    public AsyncPlayer ringtonePlayer;

    /**
     * The extra key must match the one read in onPreCreate.
     */
    public static void start(Context context, String providerId) {
        Intent intent = new Intent(context, RecommendMatchActivity.class);
        intent.putExtra("providerId", providerId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Math.max makes 3 the floor: a configured 1 gives 3 tries, a configured 5 gives 5. The
        // countdown below is floored the same way.
        remainingFailCount = Math.max(AppConfigManager.getInstance().getConfig().getInitConfig().getRtcRecommendFailCount(), 3);
        countdownSeconds = Math.max(AppConfigManager.getInstance().getConfig().getInitConfig().getRtcRecommendCountdown(), 3);

        binding.bottomIcon.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);

        // The player and tag adapter must exist before any observer or finish() touches them. The
        // first request goes out here, and showMatchingUi schedules the first countdown check 2
        // seconds later.
        initRingtone();
        initTagList();
        viewModel.loadGirlHeaders();
        viewModel.loadRecommendProvider(providerId);
        showMatchingUi();
    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        // Runs before initData, so providerId is already set when the first request is sent.
        providerId = getIntent().getStringExtra("providerId");
    }

    @Override
    public void onInitComplete() {
        // Each of the provider and error callbacks sets readyState, which is the signal
        // countdownTask waits for.
        viewModel.recommendProviderInfo.observe(this, this::showProviderInfo);
        viewModel.girlHeadersLiveData.observe(this, this::setBackgroundImages);
        viewModel.errorLiveData.observe(this, this::onProviderError);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.init(this, null);
    }

    /**
     * A null or empty list is ignored, so no background cycle starts. Each non-empty delivery
     * starts a new cycle.
     */
    private void setBackgroundImages(List<DaySpeedHeadModel> images) {
        if (CollectionUtils.isEmpty(images)) {
            return;
        }
        backgroundImages = images;
        showNextBackground();
    }

    /**
     * Adds one background view and loads the next image into it. Success or failure both post
     * backgroundTask after 2 seconds, which calls this again and then fades out the oldest view.
     * The cycle repeats until backgroundTask is removed.
     */
    public final void showNextBackground() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Index 0 places the new view beneath existing children, so it stays hidden until the view
        // above it fades.
        binding.outerFrame.addView(imageView, 0);
        backgroundViews.add(imageView);
        try {
            // The wrap is checked before get. With 3 images the indices go 0, 1, 2, and the value
            // 3 left by the previous call resets to 0.
            if (backgroundIndex == backgroundImages.size()) {
                backgroundIndex = 0;
            }
            // Each bitmap is blurred (radius 25, sampling 3), then tinted with a fixed color.
            MultiTransformation<Bitmap> backgroundTransformation = new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(Color.parseColor("#4D241050")));
            Glide.with(this).load(backgroundImages.get(backgroundIndex).getDictValue()).apply(RequestOptions.bitmapTransform(backgroundTransformation)).into(new DrawableImageViewTarget(imageView) {
                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    super.onLoadFailed(drawable);
                    // A failed load still schedules the next step, so one bad URL does not halt
                    // the cycle.
                    handler.postDelayed(backgroundTask, 2000);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    imageView.setImageDrawable(resource);
                    handler.postDelayed(backgroundTask, 2000);
                    // Only the very first view fades in. Later ones are revealed when the view
                    // above them fades out.
                    if (backgroundViews.size() == 1) {
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(1000);
                        imageView.setAnimation(animation);
                        animation.start();
                    }
                }

                // Left empty so the target's default clearing of the view does not run.
                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }
            });
            backgroundIndex++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the oldest background view over one second, then removes it from both the frame and
     * the list. This keeps index 0 pointing at the oldest view.
     */
    public final void fadeOutFirstBackground() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (backgroundViews.size() <= 0) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        ImageView view = backgroundViews.get(0);
        view.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checked again because the screen may close during the one-second fade.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                binding.outerFrame.removeView(view);
                backgroundViews.remove(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.start();
    }

    /**
     * Shows the avatar frame and close icon with a random subtitle. The first countdown check is
     * delayed 2 seconds, so the matching animation shows at least that long.
     */
    public final void showMatchingUi() {
        binding.innerFrame.setVisibility(View.VISIBLE);
        binding.bottomIcon.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(CopyWritingProvider.getInstance().randomCallRecommend());
        startLottieAnimation();
        slideInAvatar();
        handler.postDelayed(countdownTask, 2000);
    }

    /**
     * Fills the card from a successful answer. Setting both flags lets the next countdown check
     * post 0x1000.
     */
    public final void showProviderInfo(DayRecommendProviderInfoModel providerInfoModel) {
        providerInfo = providerInfoModel;
        ImageLoader.loadImage(binding.leftIcon, providerInfoModel.getFace());
        binding.countText.setText(providerInfoModel.getNickName());
        ImageLoader.loadImage(binding.topIcon, providerInfoModel.getRegionFlag());
        binding.footerText.setText(providerInfoModel.getSelfIntroduction());
        // The adapter is rebuilt before adding tags, so tags from an earlier provider are not
        // kept.
        initTagList();
        if (CollectionUtils.isNotEmpty(providerInfoModel.getTagList())) {
            tagAdapter.addData(providerInfoModel.getTagList());
        }

        setReadyState(true);
        setInfoShown(true);
    }

    /**
     * An error answer marks the request done but not shown, so countdownTask counts it as a
     * failure.
     */
    private void onProviderError(DayErrorItem errorItem) {
        providerInfo = null;
        setReadyState(true);
        setInfoShown(false);
    }

    public void setInfoShown(boolean infoShown) {
        this.infoShown = infoShown;
    }

    public final void setReadyState(boolean readyState) {
        this.readyState = readyState;
    }

    // 0x1000: a provider was loaded and is shown; 0x2000: every retry failed
    public final Handler handler = new Handler(Looper.myLooper()) {
        // Both messages are sent only by countdownTask.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
            switch (code) {
                case 0x1000:
                    // The avatar slides out while the chat panel slides in and the ringtone
                    // starts.
                    dismissProfile();
                    playRingtone();
                    break;
                case 0x2000:
                    // Stops new background steps. An already posted fadeOutTask still runs once.
                    handler.removeCallbacks(backgroundTask);
                    showErrorDialog();
                    break;
            }
        }
    };

    // Waits for the current request, then either shows the result or retries after the countdown
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Example with 3 tries and a 3-second countdown: the first error leaves 2 and
            // schedules fetchTask after 3000 ms. fetchTask clears readyState and posts this again,
            // and it polls until the next answer arrives. The third error leaves 0 and sends
            // 0x2000.
            if (readyState) {
                if (infoShown) {
                    handler.sendEmptyMessage(0x1000);
                } else {
                    remainingFailCount--;
                    if (remainingFailCount == 0) {
                        handler.sendEmptyMessage(0x2000);
                    } else {
                        long delay = countdownSeconds * 1000L;
                        handler.postDelayed(fetchTask, delay);
                    }
                }
            } else {
                // Not answered yet, so check again in one second. There is no upper limit on how
                // long it polls.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Sends a retry request and clears readyState so countdownTask waits for this request's own
     * answer.
     */
    public final Runnable fetchTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadRecommendProvider(providerId);
            setReadyState(false);
            handler.post(countdownTask);
        }
    };

    /**
     * Adds the next image beneath the current one, then fades the current one out 2 seconds later.
     */
    public final Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {
            showNextBackground();
            handler.postDelayed(fadeOutTask, 2000);
        }
    };

    public final Runnable fadeOutTask = new Runnable() {
        @Override
        public void run() {
            fadeOutFirstBackground();
        }
    };

    /**
     * Removes the pending runnables so no timer acts on a closing screen. onDestroy later clears
     * the remaining messages too.
     */
    @Override
    public void finish() {
        super.finish();
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacks(fetchTask);
        handler.removeCallbacks(backgroundTask);
        handler.removeCallbacks(fadeOutTask);
        ringtonePlayer.stop();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.c8n4m2es8vf0fl8e1o7x7_day_night;
    }

    @Override
    public int getVariableId() {
        return 26;
    }

    /**
     * Any running animation is cancelled before the asset is switched. A repeat count of -1 loops
     * forever until stopLottieAnimation.
     */
    public final void startLottieAnimation() {
        if (binding.lottieView.isAnimating()) {
            binding.lottieView.cancelAnimation();
        }
        binding.lottieView.setAnimation("anima/u1l6j0rv1gu5ii3w8m8t1_day_night.json");
        binding.lottieView.setRepeatCount(-1);
        binding.lottieView.playAnimation();
    }

    public final void stopLottieAnimation() {
        if (binding.lottieView.isAnimating()) {
            binding.lottieView.cancelAnimation();
        }
    }

    /**
     * Moves innerFrame up from one own-height below into place over one second. fillAfter is
     * false, so the view then rests at its layout position.
     */
    public final void slideInAvatar() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        binding.innerFrame.setAnimation(animation);
        animation.start();
    }

    /**
     * The view is hidden when the slide ends. Without this it would jump back into place, because
     * fillAfter is false.
     */
    public final void slideOutAvatar() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        binding.innerFrame.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.innerFrame.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void slideInChatPanel() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        binding.contentLayout.setAnimation(animation);
        animation.start();
    }

    /**
     * When the slide-out ends, the panel is hidden, the avatar cleared and a new request sent.
     * This is the request refreshMatch relies on, so it goes out only after the one-second slide.
     */
    public final void slideOutChatPanel() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        binding.contentLayout.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.leftIcon.setImageResource(R.color.transparent);
                viewModel.loadRecommendProvider(providerId);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds a wrapping, left-aligned row layout with a fresh adapter on every call, which drops
     * any tags already shown.
     */
    public final void initTagList() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.itemList.setLayoutManager(manager);
        tagAdapter = new TagAdapter(this);
        binding.itemList.setAdapter(tagAdapter);
    }

    public final void initRingtone() {
        ringtonePlayer = new AsyncPlayer(TAG);
    }

    /**
     * Plays the sound once (no looping) on the ring stream, then slides in and shows the chat
     * panel with its close icon.
     */
    public final void playRingtone() {
        Uri ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/2131820549");
        ringtonePlayer.play(this, ringtoneUri, false, AudioManager.STREAM_RING);
        slideInChatPanel();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public DayAViewModel createViewModel() {
        // Gets the view model through the app-wide factory, so it is retained across configuration
        // changes by the provider.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayAViewModel.class);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable and message on this handler, including
        // 0x1000 and 0x2000.
        handler.removeCallbacksAndMessages(null);
        ringtonePlayer.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackPageExit in onPause using the same page code.
        trackPageEnter("P00033");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The two close icons work offline. The remaining clicks need a connection and show a
        // toast without one.
        if (v == binding.bottomIcon) {
            onEvent("E00332");
            finish();
            return;
        }

        if (v == binding.rightIcon) {
            onEvent("E00333");
            finish();
            return;
        }

        if (!ConnectivityUtils.isConnected()) {
            showToast(R.string.day_night_str_base_net_error);
            return;
        }

        if (v == binding.titleText) {
            onEvent("E00330");
            refreshMatch();
            return;
        }

        if (v == binding.cardView) {
            onEvent("E00331");
            openPersonalPage();
        }
    }

    /**
     * Clears the current match so a fresh countdownTask waits again. hideMatchPanel's slide-out
     * sends the new request when it ends, and showMatchingUi schedules the next check. An earlier
     * countdown still polling would also react to that answer.
     */
    public final void refreshMatch() {
        providerInfo = null;
        setReadyState(false);
        setInfoShown(false);
        ringtonePlayer.stop();
        hideMatchPanel();
        showMatchingUi();
    }

    public final void hideMatchPanel() {
        ringtonePlayer.stop();
        slideOutChatPanel();
        binding.rightIcon.setVisibility(View.GONE);
    }

    public final void dismissProfile() {
        slideOutAvatar();
        binding.bottomIcon.setVisibility(View.GONE);
    }

    /**
     * Shown once every try has failed. The dialog cannot be cancelled, and both of its buttons
     * close the screen. Nothing is shown if AppInfo.isSupported returns false.
     */
    public final void showErrorDialog() {
        if (!AppInfo.isSupported(this)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setup(R.mipmap.x8q5c9gg7qf6do9s2r5b3_day_night, CopyWritingProvider.getInstance().randomCallUnRecommend(), "OK", false);
        dialog.setListener(new CommonDialog.DialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        stopLottieAnimation();
    }

    /**
     * Opens the invite screen only if a provider was loaded. The screen closes in either case.
     */
    public final void openPersonalPage() {
        if (providerInfo != null) {
            VideoInviteActivity.start(this, providerInfo.getProviderId(), "personal");
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page tracking started in onResume.
        trackPageExit("P00033");
    }
}
