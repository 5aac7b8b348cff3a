/*
 * Declares the binding fields for a layout with a refresh layout, a list and an included title
 * bar. The title bar is held as its own nested binding rather than as a view.
 * W5z9x7fz0tx7uu9e3c7p7DayNightBindingImpl passes all three into the constructor.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The following list under a title bar.
 */
public abstract class W5z9x7fz0tx7uu9e3c7p7DayNightBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This is the included title bar's binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding titleBar;

  public W5z9x7fz0tx7uu9e3c7p7DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
