/*
 * Wraps a CardView as a view binding: getRoot returns whatever CardView callers have assigned to
 * the public rootView field.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdListBannerDayNightBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
