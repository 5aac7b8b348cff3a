/*
 * Holds the root LinearLayout for a view binding; getRoot hands back rootView as is, so it must be
 * assigned before that call.
 */
package com.stream.aplikasi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DayNightComStreamAplikasiNightYsnzdbb27ActivityFwedok10Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
