/*
 * Holds the fourteen id-carrying views of the post-call recommendation layout, each typed as the
 * layout declares it, so screen code reaches each one directly. The subclass fills every field
 * once through the constructor, and all of them are final. Several field names do not follow the
 * view ids: the subclass puts recommend_next into titleText, recommend_name into countText,
 * recommend_tags into itemList, and the two close views into bottomIcon and rightIcon.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The recommendation after a call: a provider card with name, tags, and skip and call buttons over an animation.
 */
public abstract class C8n4m2es8vf0fl8e1o7x7DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout outerFrame;

  /**
   * A Lottie view, so the Lottie library must be on the classpath both for inflating the layout
   * and for the cast in the subclass.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final android.widget.FrameLayout innerFrame;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.FrameLayout cardView;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.ImageView topIcon;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Receives the view with id recommend_tags; this binding sets no adapter or items on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView bottomIcon;

  @NonNull
  public final android.widget.TextView rightIcon;

  public C8n4m2es8vf0fl8e1o7x7DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout outerFrame,
      com.airbnb.lottie.LottieAnimationView lottieView,
      android.widget.FrameLayout innerFrame,
      android.widget.LinearLayout contentLayout,
      android.widget.TextView titleText,
      android.widget.FrameLayout cardView,
      android.widget.ImageView leftIcon,
      android.widget.ImageView topIcon,
      android.widget.TextView countText,
      android.widget.TextView subtitleText,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.TextView footerText,
      android.widget.TextView bottomIcon,
      android.widget.TextView rightIcon) {
    // _localFieldCount is forwarded as given; the subclass passes 0 because nothing here is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.outerFrame = outerFrame;
    this.lottieView = lottieView;
    this.innerFrame = innerFrame;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.topIcon = topIcon;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.bottomIcon = bottomIcon;
    this.rightIcon = rightIcon;
  }
}
