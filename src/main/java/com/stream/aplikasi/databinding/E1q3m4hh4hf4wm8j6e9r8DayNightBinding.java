/*
 * Declares the views a data-bound screen exposes: a header view, a refresh layout, a nested footer
 * binding and a RecyclerView list. A subclass finds these views and passes them in; the
 * constructor forwards component, root and field count to ViewDataBinding.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.UserCenterHeaderView;

public abstract class E1q3m4hh4hf4wm8j6e9r8DayNightBinding extends ViewDataBinding {
  @NonNull
  public final UserCenterHeaderView mineHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final W5t9e7bg8cn1cr6f1k1x6DayNightBinding footerBinding;

  @NonNull
  public final RecyclerView userList;

  public E1q3m4hh4hf4wm8j6e9r8DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserCenterHeaderView mineHeader, SmartRefreshLayout refreshLayout,
      W5t9e7bg8cn1cr6f1k1x6DayNightBinding footerBinding, RecyclerView userList) {
    // The base call must come first, and the field count sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mineHeader = mineHeader;
    this.refreshLayout = refreshLayout;
    this.footerBinding = footerBinding;
    this.userList = userList;
  }
}
