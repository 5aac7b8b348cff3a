/*
 * Holds the eight views of the random-match start page that carry ids, each typed as the layout
 * declares it, so screen code can reach them directly. The implementing subclass finds each view
 * by id and passes them all to this constructor in slot order. The constructor stores them once,
 * and the final fields never change after binding.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The random-match start page: own face, waiting count, match button and match cards over floating faces.
 */
public abstract class C7u7x8sq0pe8ih1z0d8j3DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout randomHeadFrame;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.LinearLayout matchLayout;

  @NonNull
  public final android.widget.ImageView selfHeadView;

  @NonNull
  public final android.widget.TextView matchTipsText;

  /**
   * Typed as a TextView, not an ImageView, and filled from the view with id iv_random_match; if
   * that view's type in the layout changes, the subclass cast throws.
   */
  @NonNull
  public final android.widget.TextView randomMatchIcon;

  @NonNull
  public final android.widget.LinearLayout matchCardLayout;

  @NonNull
  public final android.widget.TextView matchCardText;

  public C7u7x8sq0pe8ih1z0d8j3DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout randomHeadFrame,
      android.widget.ImageView backIcon,
      android.widget.LinearLayout matchLayout,
      android.widget.ImageView selfHeadView,
      android.widget.TextView matchTipsText,
      android.widget.TextView randomMatchIcon,
      android.widget.LinearLayout matchCardLayout,
      android.widget.TextView matchCardText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0 because the layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.randomHeadFrame = randomHeadFrame;
    this.backIcon = backIcon;
    this.matchLayout = matchLayout;
    this.selfHeadView = selfHeadView;
    this.matchTipsText = matchTipsText;
    this.randomMatchIcon = randomMatchIcon;
    this.matchCardLayout = matchCardLayout;
    this.matchCardText = matchCardText;
  }
}
