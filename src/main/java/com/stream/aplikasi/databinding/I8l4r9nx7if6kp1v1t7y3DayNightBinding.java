/*
 * Holds the fourteen views of the call layout as final fields, the root layout among them.
 * I8l4r9nx7if6kp1v1t7y3DayNightBindingImpl maps each one from the inflated tree by its slot and
 * passes all of them in.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The outgoing call: the provider video or face, name, price and tags, the waiting animation and countdown, and cancel.
 */
public abstract class I8l4r9nx7if6kp1v1t7y3DayNightBinding extends ViewDataBinding {
  /**
   * Unlike the other bindings here, the root view itself is a field in the base class, taken from
   * slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.FrameLayout rotateWarp;

  @NonNull
  public final android.widget.ImageView rotateLoadingImage;

  /**
   * A LoadingProgressView from the widget package, mapped from the id cp_loading.
   */
  @NonNull
  public final widget.LoadingProgressView loadingProgress;

  @NonNull
  public final android.widget.TextView countDownTime;

  @NonNull
  public final android.widget.TextView loadingTips;

  /**
   * An SVGA animation view, mapped from svg_invite_love.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView inviteLoveSvg;

  @NonNull
  public final android.widget.ImageView cancelCallImage;

  @NonNull
  public final android.widget.ImageView faceImage;

  @NonNull
  public final android.widget.TextView providerName;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView priceBackground;

  /**
   * A platform VideoView mapped from vv_video_face, separate from the still image in faceImage.
   */
  @NonNull
  public final android.widget.VideoView videoFace;

  /**
   * Mapped from rv_tag, the last slot, 13.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagList;

  public I8l4r9nx7if6kp1v1t7y3DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.FrameLayout rotateWarp,
      android.widget.ImageView rotateLoadingImage,
      widget.LoadingProgressView loadingProgress,
      android.widget.TextView countDownTime,
      android.widget.TextView loadingTips,
      com.opensource.svgaplayer.SVGAImageView inviteLoveSvg,
      android.widget.ImageView cancelCallImage,
      android.widget.ImageView faceImage,
      android.widget.TextView providerName,
      android.widget.TextView priceText,
      android.widget.TextView priceBackground,
      android.widget.VideoView videoFace,
      androidx.recyclerview.widget.RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rotateWarp = rotateWarp;
    this.rotateLoadingImage = rotateLoadingImage;
    this.loadingProgress = loadingProgress;
    this.countDownTime = countDownTime;
    this.loadingTips = loadingTips;
    this.inviteLoveSvg = inviteLoveSvg;
    this.cancelCallImage = cancelCallImage;
    this.faceImage = faceImage;
    this.providerName = providerName;
    this.priceText = priceText;
    this.priceBackground = priceBackground;
    this.videoFace = videoFace;
    this.tagList = tagList;
  }
}
