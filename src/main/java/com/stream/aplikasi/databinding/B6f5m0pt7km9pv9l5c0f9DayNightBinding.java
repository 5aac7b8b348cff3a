package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A provider's profile: media banner with thumbnails, name, state, follow, tags, and the message and video-call buttons.
 */
public abstract class B6f5m0pt7km9pv9l5c0f9DayNightBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner mediaBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bannerIndicatorList;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.view.View lineStatusIcon;

  @NonNull
  public final android.widget.TextView focusText;

  @NonNull
  public final android.widget.TextView userIdText;

  @NonNull
  public final android.widget.TextView descLabelText;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagList;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView personalTagList;

  @NonNull
  public final android.widget.TextView topBackText;

  @NonNull
  public final android.widget.TextView videoLabelText;

  @NonNull
  public final android.widget.LinearLayout messageLayout;

  @NonNull
  public final android.widget.FrameLayout videoLayout;

  @NonNull
  public final android.widget.FrameLayout priceWrap;

  @NonNull
  public final android.widget.TextView personalLabelText;

  public B6f5m0pt7km9pv9l5c0f9DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner mediaBanner,
      androidx.recyclerview.widget.RecyclerView bannerIndicatorList,
      android.widget.TextView messageText,
      android.view.View lineStatusIcon,
      android.widget.TextView focusText,
      android.widget.TextView userIdText,
      android.widget.TextView descLabelText,
      android.widget.TextView descText,
      androidx.recyclerview.widget.RecyclerView tagList,
      android.widget.TextView nicknameText,
      androidx.recyclerview.widget.RecyclerView personalTagList,
      android.widget.TextView topBackText,
      android.widget.TextView videoLabelText,
      android.widget.LinearLayout messageLayout,
      android.widget.FrameLayout videoLayout,
      android.widget.FrameLayout priceWrap,
      android.widget.TextView personalLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaBanner = mediaBanner;
    this.bannerIndicatorList = bannerIndicatorList;
    this.messageText = messageText;
    this.lineStatusIcon = lineStatusIcon;
    this.focusText = focusText;
    this.userIdText = userIdText;
    this.descLabelText = descLabelText;
    this.descText = descText;
    this.tagList = tagList;
    this.nicknameText = nicknameText;
    this.personalTagList = personalTagList;
    this.topBackText = topBackText;
    this.videoLabelText = videoLabelText;
    this.messageLayout = messageLayout;
    this.videoLayout = videoLayout;
    this.priceWrap = priceWrap;
    this.personalLabelText = personalLabelText;
  }
}
