/*
 * Wraps a layout root that has no child views to look up: bind does no checks and stores the view
 * as given, and getRoot returns it as a plain View.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * The market strip above the chat input.
 */
public final class N0m5c6oh3xs7ke9g5s9i7DayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private N0m5c6oh3xs7ke9g5s9i7DayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static N0m5c6oh3xs7ke9g5s9i7DayNightBinding bind(@NonNull View rootView) {
    return new N0m5c6oh3xs7ke9g5s9i7DayNightBinding((android.view.View) rootView);
  }
}
