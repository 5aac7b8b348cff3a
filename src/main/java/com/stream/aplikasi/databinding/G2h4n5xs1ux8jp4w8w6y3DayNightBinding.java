/*
 * Declares the views of a data-bound list screen with one included layout: a RecyclerView, a
 * refresh layout and the included layout's binding. The constructor forwards component, root and
 * field count to ViewDataBinding, then keeps each in a final field.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class G2h4n5xs1ux8jp4w8w6y3DayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fansList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding;

  public G2h4n5xs1ux8jp4w8w6y3DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fansList, SmartRefreshLayout refreshLayout,
      V4b9c8ly1zn4sz0o5i3d5DayNightBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansList = fansList;
    this.refreshLayout = refreshLayout;
    this.includedBinding = includedBinding;
  }
}
