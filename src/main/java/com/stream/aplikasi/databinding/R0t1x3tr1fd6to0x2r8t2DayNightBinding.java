package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A page with no bound views of its own.
 */
public abstract class R0t1x3tr1fd6to0x2r8t2DayNightBinding extends ViewDataBinding {
  public R0t1x3tr1fd6to0x2r8t2DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
