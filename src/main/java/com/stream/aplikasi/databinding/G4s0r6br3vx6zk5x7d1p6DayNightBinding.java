/*
 * Declares a data-bound layout with a RecyclerView list and a TextView kept as emptyView; the
 * constructor forwards component, root and observed-field count to ViewDataBinding before storing
 * both views in final fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class G4s0r6br3vx6zk5x7d1p6DayNightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyView;

  public G4s0r6br3vx6zk5x7d1p6DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, RecyclerView list, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyView = emptyView;
  }
}
