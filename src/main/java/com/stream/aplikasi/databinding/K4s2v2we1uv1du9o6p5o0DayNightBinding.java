package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A page with no bound views of its own.
 */
public abstract class K4s2v2we1uv1du9o6p5o0DayNightBinding extends ViewDataBinding {
  public K4s2v2we1uv1du9o6p5o0DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
