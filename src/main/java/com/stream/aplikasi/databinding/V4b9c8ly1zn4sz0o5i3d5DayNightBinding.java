package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The title bar the list screens include: back button, title and a confirm button.
 */
public abstract class V4b9c8ly1zn4sz0o5i3d5DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView confirmButton;

  // The back button and title again, under the names the settings and followers screens use.
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleView;

  public V4b9c8ly1zn4sz0o5i3d5DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.TextView titleText,
      android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.back = backButton;
    this.title = titleText;
    this.titleView = titleText;
  }
}
