/*
 * Holds the eight id-carrying views of the incoming-call layout for screen code: a VideoView and
 * an ImageView for the caller, a name, a tag list, and three text controls. The subclass passes
 * them to this constructor in slot order, and they stay fixed afterwards.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An incoming call: the caller video or face, name, tags, hang-up and answer.
 */
public abstract class CallInviteDayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout callLayout;

  /**
   * A plain VideoView; this binding never starts or stops playback on it.
   */
  @NonNull
  public final android.widget.VideoView videoFace;

  @NonNull
  public final android.widget.ImageView faceImage;

  @NonNull
  public final android.widget.TextView providerName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagList;

  @NonNull
  public final android.widget.TextView hangUpButton;

  @NonNull
  public final android.widget.TextView answerButton;

  /**
   * Filled from the view with id call_invite_accept, which is separate from answerButton, which
   * gets call_invite_answer.
   */
  @NonNull
  public final android.widget.TextView acceptSvg;

  public CallInviteDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout callLayout,
      android.widget.VideoView videoFace,
      android.widget.ImageView faceImage,
      android.widget.TextView providerName,
      androidx.recyclerview.widget.RecyclerView tagList,
      android.widget.TextView hangUpButton,
      android.widget.TextView answerButton,
      android.widget.TextView acceptSvg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLayout = callLayout;
    this.videoFace = videoFace;
    this.faceImage = faceImage;
    this.providerName = providerName;
    this.tagList = tagList;
    this.hangUpButton = hangUpButton;
    this.answerButton = answerButton;
    this.acceptSvg = acceptSvg;
  }
}
