/*
 * Plays queued SVGA gift animations one after another in an attached SVGAImageView, and owns a
 * gift-selection dialog whose events are passed on to a GiftAnimatorListener. Callers enqueue URLs
 * and call playNext. The head of urlQueue stays in the queue while it plays and is removed in
 * onFinished, which then starts the next entry. The loading flag and isAnimating let only one
 * decode or animation run at a time. setSvgaView must be called before playNext, and the context
 * must be an Activity.
 */
package app.gift2;

import app.gift.GiftDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import app.util.CollectionUtils;
import app.util.Logger;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.opensource.svgaplayer.SVGAImageView;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GiftAnimator {

    public static final String TAG = "DaaD0D0";

    public final Context context;
    public GiftDialog giftPlayer;
    public final List<URL> urlQueue = new ArrayList<>();
    public GiftAnimatorListener listener;
    public SVGAImageView svgaView;
    private boolean loading;

    /**
     * With queue [a, b], a finishes and is removed, then b plays. When b finishes the queue is
     * empty and playback stops.
     */
    public final SVGACallback callback = new SVGACallback() {
        @Override
        public void onFinished() {
            if (urlQueue.size() > 0) urlQueue.remove(0);
            if (urlQueue.size() > 0) playNext();
        }

        @Override public void onPause() {}
        @Override public void onRepeat() {}
        @Override public void onStep(int frame, double percentage) {}
    };

    public GiftAnimator(Context context) {
        this.context = context;
    }

    // === PUBLIC METHODS ===
    public void setProgress(Double value) {
        if (giftPlayer != null) {
            giftPlayer.setBalance(value);
        }
    }

    public void initGiftPlayer(List<DayGiftModel> gifts) {
        // Replaces any earlier dialog. The send and content callbacks go to whichever listener is
        // set when they fire.
        giftPlayer = new GiftDialog(context, gifts, new GiftDialog.GiftSelectListener() {
            @Override
            public void onSelectionStart() {

            }

            @Override
            public void onSendGift(DayGiftModel gift) {
                if (listener != null) listener.onGiftSelected(gift);
            }

            @Override
            public void onContentCreated() {
                if (listener != null) listener.onGiftFinished();
            }
        });
    }

    /**
     * Only adds the URL; playback begins when playNext is called.
     */
    public void enqueue(URL url) {
        urlQueue.add(url);
    }

    /**
     * Dismisses the gift dialog, and stop shows it again.
     */
    public void play() {
        if (giftPlayer != null) giftPlayer.dismiss();
    }

    public void playNext() {
        // Returns while an animation is loading or running. onFinished resumes the queue afterwards.
        if (svgaView.isAnimating() || loading) {
            Logger.logInfo(TAG, "---->curr gift is Animation");
            return;
        }
        if (CollectionUtils.isEmpty(urlQueue)) {
            Logger.logInfo(TAG, "---->curr gift size is 0");
            return;
        }
        svgaView.setVisibility(View.VISIBLE);
        // Set before the asynchronous decode, so another playNext call during parsing returns
        // early.
        loading = true;
        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromURL(urlQueue.get(0), new SVGAParser.ParseCompletion() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onComplete(final SVGAVideoEntity videoItem) {
                loading = false;
                // The context is cast to Activity here. If the Activity is finishing, playback is
                // skipped and the entry stays at the head of the queue.
                if (((Activity) context).isFinishing() || svgaView == null) {
                    return;
                }
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaView.setImageDrawable(drawable);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                loading = false;
                // A decode failure drops every queued URL, not just the one that failed.
                urlQueue.clear();
                Logger.logDebug(TAG, "-->SVGAParser onError");
            }
        });
    }

    public void setListener(GiftAnimatorListener giftAnimatorListener) {
        this.listener = giftAnimatorListener;
    }

    // === INTERFACES ===

    public interface GiftAnimatorListener {
        void onGiftSelected(DayGiftModel gift);
        void onGiftFinished();
    }

    public void setSvgaView(SVGAImageView daySvgaView) {
        this.svgaView = daySvgaView;
        // Attaching the callback here is what lets finished animations advance the queue.
        svgaView.setCallback(callback);
    }

    public void stop() {
        if (giftPlayer != null) {
            giftPlayer.show();
        }
    }
}
