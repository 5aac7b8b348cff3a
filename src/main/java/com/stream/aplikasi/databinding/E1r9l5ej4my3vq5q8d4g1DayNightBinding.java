/*
 * Wraps the root ConstraintLayout of a view binding; getRoot returns rootView, which stays null
 * until something assigns it.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class E1r9l5ej4my3vq5q8d4g1DayNightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
