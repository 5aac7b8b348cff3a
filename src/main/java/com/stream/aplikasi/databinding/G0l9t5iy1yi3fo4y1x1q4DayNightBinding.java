/*
 * Holds the root View of a view binding; getRoot returns rootView, null until something assigns
 * it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class G0l9t5iy1yi3fo4y1x1q4DayNightBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
