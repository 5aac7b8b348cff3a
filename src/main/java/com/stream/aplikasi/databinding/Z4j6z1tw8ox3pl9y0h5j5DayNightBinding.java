/*
 * Holds a layout's avatar view and one text view as final fields, set once when a subclass passes
 * in its mapped views. The constructor also takes a second text view, descText, which it does not
 * keep.
 */
package com.stream.aplikasi.databinding;

import widget.FaceAvatarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class Z4j6z1tw8ox3pl9y0h5j5DayNightBinding extends ViewDataBinding {
  @NonNull
  public final FaceAvatarView avatarIcon;

  @NonNull
  public final TextView personalText;

  public Z4j6z1tw8ox3pl9y0h5j5DayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaceAvatarView avatarIcon, TextView descText,
      TextView personalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.personalText = personalText;
  }
}
