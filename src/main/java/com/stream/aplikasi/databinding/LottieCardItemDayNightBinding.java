/*
 * Abstract data binding that exposes fourteen views of a card layout: two nested frames, four
 * corner icons, a card with a content column, a Lottie animation, a RecyclerView and four text
 * views. A subclass locates each view and passes it to the constructor, which stores it in a final
 * public field for callers to use directly.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardItemDayNightBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout innerFrame;

  @NonNull
  public final FrameLayout outerFrame;

  @NonNull
  public final ImageView topLeftIcon;

  @NonNull
  public final ImageView topRightIcon;

  @NonNull
  public final ImageView bottomLeftIcon;

  @NonNull
  public final ImageView bottomRightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  /**
   * Parameter order differs from field declaration order: outerFrame and innerFrame come first and
   * the four TextViews come last. A subclass must pass the views in exactly this order, because
   * swapping two same-typed arguments, such as two of the four ImageViews or two of the four
   * TextViews, still compiles but fills the wrong fields.
   */
  public LottieCardItemDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout outerFrame, FrameLayout innerFrame, ImageView topLeftIcon,
      ImageView topRightIcon, ImageView bottomLeftIcon, ImageView bottomRightIcon,
      CardView cardView, LinearLayout contentLayout, LottieAnimationView lottieView,
      RecyclerView itemList, TextView countText, TextView titleText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerFrame = outerFrame;
    this.innerFrame = innerFrame;
    this.topLeftIcon = topLeftIcon;
    this.topRightIcon = topRightIcon;
    this.bottomLeftIcon = bottomLeftIcon;
    this.bottomRightIcon = bottomRightIcon;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.itemList = itemList;
    this.countText = countText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
