/*
 * Exposes a FrameLayout as a view binding's root by returning the public rootView field from
 * getRoot.
 */
package com.stream.aplikasi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Z8m6v5jd8rm7lq8n4n5j9DayNightBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
