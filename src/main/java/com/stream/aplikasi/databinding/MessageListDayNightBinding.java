/*
 * Holds a RecyclerView and a nested NetworkDayNightBinding for a list layout, storing both as
 * final fields after ViewDataBinding records the component, root and local field count.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageListDayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msgAllRv;

  @NonNull
  public final NetworkDayNightBinding vNetwork;

  public MessageListDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView msgAllRv,
      NetworkDayNightBinding vNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgAllRv = msgAllRv;
    this.vNetwork = vNetwork;
  }
}
