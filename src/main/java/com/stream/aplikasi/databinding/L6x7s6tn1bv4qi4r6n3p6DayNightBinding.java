package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The head of the message lists: the entry to the personal (service) chat.
 */
public abstract class L6x7s6tn1bv4qi4r6n3p6DayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView personalView;

  public L6x7s6tn1bv4qi4r6n3p6DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView personalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalView = personalView;
  }
}
