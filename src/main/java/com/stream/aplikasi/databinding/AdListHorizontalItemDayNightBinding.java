/*
 * Holds a ConstraintLayout as a view binding root: callers assign rootView directly, and getRoot
 * returns that same reference.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdListHorizontalItemDayNightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
