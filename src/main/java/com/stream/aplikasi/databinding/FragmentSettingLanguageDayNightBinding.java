/*
 * Keeps a list view and the binding of an included layout as final fields, both set once by the
 * subclass from the inflated tree.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The app-language choice under a title bar with a confirm button.
 */
public abstract class FragmentSettingLanguageDayNightBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A whole child binding rather than a view. The subclass registers it, so it rebinds and follows
   * the lifecycle owner together with this one.
   */
  @NonNull
  public final com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding;

  public FragmentSettingLanguageDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
  }
}
