/*
 * Holds the pull-to-refresh container and the grid list of a page as final fields. A subclass
 * constructor passes both in after mapping the layout.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The liked-providers grid with pull to refresh and load more.
 */
public abstract class R1r2r5hj8tr9ue6w5f8e2DayNightBinding extends ViewDataBinding {
  /**
   * Set once from the constructor. The subclass fills it from binding slot 1.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Also set once. The subclass fills it from slot 2, the list inside the refresh container.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public R1r2r5hj8tr9ue6w5f8e2DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
