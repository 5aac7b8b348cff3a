package invite;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.callinvite.AppConfigManager;
import app.util.StringUtils;

import com.videochatu.vcs.R;

/**
 * The outgoing call's waiting screen: the rotating loader and the countdown while the host is
 * called, "connecting" once the invitation is out, and the result when the call doesn't happen,
 * with the next steps (match someone else, follow her) offered to the page's callback.
 * State 0: calling; 1: invitation sent, connecting; 2: ended with a result.
 */
public class InviteFlowController {
    /** What the page does for each step the user picks. */
    public interface AnalyticsHelper {
        void onClose();

        void onChatRequested();

        void onMatchRequested(int onlineUserType);

        void onInviteReject();

        void onFollowRequested();
    }

    public final Activity activity;
    public final View rotateWarp;
    public final ImageView rotateLoadingImage;
    public final View loadingProgress;
    public final TextView countDownTime;
    public final TextView loadingTips;
    public final ImageView inviteLoveSvg;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AnalyticsHelper callback;
    public int state;
    public int secondsLeft;
    public boolean counting;
    public AlertDialog resultDialog;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            countDownTime.setText(secondsLeft + "s");
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000L);
            } else {
                // Nobody answered: the invitation is withdrawn and the user is offered others.
                counting = false;
                if (callback != null) {
                    callback.onInviteReject();
                }
                showResult(2, null);
            }
        }
    };

    public InviteFlowController(Activity activity, View rotateWarp, ImageView rotateLoadingImage, View loadingProgress,
                                TextView countDownTime, TextView loadingTips, ImageView inviteLoveSvg) {
        this.activity = activity;
        this.rotateWarp = rotateWarp;
        this.rotateLoadingImage = rotateLoadingImage;
        this.loadingProgress = loadingProgress;
        this.countDownTime = countDownTime;
        this.loadingTips = loadingTips;
        this.inviteLoveSvg = inviteLoveSvg;
    }

    public void setCallback(AnalyticsHelper callback) {
        this.callback = callback;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Counts down the time the host has to answer (config TargetUserTimeOut, 30 s by default). */
    public void startCountDown() {
        stopCountDown();
        secondsLeft = StringUtils.parseIntOrDefault(AppConfigManager.getInstance().getConfig().getInitConfig().getTargetUserTimeOut(), 30);
        countDownTime.setText(secondsLeft + "s");
        counting = true;
        handler.postDelayed(tick, 1000L);
        startRotation();
    }

    public void stopCountDown() {
        counting = false;
        handler.removeCallbacks(tick);
    }

    /** The invitation reached the host's side: the call is being connected while she answers. */
    public void showConnecting() {
        state = 1;
        loadingTips.setText(R.string.day_night_str_match_connecting);
    }

    /**
     * The call won't happen (1 busy or offline, 2 no answer or failure, 3 and 4 declined); msg is
     * the server's text. The user can match someone else or leave.
     */
    public void showResult(int type, String msg) {
        showResultWithFollow(type, msg, 1);
    }

    /** As showResult; while follow isn't 1 the user can also follow the host. */
    public void showResultWithFollow(int type, String msg, Integer follow) {
        state = 2;
        stopCountDown();
        rotateLoadingImage.clearAnimation();
        countDownTime.setVisibility(View.GONE);
        if (msg != null) {
            loadingTips.setText(msg);
        }
        if (activity.isFinishing() || (resultDialog != null && resultDialog.isShowing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(msg != null ? msg : loadingTips.getText())
                .setPositiveButton(R.string.day_night_str_match_now, (dialog, which) -> callback.onMatchRequested(type))
                .setNegativeButton(R.string.day_night_str_call_hang_up, (dialog, which) -> callback.onClose())
                .setOnCancelListener(dialog -> callback.onClose());
        if (follow == null || follow != 1) {
            builder.setNeutralButton(R.string.day_night_str_user_follow, (dialog, which) -> {
                callback.onFollowRequested();
                callback.onClose();
            });
        }
        resultDialog = builder.show();
    }

    /** The countdown keeps running in the background; the loader stops while hidden. */
    public void onPause() {
        rotateLoadingImage.clearAnimation();
    }

    public void onResume() {
        if (counting) {
            startRotation();
        }
    }

    public final void startRotation() {
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotateLoadingImage.startAnimation(rotate);
    }
}
