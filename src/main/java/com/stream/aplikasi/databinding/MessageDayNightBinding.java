/*
 * Holds the messages layout's banner, its RecyclerView and the binding of its included header
 * layout, set once by the constructor and exposed as final fields.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The messages tab: the personal-chat entry, a banner and the recent chats.
 */
public abstract class MessageDayNightBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner messageBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  /**
   * This is a nested L6x7s6tn1bv4qi4r6n3p6DayNightBinding rather than a view; its personalView
   * field is reached through it.
   */
  @NonNull
  public final com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding messageHeader;

  public MessageDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner messageBanner,
      androidx.recyclerview.widget.RecyclerView messageList,
      com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding messageHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBanner = messageBanner;
    this.messageList = messageList;
    this.messageHeader = messageHeader;
  }
}
