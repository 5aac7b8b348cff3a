/*
 * Drives a random-match waiting screen: it shows the user's own avatar, fades other users' avatars
 * in and out, polls a match queue and starts a match after a permission check. On each resume it
 * reloads the card data and starts handler loops: pollTask reloads the queue every 10 seconds, and
 * four avatar tasks re-post themselves when their fade ends. onPause removes and nulls all of
 * these tasks. LiveData observers registered in onInitComplete carry the view model's results into
 * the views, the next activity or the error handling. A tap on the match icon passes card and VIP
 * checks, the camera and microphone request and loadMatchState before DayNightMatchActivity2
 * opens.
 */
package app.daynight;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;
import app.dialog3.ConfirmDialog;
import app.event.ObjectRegistry;
import app.router.Router;
import app.ui.ImageLoader;
import app.ui.StatusBarHelper;
import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.UrlUtils;

import dialog.DialogUtils;

import singleclick.SingleClick;

import app.permission.PermissionRequest;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayBaseStateChangeModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.C7u7x8sq0pe8ih1z0d8j3DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayMatchModel;
import com.stream.aplikasi.day_model.DayMatchQueueModel;
import com.stream.aplikasi.day_model.DayMatchStateModel;
import com.stream.aplikasi.day_sweet.day_random.day_ui.DayRandomAvatarView;
import com.stream.aplikasi.day_viewmodel.DayAaViewModel;
import com.videochatu.vcs.R;

import java.util.List;
import java.util.Random;

public class DayNightMatchActivity extends DayBaseActivity<C7u7x8sq0pe8ih1z0d8j3DayNightBinding, DayAaViewModel> implements View.OnClickListener {

    /**
     * Created anew on each resume and set to null by cancelTasks, so it is only non-null while the
     * screen is resumed.
     */
    public Runnable pollTask;
    /**
     * Each dictTask N shows the head at list index N, and the show method's animation end posts
     * the same task again after 1000–2999 ms. Task 0 uses showFourthAvatar, 1 showThirdAvatar, 2
     * showFirstAvatar and 3 showSecondAvatar.
     */
    public Runnable dictTask0;
    public Runnable dictTask1;
    public Runnable dictTask2;
    public Runnable dictTask3;
    /**
     * One animator per avatar slot; a new fade in a slot cancels that slot's previous animator
     * first. slowFadeAnimator runs for 2000 ms and the others for 1500 ms.
     */
    public ObjectAnimator slowFadeAnimator;
    public ObjectAnimator firstAvatarAnimator;
    public ObjectAnimator secondAvatarAnimator;
    public ObjectAnimator thirdAvatarAnimator;
    /**
     * Created in onInitAfterObserve; every periodic task is posted to this handler so that
     * cancelTasks can remove it.
     */
    public Handler mainHandler;
    /**
     * Last value from matchLiveData; while it is still null, onClick skips the card check.
     */
    public DayMatchModel currentMatch;

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public void onPreCreate() {

    }

    @Override
    public void onInitAfterObserve() {
        mainHandler = new Handler();
        binding.backIcon.setOnClickListener(this);
        binding.randomMatchIcon.setOnClickListener(this);
        // Loads the signed-in user's own face image into selfHeadView.
        ImageLoader.loadImage(binding.selfHeadView, UserSession.getInstance().getUserInfo().getFace());
        showCountdownView();
        // The result arrives through speedHeadsLiveData, whose observer starts the avatar loops.
        viewModel.loadSpeedHeadImages();
    }

    @Override
    public void onInitComplete() {
        viewModel.speedHeadsLiveData.observe(this, this::scheduleDictAvatarTasks);
        viewModel.matchStateLiveData.observe(this, this::onMatchStateChanged);
        viewModel.matchLiveData.observe(this, this::updateMatchCards);
        viewModel.matchQueueLiveData.observe(this, this::updateQueueCount);
        // integerLiveData carries a ready state: 0 shows the match layout at once and -1 shows it
        // after a delay.
        viewModel.integerLiveData.observe(this, this::onReadyStateChanged);
        viewModel.errorLiveData.observe(this, this::handleError);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setTransparent(this, null);
    }

