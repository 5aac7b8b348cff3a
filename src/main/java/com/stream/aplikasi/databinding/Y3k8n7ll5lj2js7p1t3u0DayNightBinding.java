/*
 * Declares four bound TextViews of a layout. The constructor only stores what
 * Y3k8n7ll5lj2js7p1t3u0DayNightBindingImpl hands it, in the order of its parameters.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding a visitor account to Facebook or Google, or skipping it.
 */
public abstract class Y3k8n7ll5lj2js7p1t3u0DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSkip;

  @NonNull
  public final android.widget.TextView bindTvAppName;

  @NonNull
  public final android.widget.TextView btnFacebook;

  @NonNull
  public final android.widget.TextView btnGoogle;

  /**
   * Argument order matters: the Impl passes slots 1 to 4 by position, so swapping parameters would
   * swap the views.
   */
  public Y3k8n7ll5lj2js7p1t3u0DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSkip,
      android.widget.TextView bindTvAppName,
      android.widget.TextView btnFacebook,
      android.widget.TextView btnGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.bindTvAppName = bindTvAppName;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
  }
}
