/*
 * Holds the web page's views for its data binding. The Impl subclass passes the mapped views into
 * this constructor, which stores them as final public fields.
 */
package com.dallario.streamap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The web page: the title bar, the web view with its JS bridge and the loading/error view.
 */
public abstract class Z1h5x7my1qk5km9f2c4v6DayNightBinding extends ViewDataBinding {
  /**
   * Null when the inflated layout has no header view. The Impl only calls bind on that view when
   * mapBindings found it.
   */
  @Nullable
  public final com.dallario.streamap.databinding.WebHeaderDayNightBinding headerBinding;

  @NonNull
  public final android.widget.FrameLayout webContainer;

  @NonNull
  public final callback.JsWebHost webView;

  @NonNull
  public final widget.StatusView webLoadingView;

  public Z1h5x7my1qk5km9f2c4v6DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dallario.streamap.databinding.WebHeaderDayNightBinding headerBinding,
      android.widget.FrameLayout webContainer,
      callback.JsWebHost webView,
      widget.StatusView webLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.webContainer = webContainer;
    this.webView = webView;
    this.webLoadingView = webLoadingView;
  }
}
