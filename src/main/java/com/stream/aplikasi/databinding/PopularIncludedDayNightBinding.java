/*
 * Wraps an inflated view as a ViewBinding that holds nothing but the root, which getRoot hands
 * back unchanged.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * The head of the popular list.
 */
public final class PopularIncludedDayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private PopularIncludedDayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularIncludedDayNightBinding bind(@NonNull View rootView) {
    // No child lookups are made, so binding the same view twice gives two wrappers around one
    // view.
    return new PopularIncludedDayNightBinding((android.view.View) rootView);
  }
}
