/*
 * Abstract data binding for a user profile screen. The screen has a media banner with an indicator
 * list, tag lists, texts for name, id, description and price, message and video areas, and top
 * back and more controls. The constructor takes twenty-two views and keeps seventeen in final
 * public fields; the other five are only parameters. UserProfileDayNightBindingImpl supplies each
 * view from its mapped array, by position.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class UserProfileDayNightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cltVideo;

  @NonNull
  public final FrameLayout fltPriceWrap;

  @NonNull
  public final ImageView ivLineStatus;

  @NonNull
  public final LinearLayout lltMessage;

  @NonNull
  public final Banner mediaBanner;

  @NonNull
  public final RecyclerView rvBannerIndicator;

  @NonNull
  public final RecyclerView rvPersonalTag;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvFocusOn;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonalLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView userTvTopBack;

  @NonNull
  public final TextView userTvTopMore;

  // Some of the passed views are not kept as fields.
  public UserProfileDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cltVideo, FrameLayout fltPriceWrap, ImageView ivLineStatus,
      ImageView ivMessage, SVGAImageView ivVideo, LinearLayout lltMessage, Banner mediaBanner,
      RecyclerView rvBannerIndicator, RecyclerView rvPersonalTag, RecyclerView rvTag,
      TextView tvDesc, TextView tvDescLabel, TextView tvFocusOn, TextView tvMessage,
      TextView tvNickname, TextView tvPersonalLabel, TextView tvPrice, TextView tvPriceBg,
      TextView tvUserId, TextView tvVideoLabel, TextView userTvTopBack, TextView userTvTopMore) {
    // Parameters arrive in alphabetical order of their names, not in field order. Twelve of them
    // are TextViews and three are RecyclerViews, so an argument shifted by one still compiles but
    // fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cltVideo = cltVideo;
    this.fltPriceWrap = fltPriceWrap;
    this.ivLineStatus = ivLineStatus;
    this.lltMessage = lltMessage;
    this.mediaBanner = mediaBanner;
    this.rvBannerIndicator = rvBannerIndicator;
    this.rvPersonalTag = rvPersonalTag;
    this.rvTag = rvTag;
    this.tvDesc = tvDesc;
    this.tvDescLabel = tvDescLabel;
    this.tvFocusOn = tvFocusOn;
    this.tvNickname = tvNickname;
    this.tvPersonalLabel = tvPersonalLabel;
    this.tvPrice = tvPrice;
    this.tvUserId = tvUserId;
    this.userTvTopBack = userTvTopBack;
    this.userTvTopMore = userTvTopMore;
  }
}
