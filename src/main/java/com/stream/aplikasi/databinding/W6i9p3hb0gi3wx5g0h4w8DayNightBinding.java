package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A page with no bound views of its own.
 */
public abstract class W6i9p3hb0gi3wx5g0h4w8DayNightBinding extends ViewDataBinding {
  public W6i9p3hb0gi3wx5g0h4w8DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
