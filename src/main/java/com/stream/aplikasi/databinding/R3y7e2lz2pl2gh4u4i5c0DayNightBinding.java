package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A page with no bound views of its own.
 */
public abstract class R3y7e2lz2pl2gh4u4i5c0DayNightBinding extends ViewDataBinding {
  public R3y7e2lz2pl2gh4u4i5c0DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
