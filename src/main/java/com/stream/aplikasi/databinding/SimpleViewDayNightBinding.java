/*
 * Binds a single view as its own root: bind checks for null and wraps the given view, and getRoot
 * returns that same view.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleViewDayNightBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SimpleViewDayNightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleViewDayNightBinding bind(@NonNull View rootView) {
    // Null input fails at once with a NullPointerException naming rootView, instead of producing a
    // binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleViewDayNightBinding(rootView);
  }
}