    @Override
    public DayAaViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, built through the
        // app factory with the application instance.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayAaViewModel.class);
    }

    /**
     * Posts a state-change event with value 0 to the ObjectRegistry; showErrorDialog uses it as
     * its confirm action.
     */
    public static void postStateChange() {
        ObjectRegistry.getInstance().post(new DayBaseStateChangeModel(0));
    }

    /**
     * Staggers the first runs with random delays so the heads do not appear together: task 0 runs
     * at once, task 1 after 2000–3999 ms, task 2 after 3000–4999 ms and task 3 after 4000–5999 ms.
     * It runs both when the head list arrives and on each resume, and a list that
     * CollectionUtils.isNull rejects posts nothing.
     */
    private void scheduleDictAvatarTasks(List list) {
        if (CollectionUtils.isNull(list)) {
            return;
        }
        mainHandler.post(dictTask0);
        mainHandler.postDelayed(dictTask1, new Random().nextInt(2000) + 2000);
        mainHandler.postDelayed(dictTask2, new Random().nextInt(2000) + 3000);
        mainHandler.postDelayed(dictTask3, new Random().nextInt(2000) + 4000);
    }

    /**
     * Receives the loadMatchState result that follows granted permissions. The loading indicator
     * is dismissed before the null check, so it also clears on an empty response; a valid response
     * opens DayNightMatchActivity2 with its id and type.
     */
    private void onMatchStateChanged(DayMatchStateModel response) {
        dismissLoading();
        if (CollectionUtils.isNull(response)) {
            return;
        }
        DayNightMatchActivity2.launch(this, response.getId(), response.getType());
    }

    private void updateMatchCards(DayMatchModel response) {
        if (CollectionUtils.isNull(response)) {
            return;
        }
        currentMatch = response;
        // Zero or negative counts hide the card badge. Counts above 99 are capped, so 150 shows as
        // "99+" while 5 shows as 5.
        if (response.getCards() <= 0) {
            binding.matchCardLayout.setVisibility(View.GONE);
        } else {
            binding.matchCardLayout.setVisibility(View.VISIBLE);
            if (response.getCards() > 99) {
                binding.matchCardText.setText(String.format(getString(R.string.day_night_str_match_card), "99+"));
            } else {
                binding.matchCardText.setText(String.format(getString(R.string.day_night_str_match_card), response.getCards()));

            }
            // The "\\n" argument is a regex matching a newline, so only the text before the first
            // line break is drawn at double size.
            setHighlightedText(binding.matchTipsText, String.format(getString(R.string.day_night_str_match_girl_people), response.getMatchNumber()), "\\n");
        }

    }

    private void updateQueueCount(DayMatchQueueModel response) {
        if (CollectionUtils.isNull(response)) {
            return;
        }
        // Overwrites the same tips text that updateMatchCards sets, this time with the queue count
        // that the poll refreshes.
        setHighlightedText(binding.matchTipsText, String.format(getString(R.string.day_night_str_match_girl_people), response.getCount()), "\\n");
    }

    private void onReadyStateChanged(Integer state) {
        if (state == 0) {
            showCountdownView();
        } else if (state == -1) {
            // Uses a new Handler rather than mainHandler, so cancelTasks does not remove this
            // delayed call; any other state value is ignored.
            new Handler().postDelayed(this::showCountdownView, 1500);
        }

    }

    /**
     * The loading indicator may still be shown from onPermissionResult, so it is dismissed first.
     * Code 4002 opens the configured insufficient-balance URL, and 4001 routes to the configured
     * matching-card page through UrlUtils.appendFullTrans. 4004 shows a confirm dialog, and any
     * other code becomes a toast.
     */
    private void handleError(DayErrorItem error) {
        dismissLoading();
        switch (error.getErrorCode()) {
            case 4002:
                DialogUtils.openUrl(this, AppConfigManager.getInstance().getConfig().getInitConfig().getInsufficientBalance());
                break;
            case 4001:
                Router.navigate(this, UrlUtils.appendFullTrans(AppConfigManager.getInstance().getConfig().getInitConfig().getInsufficientMatchingCards()), null);
                break;
            case 4004:
                showErrorDialog(error.getErrorMessage());
                break;
            default:
                showToast(error.getErrorMessage());
                break;

        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.c7u7x8sq0pe8ih1z0d8j3_day_night;
    }

    /**
     * Adds a new avatar view to randomHeadFrame and fades its alpha from 0 to 1 and back over 1500
     * ms, so it is fully shown at 750 ms. When the fade ends, the view is removed and dictTask2 is
     * posted after 1000–2999 ms, which continues that loop. A finishing or destroyed activity or
     * an empty URL returns early, which stops this loop until the next resume posts the task
     * again.
     */
    public void showFirstAvatar(String url, int a) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, url, a);
        binding.randomHeadFrame.addView(avatarView);

        // Cancelling still runs the old animator's end listener, so the previous view is removed
        // from the frame.
        if (firstAvatarAnimator != null) firstAvatarAnimator.cancel();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        firstAvatarAnimator = scaleX;
        scaleX.setDuration(1500);
        firstAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.randomHeadFrame.removeView(avatarView);
                mainHandler.postDelayed(dictTask2, new Random().nextInt(2000) + 1000);
            }
        });
        firstAvatarAnimator.start();
    }

    /**
     * Same fade as showFirstAvatar in the second slot; its end posts dictTask3 again.
     */
    public void showSecondAvatar(String url, int a) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, url, a);
        binding.randomHeadFrame.addView(avatarView);

        if (secondAvatarAnimator != null) {
            secondAvatarAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        secondAvatarAnimator = animator;
        animator.setDuration(1500);
        secondAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.randomHeadFrame.removeView(avatarView);
                mainHandler.postDelayed(dictTask3, new Random().nextInt(2000) + 1000);
            }
        });
        secondAvatarAnimator.start();
    }

    /**
     * Same 1500 ms fade in the third slot; its end posts dictTask1 again.
     */
    public void showThirdAvatar(String url, int a) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final DayRandomAvatarView avatarView = new DayRandomAvatarView(this, url, a);
        binding.randomHeadFrame.addView(avatarView);

        if (thirdAvatarAnimator != null) {
            thirdAvatarAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        thirdAvatarAnimator = animator;
        animator.setDuration(1500);
        thirdAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.randomHeadFrame.removeView(avatarView);
                mainHandler.postDelayed(dictTask1, new Random().nextInt(2000) + 1000);
            }
        });
        thirdAvatarAnimator.start();
    }

    /**
     * Longer 2000 ms fade that is fully shown at 1000 ms; its end posts dictTask0 again.
     */
    public void showFourthAvatar(String url, int a) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final DayRandomAvatarView view = new DayRandomAvatarView(this, url, a);
        binding.randomHeadFrame.addView(view);

        if (slowFadeAnimator != null) {
            slowFadeAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f);
        slowFadeAnimator = animator;
        animator.setDuration(2000);
        slowFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.randomHeadFrame.removeView(view);
                mainHandler.postDelayed(dictTask0, new Random().nextInt(2000) + 1000);
            }
        });
        slowFadeAnimator.start();
    }

    @SuppressLint("CheckResult")
    public void requestCameraPermission() {
        // Asks for camera and microphone access and hands the Boolean result to
        // onPermissionResult.
        new PermissionRequest(this).request("android.permission.CAMERA", "android.permission.RECORD_AUDIO").subscribe(this::onPermissionResult);
    }

    public void showCountdownView() {
        binding.matchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called on every resume because cancelTasks nulls these fields on pause. The poll runs at
     * once, and the avatar tasks are posted again when the head list is already loaded.
     */
    public void schedulePeriodicTasks() {
        // A fresh lambda is created on every resume, and the instance posted here is the one that
        // cancelTasks later removes.
        pollTask = () -> startSearchTimeout();
        mainHandler.post(pollTask);

        dictTask0 = () -> showAvatarFromDictIndex0();
        dictTask1 = () -> showAvatarFromDictIndex1();
        dictTask2 = () -> showAvatarFromDictIndex2();
        dictTask3 = () -> showAvatarFromDictIndex3();
        // Passes the current value, so a head list that is still loading posts nothing here and
        // its observer starts the loops once it arrives.
        scheduleDictAvatarTasks(viewModel.speedHeadsLiveData.getValue());
    }

    /**
     * The first check tests the LiveData object and the second tests the list entry. The random
     * value from 0 to 3 is passed as the view's second argument.
     */
    private void showAvatarFromDictIndex0() {
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData)) return;
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData.getValue().get(0))) return;
        showFourthAvatar(viewModel.speedHeadsLiveData.getValue().get(0).getDictValue(), new Random().nextInt(4));
    }

    /**
     * Head index 1 feeds the third slot and keeps dictTask1's loop running.
     */
    private void showAvatarFromDictIndex1() {
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData)) return;
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData.getValue().get(1))) return;
        showThirdAvatar(viewModel.speedHeadsLiveData.getValue().get(1).getDictValue(), new Random().nextInt(4));
    }

    /**
     * Head index 2 feeds the first slot and keeps dictTask2's loop running.
     */
    private void showAvatarFromDictIndex2() {
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData)) return;
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData.getValue().get(2))) return;
        showFirstAvatar(viewModel.speedHeadsLiveData.getValue().get(2).getDictValue(), new Random().nextInt(4));
    }

    /**
     * Head index 3 feeds the second slot and keeps dictTask3's loop running.
     */
    private void showAvatarFromDictIndex3() {
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData)) return;
        if (CollectionUtils.isNull(viewModel.speedHeadsLiveData.getValue().get(3))) return;
        showSecondAvatar(viewModel.speedHeadsLiveData.getValue().get(3).getDictValue(), new Random().nextInt(4));
    }

    /**
     * 高亮指定字符串
     *
     * @param text         the full text
     * @param keywordRegex separator; the part before its first match is enlarged
     */
    public void setHighlightedText(TextView textView, String text, String keywordRegex) {
        // Empty text leaves the view unchanged. For example, "8\ngirls" splits into "8" and
        // "girls", so characters 0 to 1 get the 2x RelativeSizeSpan; text without the separator is
        // enlarged entirely.
        if (StringUtils.isNotEmpty(text)) {
            String[] keywords = text.split(keywordRegex);
            SpannableString span = new SpannableString(text);
            span.setSpan(new RelativeSizeSpan(2f), 0, keywords[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        }
    }

    /**
     * Callbacks must be removed before the fields are nulled, because removeCallbacks needs the
     * same Runnable instances that were posted. The fields are then rebuilt by
     * schedulePeriodicTasks on the next resume.
     */
    public void cancelTasks() {
        mainHandler.removeCallbacks(pollTask);
        mainHandler.removeCallbacks(dictTask0);
        mainHandler.removeCallbacks(dictTask1);
        mainHandler.removeCallbacks(dictTask2);
        mainHandler.removeCallbacks(dictTask3);

        // 释放引用
        pollTask = null;
        dictTask0 = null;
        dictTask1 = null;
        dictTask2 = null;
        dictTask3 = null;
    }

    /**
     * Each run requests the queue and posts pollTask again 10 seconds later, which keeps the poll
     * repeating.
     */
    private void startSearchTimeout() {
        viewModel.loadMatchQueue();
        mainHandler.postDelayed(pollTask, 10000);
    }

    /**
     * A false result only shows the enable-permission toast. On success, the loading indicator
     * stays until onMatchStateChanged or handleError dismisses it.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            showToast(R.string.day_night_str_permission_please_enable);
            return;
        }
        showLoading();
        viewModel.loadMatchState();
    }

    public void showErrorDialog(String message) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message);
        // Confirming the dialog posts the state-change event through postStateChange.
        dialog.setOnClickListener(DayNightMatchActivity::postStateChange);
        dialog.show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // With no match data loaded yet, or for a VIP user, the permission request starts at once.
        // Otherwise a positive card count is required, and without one a dialog for page P00004 is
        // shown.
        if (v == binding.randomMatchIcon) {
            onEvent("E00017");
            if (CollectionUtils.isNull(currentMatch)) {
                requestCameraPermission();
                return;
            }
            if (UserSession.getInstance().isVip()) {
                requestCameraPermission();
            } else {
                if (CollectionUtils.isPositive(currentMatch.getCards()) && currentMatch.getCards() > 0) {
                    requestCameraPermission();
                } else {
                    DialogUtils.showDialog(this, "P00004", true);
                }
            }

        } else if (v == binding.backIcon) {
            finish();
        }
    }

    /**
     * Pairs with onResume: it records the page exit and removes every handler task, so polling and
     * avatar loops stop while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00004");
        cancelTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00004");
        // Reloads the card data each time the screen returns, then restarts the poll and avatar
        // loops.
        viewModel.loadMatch();
        schedulePeriodicTasks();
    }

    /**
     * The static accessors expose the handler, the four tasks and the binding, and the four
     * binding accessors all return the same binding object.
     */
    public static Handler getAvatarHandler(DayNightMatchActivity activity) {
        return activity.mainHandler;
    }

    public static Runnable getDictTask1(DayNightMatchActivity activity) {
        return activity.dictTask1;
    }

    public static ViewDataBinding getBindingForFirstAvatar(DayNightMatchActivity activity) {
        return activity.binding;
    }

    public static Runnable getDictTask3(DayNightMatchActivity activity) {
        return activity.dictTask3;
    }

    public static Runnable getDictTask0(DayNightMatchActivity activity) {
        return activity.dictTask0;
    }

    public static ViewDataBinding getBindingForThirdAvatar(DayNightMatchActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding getBindingForSecondAvatar(DayNightMatchActivity activity) {
        return activity.binding;
    }

    public static Runnable getDictTask2(DayNightMatchActivity activity) {
        return activity.dictTask2;
    }

    public static ViewDataBinding getBindingForFourthAvatar(DayNightMatchActivity activity) {
        return activity.binding;
    }

    /**
     * Opens this screen from the given Context with an intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DayNightMatchActivity.class));
    }
}
