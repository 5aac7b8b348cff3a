/*
 * Binds chat messages into bubble rows showing the original text, an avatar and, for incoming
 * messages that carry a stored translation, the translated text under a divider. Outgoing messages
 * show the signed-in user's face from UserSession with every translation control hidden; incoming
 * ones show avatarUrl, which setAvatarUrl has to supply before binding. The translation is read as
 * JSON from the message's local extension under the key "localExpInfo". When a translation is
 * shown, adjustLayoutWidth sizes the divider to the wider of the two texts.
 */
package app.chat.ui;

import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.JsonUtils;

import app.ui.ImageLoader;

import app.callinvite.UserSession;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.videochatu.vcs.R;

public class MessageAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    public String avatarUrl;
    public final Context context;

    public MessageAdapter(Context context) {
        super(R.layout.x3s4y4fc3wk8wm9t5b2r3_day_night);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, IMMessage item) {
        // A null item returns early and leaves the row as it was last bound.
        if (item == null) {
            return;
        }

        ImageView faceIv = helper.getView(R.id.face_iv);
        TextView originalTv = helper.getView(R.id.original_content_tv);
        View dividerView = helper.getView(R.id.divider_view);
        TextView transitionTv = helper.getView(R.id.transition_content_tv);
        ImageView translationBtn = helper.getView(R.id.translation_btn);

        originalTv.setText(item.getContent());

        if (item.getDirect() == MsgDirectionEnum.Out) {
            showDefaultFace(faceIv, transitionTv, dividerView, translationBtn);
        } else {
            LocalExpInfo localExpInfo = null;
            // With no local extension localExpInfo stays null; a null result or an empty
            // translation takes the else branch, which hides the translation and shows the
            // translate button instead.
            if (item.getLocalExtension() != null) {
                localExpInfo = JsonUtils.fromJsonSafe(item.getLocalExtension().get("localExpInfo"), LocalExpInfo.class);
            }
            if (localExpInfo != null && StringUtils.isNotEmpty(localExpInfo.getTranslationMsg())) {
                showTranslation(faceIv, transitionTv, dividerView, translationBtn, localExpInfo.getTranslationMsg());
                adjustLayoutWidth(transitionTv, dividerView, originalTv);
            } else {
                hideTranslation(faceIv, transitionTv, dividerView, translationBtn);
            }
        }
    }

    /**
     * Measures both texts with UNSPECIFIED specs, so each reports the width it wants on an
     * unwrapped line, then gives the divider the larger width, 1 dp high with 15 dp above and
     * below. Example: texts measuring 120 px and 200 px give a 200 px divider. The new params are
     * LinearLayout.LayoutParams, so the divider's parent has to be a LinearLayout for them to
     * apply.
     */
    public final void adjustLayoutWidth(TextView transitionTv, View dividerView, TextView originalTv) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        transitionTv.measure(widthMeasureSpec, heightMeasureSpec);
        int widthTransitionTv = transitionTv.getMeasuredWidth();
        originalTv.measure(widthMeasureSpec, heightMeasureSpec);
        int widthOriginalTv = originalTv.getMeasuredWidth();
        int maxWidth = Math.max(widthTransitionTv, widthOriginalTv);

        LinearLayout.LayoutParams dividerViewLayoutParams = new LinearLayout.LayoutParams(maxWidth, DensityUtils.dpToPx(context, 1f));
        dividerViewLayoutParams.setMargins(0, DensityUtils.dpToPx(context, 15f), 0, DensityUtils.dpToPx(context, 15f));
        dividerView.setLayoutParams(dividerViewLayoutParams);
    }

    /**
     * Shows the translated text and the divider and hides the translate button, since a
     * translation is already present; the avatar comes from avatarUrl.
     */
    public final void showTranslation(ImageView iv, TextView tv, View v, ImageView btn, String message) {
        ImageLoader.loadAvatar(iv, avatarUrl);
        tv.setVisibility(View.VISIBLE);
        tv.setText(message);
        v.setVisibility(View.VISIBLE);
        btn.setVisibility(View.GONE);
    }

    /**
     * Used for incoming messages without a translation: the translate button stays visible while
     * the text and divider are hidden.
     */
    public final void hideTranslation(ImageView iv, TextView tv, View v, ImageView btn) {
        ImageLoader.loadAvatar(iv, avatarUrl);
        tv.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);
    }

    /**
     * Used for outgoing messages, which never show translation controls, so the text, the divider
     * and the button are all hidden.
     */
    public final void showDefaultFace(ImageView iv, TextView tv, View v, ImageView btn) {
        ImageLoader.loadAvatar(iv, UserSession.getInstance().getUserInfo().getFace());
        tv.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
