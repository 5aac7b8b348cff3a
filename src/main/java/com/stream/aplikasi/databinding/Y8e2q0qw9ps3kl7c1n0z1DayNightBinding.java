/*
 * Declares the bound views of a page: a tab indicator, a ViewPager2, a filter button with its
 * icon, a floating FrameLayout, a status view, and several image and text views. The constructor
 * only stores the views it receives. It assigns the same FrameLayout to both rootLayout and root,
 * so either name reaches one view.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The discover tab: the tab indicator with the filter button, the pages, and the floating head.
 */
public abstract class Y8e2q0qw9ps3kl7c1n0z1DayNightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout floatingButton;

  @NonNull
  public final FrameLayout rootLayout;

  // The root again, under the name the discover tab reads it by.
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView dictValueImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView dictKeyText;

  @NonNull
  public final ImageView speedHeadImage;

  /**
   * There is no separate parameter for root, so it cannot differ from rootLayout.
   */
  public Y8e2q0qw9ps3kl7c1n0z1DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout filterButton, MagicIndicator magicIndicator,
      ViewPager2 viewPager, FrameLayout floatingButton, FrameLayout rootLayout,
      ImageView filterIcon, ImageView dictValueImage, View statusView, TextView dictKeyText,
      ImageView speedHeadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.floatingButton = floatingButton;
    this.rootLayout = rootLayout;
    this.root = rootLayout;
    this.filterIcon = filterIcon;
    this.dictValueImage = dictValueImage;
    this.statusView = statusView;
    this.dictKeyText = dictKeyText;
    this.speedHeadImage = speedHeadImage;
  }
}
