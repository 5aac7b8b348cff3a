/*
 * Holds the five views of a screen as final fields: a ViewPager2 for pages, a RecyclerView used as
 * a tab row, a loading frame, a button text and a loading icon.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The home screen: the tab pages above the tab bar, the match button and its loading veil.
 */
public abstract class V2i7v6ul8jx2rs1j4y3c9DayNightBinding extends ViewDataBinding {
  /**
   * Set once from the constructor. The subclass fills it from slot 1.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 contentPager;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabView;

  /**
   * Filled from slot 3. Separate from loadingIcon, which comes from slot 5.
   */
  @NonNull
  public final android.widget.FrameLayout loadingFrame;

  /**
   * Filled from slot 4. It is a TextView, so the parent constructor throws a ClassCastException if
   * the layout uses another view type there.
   */
  @NonNull
  public final android.widget.TextView matchButton;

  @NonNull
  public final android.widget.ImageView loadingIcon;

  /**
   * Stores each argument as given. Callers must pass the views in the order of the slots they were
   * mapped to, 1 through 5.
   */
  public V2i7v6ul8jx2rs1j4y3c9DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 contentPager,
      androidx.recyclerview.widget.RecyclerView tabView,
      android.widget.FrameLayout loadingFrame,
      android.widget.TextView matchButton,
      android.widget.ImageView loadingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPager = contentPager;
    this.tabView = tabView;
    this.loadingFrame = loadingFrame;
    this.matchButton = matchButton;
    this.loadingIcon = loadingIcon;
  }
}
