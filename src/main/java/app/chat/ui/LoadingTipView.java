/*
 * A compound loading panel that inflates its own layout into this LinearLayout, shows a randomly
 * picked waiting message once at construction, and lets callers set a header background image and
 * show or hide a loading indicator.
 */
package app.chat.ui;

import app.ui.ImageLoader;

import app.callinvite.CopyWritingProvider;

import app.util.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videochatu.vcs.R;

public class LoadingTipView extends LinearLayout {
    public ImageView loadingView;
    public ImageView headerBg;
    public TextView tipView;

    public LoadingTipView(Context context) {
        this(context, null);
    }

    public LoadingTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once whichever constructor
     * the code or the layout inflater uses.
     */
    public LoadingTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.c8u6b2ng6px6mg3c5y2t1_day_night, this);
        loadingView = findViewById(R.id.chat_big_loading);
        headerBg = findViewById(R.id.iv_user_header_bg);
        tipView = findViewById(R.id.chat_big_tip);
        // The message is chosen once per view instance; later showLoading or hideLoading calls do
        // not change it.
        tipView.setText(CopyWritingProvider.getInstance().randomJoinWaiting());
    }

    public void setHeaderBackground(String avatar) {
        ImageLoader.loadImage(headerBg, avatar);
    }

    public void showLoading() {
        // The indicator is shown with a 3000 ms timeout handed to ViewUtils; hideLoading can hide
        // it before that.
        ViewUtils.showWithTimeout(loadingView, 3000L);
    }

    public void hideLoading() {
        ViewUtils.hide(loadingView);
    }
}
