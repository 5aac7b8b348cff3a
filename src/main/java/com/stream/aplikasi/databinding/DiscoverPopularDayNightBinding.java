/*
 * Abstract data binding for a layout with a RecyclerView and a SmartRefreshLayout. Subclasses
 * locate the two views and hand them to the constructor, which stores them as final public fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverPopularDayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views are stored only after the ViewDataBinding constructor returns. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  public DiscoverPopularDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}
