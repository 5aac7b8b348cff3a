/*
 * Exposes a ConstraintLayout as a view binding's root; getRoot returns the rootView field, which
 * is null until something sets it.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Z5w1y1yk5gj7io8b7y4t0DayNightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
