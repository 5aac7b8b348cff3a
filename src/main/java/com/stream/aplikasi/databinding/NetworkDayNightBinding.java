/*
 * Wraps an inflated view as a ViewBinding that keeps no child references, so callers can only get
 * the root back through getRoot.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * The network-error strip on top of a message list.
 */
public final class NetworkDayNightBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private NetworkDayNightBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDayNightBinding bind(@NonNull View rootView) {
    // No ids are looked up, so this cannot fail on a missing child, and each call returns a new
    // wrapper around the same view.
    return new NetworkDayNightBinding((android.view.View) rootView);
  }
}
