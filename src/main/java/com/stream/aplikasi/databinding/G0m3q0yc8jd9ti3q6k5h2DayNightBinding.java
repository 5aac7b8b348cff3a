/*
 * Declares the two views a data-bound list screen exposes, a refresh layout and a RecyclerView;
 * the constructor forwards component, root and observed-field count to ViewDataBinding and keeps
 * both views in final fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class G0m3q0yc8jd9ti3q6k5h2DayNightBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  public G0m3q0yc8jd9ti3q6k5h2DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.list = list;
  }
}
