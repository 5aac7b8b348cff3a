/*
 * Exposes the views of the called screen as final fields, so fragment code can use them without
 * lookups. FragmentCalledDayNightBindingImpl finds each view and hands it to the constructor, and
 * after that the references never change.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The called tab: the call-record tabs, a recommended provider, and the call records with pull to refresh.
 */
public abstract class FragmentCalledDayNightBinding extends ViewDataBinding {
  @NonNull
  public final tabs.CalledTabView tabCalled;

  /**
   * The only nullable view. The subclass wraps it with CalledRecommendDayNightBinding.bind only
   * when the inflated layout holds it, so read it with a null check.
   */
  @Nullable
  public final com.stream.aplikasi.databinding.CalledRecommendDayNightBinding itemInfoBinding;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView callList;

  public FragmentCalledDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      tabs.CalledTabView tabCalled,
      com.stream.aplikasi.databinding.CalledRecommendDayNightBinding itemInfoBinding,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView callList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabCalled = tabCalled;
    this.itemInfoBinding = itemInfoBinding;
    this.refreshLayout = refreshLayout;
    this.callList = callList;
  }
}
