/*
 * Holds the two views of a refreshable list layout, a RecyclerView and the SmartRefreshLayout
 * around it, as final fields on top of ViewDataBinding.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverLikeDayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverLikeRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views arrive already resolved from the subclass; the other three arguments go unchanged
   * to ViewDataBinding.
   */
  public DiscoverLikeDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView discoverLikeRv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverLikeRv = discoverLikeRv;
    this.refreshLayout = refreshLayout;
  }
}
