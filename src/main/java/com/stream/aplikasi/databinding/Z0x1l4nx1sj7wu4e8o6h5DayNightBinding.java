/*
 * Holds four views of a layout as final fields, one of them the binding of an included layout
 * rather than a plain view. A subclass builds them from its mapped view array and passes the local
 * field count on to ViewDataBinding.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tabs.CalledTabView;

public abstract class Z0x1l4nx1sj7wu4e8o6h5DayNightBinding extends ViewDataBinding {
  @NonNull
  public final Z4j6z1tw8ox3pl9y0h5j5DayNightBinding itemInfoBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView callList;

  @NonNull
  public final CalledTabView tabCalled;

  public Z0x1l4nx1sj7wu4e8o6h5DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Z4j6z1tw8ox3pl9y0h5j5DayNightBinding itemInfoBinding,
      SmartRefreshLayout refreshLayout, RecyclerView callList, CalledTabView tabCalled) {
    // The superclass uses _localFieldCount to size its set of observed local fields, so a subclass
    // must pass the count it actually observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoBinding = itemInfoBinding;
    this.refreshLayout = refreshLayout;
    this.callList = callList;
    this.tabCalled = tabCalled;
  }
}
