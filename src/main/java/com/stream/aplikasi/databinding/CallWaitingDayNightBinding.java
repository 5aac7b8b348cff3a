/*
 * Holds final references to the views of a call-waiting screen, all handed in once through the
 * constructor by a subclass that maps them out of an inflated layout. Extending ViewDataBinding
 * gives the subclass the library's rebind scheduling and root tagging. The constructor's
 * parameters are positional, and most share a type, so a caller that swaps two arguments of the
 * same type still compiles but wires the wrong view into a field.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import widget.LoadingProgressView;

public abstract class CallWaitingDayNightBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;//根布局root，默认是androidx.constraintlayout.widget.ConstraintLayout类型
    /**
     * Progress widget from the app's own widget package, assigned from the second view argument.
     */
    @NonNull
    public final LoadingProgressView loadingProgress;
    @NonNull
    public final android.widget.FrameLayout rotateWarp;//旋转容器flt_rotate_warp，默认是android.widget.FrameLayout类型
    @NonNull
    public final android.widget.ImageView cancelCallImage;
    @NonNull
    public final android.widget.ImageView faceImage;//封面图片iv_face，默认是android.widget.ImageView类型
    /**
     * Image that sits in the rotate container, assigned from the sixth view argument, not the
     * fifth.
     */
    @NonNull
    public final android.widget.ImageView rotateLoadingImage;
    /**
     * List view for tags; the caller must pass the RecyclerView that comes after the dropped
     * LinearLayout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagList;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView inviteLoveSvg;//邀请动画svg_invite_love，默认是com.opensource.svgaplayer.SVGAImageView
    @NonNull
    public final android.widget.TextView countDownTime;//倒计时文字tv_count_down_time，默认是android.widget.TextView类型
    /**
     * The TextViews that follow are passed in the order countDownTime, loadingTips, priceText,
     * priceBackground, providerName, so getting two of them in the wrong order mixes up their
     * texts without any error.
     */
    @NonNull
    public final android.widget.TextView loadingTips;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView priceBackground;
    @NonNull
    public final android.widget.TextView providerName;
    @NonNull
    public final android.widget.VideoView videoFace;

    // loadingView is accepted but not kept as a field
    public CallWaitingDayNightBinding(Object bindingComponent, View root, int localFieldCount,
                                                    ConstraintLayout layout, LoadingProgressView progress, FrameLayout flt, ImageView cancelView,
                                                    ImageView faceImage,ImageView rotateLoadingImage, LinearLayout loadingView,
                                                    RecyclerView tagList, SVGAImageView svgaImage, TextView countDownTime, TextView loadingTips,
                                                    TextView priceText, TextView priceBackground, TextView providerName, VideoView vv) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding first, because Java
        // requires the super call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        // The root field takes the ConstraintLayout argument, not the View given to super; the two
        // are separate parameters.
        this.root = layout;
        this.loadingProgress = progress;
        this.rotateWarp = flt;
        this.cancelCallImage = cancelView;
        this.faceImage = faceImage;
        this.rotateLoadingImage = rotateLoadingImage;
        this.tagList = tagList;
        this.inviteLoveSvg = svgaImage;
        this.countDownTime = countDownTime;
        this.loadingTips = loadingTips;
        this.priceText = priceText;
        this.priceBackground = priceBackground;
        this.providerName = providerName;
        // The VideoView is the last view argument, after all five TextViews.
        this.videoFace = vv;
    }
}
