package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The random match in progress: own face and queue place, the match card once matched, and the state line (the field names are the short ones the match screen uses).
 */
public abstract class D2p8j2bt2zk0kj5e2r9n2DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout DaaD0Da;

  @NonNull
  public final android.widget.ImageView DaaD0a0;

  @NonNull
  public final android.widget.LinearLayout DaaD0aD;

  @NonNull
  public final android.widget.ImageView DaaD0aa;

  @NonNull
  public final android.widget.TextView DaaD0a;

  @Nullable
  public final com.stream.aplikasi.databinding.MatchInfoDayNightBinding DaaD;

  @NonNull
  public final android.widget.TextView DaaDD0D;

  public D2p8j2bt2zk0kj5e2r9n2DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout DaaD0Da,
      android.widget.ImageView DaaD0a0,
      android.widget.LinearLayout DaaD0aD,
      android.widget.ImageView DaaD0aa,
      android.widget.TextView DaaD0a,
      com.stream.aplikasi.databinding.MatchInfoDayNightBinding DaaD,
      android.widget.TextView DaaDD0D) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DaaD0Da = DaaD0Da;
    this.DaaD0a0 = DaaD0a0;
    this.DaaD0aD = DaaD0aD;
    this.DaaD0aa = DaaD0aa;
    this.DaaD0a = DaaD0a;
    this.DaaD = DaaD;
    this.DaaDD0D = DaaDD0D;
  }
}
