/*
 * Wraps a layout root that has no child views with ids: bind keeps whatever view it is given, and
 * getRoot hands that same view back.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * The pull-to-refresh header of the list screens.
 */
public final class B9w3d2cf3vs5xo3t2c2b4DayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private B9w3d2cf3vs5xo3t2c2b4DayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static B9w3d2cf3vs5xo3t2c2b4DayNightBinding bind(@NonNull View rootView) {
    // No child lookup happens, so bind cannot fail on a missing id, and the cast to View changes
    // nothing.
    return new B9w3d2cf3vs5xo3t2c2b4DayNightBinding((android.view.View) rootView);
  }
}
