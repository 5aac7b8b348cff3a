/*
 * Exposes a FrameLayout as a view binding's root through getRoot, which returns the rootView
 * field, null until assigned.
 */
package com.stream.aplikasi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Z2n7n3eh5gz1mh7c6w5r4DayNightBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
