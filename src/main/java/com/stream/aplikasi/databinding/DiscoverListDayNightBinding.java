/*
 * Holds a RecyclerView and the SmartRefreshLayout wrapping it for a second refreshable list
 * layout, keeping both as final fields over ViewDataBinding's state.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverListDayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverListRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass supplies both views from its mapped array; the other three arguments go unchanged
   * to ViewDataBinding.
   */
  public DiscoverListDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView discoverListRv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverListRv = discoverListRv;
    this.refreshLayout = refreshLayout;
  }
}
