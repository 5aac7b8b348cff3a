/*
 * Keeps only the root view of an inflated layout behind the ViewBinding interface.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * A pull-to-refresh header.
 */
public final class RefreshHeaderDayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private RefreshHeaderDayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderDayNightBinding bind(@NonNull View rootView) {
    // Wraps the view as given, with no id lookups, so binding one view twice creates two wrappers
    // around it.
    return new RefreshHeaderDayNightBinding((android.view.View) rootView);
  }
}
