/*
 * Declares the typed view fields for a layout with back, more, name, recharge-guide and
 * risk-warning texts, a mask image, an empty view, online-status and content layouts, two SVGA
 * animation views, the message list and its container. It extends ViewDataBinding. The constructor
 * takes nineteen views in a fixed order, passes the component, root and local field count to the
 * base, and stores fifteen of them in fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import widget.EmptyView;

public abstract class T9l4y9ek4wr5ub7m6g7j0DayNightBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView backText;

    @NonNull
    public final ImageView rootMaskImage;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LinearLayout onlineStatusLayout;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView nameText;

    /**
     * Filled by the subclass from slot 4 through bind, or with null when that slot is empty.
     */
    @NonNull
    public final N4y8n9ln0sy4wp2j3x5f1DayNightBinding chatTextLayout;

    @NonNull
    public final TextView rechargeGuideText;

    @NonNull
    public final TextView riskWarningText;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final LinearLayout chatContentLayout;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final RecyclerView messageList;

    /**
     * Filled from the constructor parameter rechargeAreaLl.
     */
    @NonNull
    public final LinearLayout rechargeAreaLayout;

    @NonNull
    public final SVGAImageView videoCallSvga;

    /**
     * The parameter order is fixed, and the subclass casts each slot to match it. Reordering
     * parameters without updating those casts would put views in the wrong fields or fail at a
     * cast.
     */
    public T9l4y9ek4wr5ub7m6g7j0DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView backText
        , N4y8n9ln0sy4wp2j3x5f1DayNightBinding chatTextLayout
        , N0m5c6oh3xs7ke9g5s9i7DayNightBinding chatMarketLayout
        , TextView rechargeGuideText
        , TextView riskWarningText
        , ImageView rootMaskImage
        , EmptyView emptyView
        , LinearLayout chatContentContainer
        , LinearLayout onlineStatusLayout
        , SVGAImageView svgaImage
        , LinearLayout chatContentLayout
        , FrameLayout listContainer
        , RecyclerView messageList
        , TextView moreText
        , TextView nameText
        , LinearLayout rechargeAreaLl
        , FrameLayout teamNotifyBarPanel
        , TextView tvOnline
        , SVGAImageView videoCallSvga
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = backText;
        this.chatTextLayout = chatTextLayout;
        this.rechargeGuideText = rechargeGuideText;
        this.riskWarningText = riskWarningText;
        this.rootMaskImage = rootMaskImage;
        this.emptyView = emptyView;
        this.onlineStatusLayout = onlineStatusLayout;
        this.svgaImage = svgaImage;
        this.chatContentLayout = chatContentLayout;
        this.listContainer = listContainer;
        this.messageList = messageList;
        this.moreText = moreText;
        this.nameText = nameText;
        this.rechargeAreaLayout = rechargeAreaLl;
        this.videoCallSvga = videoCallSvga;
    }

}
