/*
 * Holds a language list and the nested binding of an included title bar, both passed in by a
 * subclass constructor and kept as final fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The language list under the included title bar.
 */
public abstract class R6d2f3kk6ms6lx8u1s6u6DayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageRlv;

  /**
   * The title bar's views are reached through this nested binding, for example
   * includeHeader.backButton.
   */
  @NonNull
  public final V4b9c8ly1zn4sz0o5i3d5DayNightBinding includeHeader;

  public R6d2f3kk6ms6lx8u1s6u6DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView languageRlv, V4b9c8ly1zn4sz0o5i3d5DayNightBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRlv = languageRlv;
    this.includeHeader = includeHeader;
  }
}
