/*
 * Declares the two bound views of a layout, an ImageView and a TextView.
 * Y1w1f1mr8uu6zo6c9y2d6DayNightBindingImpl looks them up and passes them to this constructor,
 * which only stores them.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The splash screen: the app logo and name, centered.
 */
public abstract class Y1w1f1mr8uu6zo6c9y2d6DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView appLogo;

  @NonNull
  public final android.widget.TextView appName;

  public Y1w1f1mr8uu6zo6c9y2d6DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView appLogo,
      android.widget.TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.appName = appName;
  }
}
