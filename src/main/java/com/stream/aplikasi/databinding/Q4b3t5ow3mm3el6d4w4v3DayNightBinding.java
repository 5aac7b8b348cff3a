package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A page with no bound views of its own.
 */
public abstract class Q4b3t5ow3mm3el6d4w4v3DayNightBinding extends ViewDataBinding {
  public Q4b3t5ow3mm3el6d4w4v3DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
