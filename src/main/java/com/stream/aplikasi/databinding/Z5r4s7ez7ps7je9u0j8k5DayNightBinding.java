/*
 * Exposes a FrameLayout as a view binding's root; getRoot returns the public rootView field as it
 * stands.
 */
package com.stream.aplikasi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Z5r4s7ez7ps7je9u0j8k5DayNightBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
