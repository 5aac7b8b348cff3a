/*
 * Wraps a TextView as a view binding's root; getRoot returns the public rootView field, which
 * stays null until it is assigned.
 */
package com.stream.aplikasi.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Z2f8w1dc9hw3kc6v3w4o5DayNightBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
