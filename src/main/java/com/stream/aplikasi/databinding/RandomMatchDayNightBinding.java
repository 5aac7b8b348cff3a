/*
 * Abstract data binding for a random-match screen. Its constructor receives eleven views and keeps
 * eight of them in final public fields: the back button, the match card with its text, the tips
 * text, the head frame, the avatar and the layouts. RandomMatchDayNightBindingImpl supplies the
 * views from its mapped array, by position.
 */
package com.stream.aplikasi.databinding;

import widget.FaceAvatarView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class RandomMatchDayNightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRandomHeadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRandomMatch;

  @NonNull
  public final ConstraintLayout matchLayout;

  @NonNull
  public final LinearLayout matchCardView;

  @NonNull
  public final TextView matchTvCard;

  @NonNull
  public final TextView matchTvTips;

  @NonNull
  public final FaceAvatarView myselfHead;

  // Some of the passed views are not kept as fields.
  public RandomMatchDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout matchLayout, FrameLayout flRandomHeadView,
      ImageView ivBack, ImageView ivRandomMatch, ImageView ivRandomMatchIcon,
      SVGAImageView ivVideo, LinearLayout matchCardView, TextView matchTvCard, TextView matchTvTips,
      FaceAvatarView myselfHead, TextView tvMatchName) {
    // Assignments follow the constructor's parameter order, not the field order. ivBack and
    // ivRandomMatch are both ImageViews, so swapping those arguments would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.matchLayout = matchLayout;
    this.flRandomHeadView = flRandomHeadView;
    this.ivBack = ivBack;
    this.ivRandomMatch = ivRandomMatch;
    this.matchCardView = matchCardView;
    this.matchTvCard = matchTvCard;
    this.matchTvTips = matchTvTips;
    this.myselfHead = myselfHead;
  }
}
