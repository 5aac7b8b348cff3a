/*
 * Wraps an inflated view as a ViewBinding with no child references; getRoot returns that same
 * view.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * A load-more footer.
 */
public final class RefreshFooterDayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private RefreshFooterDayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterDayNightBinding bind(@NonNull View rootView) {
    // No lookups happen, so nothing here can fail for a missing id, and each call makes a new
    // wrapper.
    return new RefreshFooterDayNightBinding((android.view.View) rootView);
  }
}
