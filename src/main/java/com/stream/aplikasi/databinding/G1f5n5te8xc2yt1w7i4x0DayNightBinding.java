/*
 * Holds the root FrameLayout of a view binding; getRoot returns rootView, null until something
 * assigns it.
 */
package com.stream.aplikasi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class G1f5n5te8xc2yt1w7i4x0DayNightBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
