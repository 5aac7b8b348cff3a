/*
 * Exposes a LinearLayout root through ViewBinding's getRoot; rootView starts null and can be
 * reassigned.
 */
package com.stream.aplikasi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageTextUserItemDayNightBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
