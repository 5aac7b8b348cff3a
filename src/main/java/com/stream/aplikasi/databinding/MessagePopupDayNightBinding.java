/*
 * Holds the ivAvatar, ivClose, tvHandler and tvTitle views of a popup layout as final fields on
 * top of ViewDataBinding.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessagePopupDayNightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the order the subclass passes them: avatar, close, wrap, handler, title.
   */
  public MessagePopupDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, ImageView ivClose, RelativeLayout rltMsgWrap,
      TextView tvHandler, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvHandler = tvHandler;
    this.tvTitle = tvTitle;
  }
}
