/*
 * Wraps a view as a ViewBinding that exposes only its root, with no child lookups.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * The load-more footer of the list screens.
 */
public final class H8z8s3fo9tn8de2l8p5f3DayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private H8z8s3fo9tn8de2l8p5f3DayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static H8z8s3fo9tn8de2l8p5f3DayNightBinding bind(@NonNull View rootView) {
    return new H8z8s3fo9tn8de2l8p5f3DayNightBinding((android.view.View) rootView);
  }
}
