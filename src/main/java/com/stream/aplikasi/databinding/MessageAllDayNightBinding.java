/*
 * Holds three views, a LinearLayout, a MagicIndicator and a ViewPager2, as final fields over
 * ViewDataBinding's state; the subclass resolves them and passes them in.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MessageAllDayNightBinding extends ViewDataBinding {
  /**
   * llt is the layout's root view, passed by the subclass from slot 0.
   */
  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final MagicIndicator msgAllMagicIndicator;

  @NonNull
  public final ViewPager2 msgAllViewPager;

  public MessageAllDayNightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llt, MagicIndicator msgAllMagicIndicator,
      ViewPager2 msgAllViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llt = llt;
    this.msgAllMagicIndicator = msgAllMagicIndicator;
    this.msgAllViewPager = msgAllViewPager;
  }
}
