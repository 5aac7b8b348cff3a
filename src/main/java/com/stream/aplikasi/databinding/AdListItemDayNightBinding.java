/*
 * Wraps a LinearLayout as a view binding: getRoot returns whatever LinearLayout callers have
 * assigned to rootView.
 */
package com.stream.aplikasi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdListItemDayNightBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
