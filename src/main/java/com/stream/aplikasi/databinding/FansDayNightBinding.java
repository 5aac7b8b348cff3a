/*
 * Gives screen code the followers layout's refresh container, its list, and the binding of the
 * included layout, all of them final. The included binding is a ViewDataBinding of its own, which
 * the subclass links to this one so that lifecycle and rebinding pass down to it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The followers list under a title bar.
 */
public abstract class FansDayNightBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fansList;

  @NonNull
  public final com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding;

  public FansDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView fansList,
      com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.fansList = fansList;
    this.includedBinding = includedBinding;
  }
}
