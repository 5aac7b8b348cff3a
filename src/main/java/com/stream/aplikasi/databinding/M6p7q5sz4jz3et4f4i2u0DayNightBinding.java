/*
 * Holds the settings RecyclerView and the binding of an included layout, both set once by the
 * constructor and reached as final fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The settings list under a title bar.
 */
public abstract class M6p7q5sz4jz3et4f4i2u0DayNightBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView settingList;

  /**
   * This is a nested binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding;

  public M6p7q5sz4jz3et4f4i2u0DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView settingList,
      com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingList = settingList;
    this.includedBinding = includedBinding;
  }
}
