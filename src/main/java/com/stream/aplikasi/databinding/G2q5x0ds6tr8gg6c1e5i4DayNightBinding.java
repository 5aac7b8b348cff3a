/*
 * Holds the root RelativeLayout of a view binding; getRoot returns rootView, null until something
 * assigns it.
 */
package com.stream.aplikasi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class G2q5x0ds6tr8gg6c1e5i4DayNightBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
