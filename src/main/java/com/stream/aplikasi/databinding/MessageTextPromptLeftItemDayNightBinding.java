/*
 * Wraps a root ConstraintLayout for ViewBinding; rootView is mutable and unset until assigned, and
 * getRoot returns it as is.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageTextPromptLeftItemDayNightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
