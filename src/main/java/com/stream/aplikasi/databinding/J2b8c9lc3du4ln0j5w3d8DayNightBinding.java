/*
 * Holds the twenty-two named views of the layout as final fields.
 * J2b8c9lc3du4ln0j5w3d8DayNightBindingImpl maps them from slots 1 to 22 of the inflated tree in
 * parameter order, and keeps the root in its own field.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The call room: both videos, the timer, the provider head with follow, the room messages with input, gift and translate, and the leave-room veil.
 */
public abstract class J2b8c9lc3du4ln0j5w3d8DayNightBinding extends ViewDataBinding {
  /**
   * Mapped from big_video_view_container, slot 1.
   */
  @NonNull
  public final android.widget.RelativeLayout bigVideoContainer;

  /**
   * A Chronometer, mapped from call_record_times.
   */
  @NonNull
  public final android.widget.Chronometer callRecordTimer;

  /**
   * An EditText mapped from et_msg, slot 3.
   */
  @NonNull
  public final android.widget.EditText messageInput;

  @NonNull
  public final android.widget.TextView followText;

  /**
   * Mapped from gift_tv as an ImageView.
   */
  @NonNull
  public final android.widget.ImageView giftImage;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.ImageView leaveRoomEndImage;

  /**
   * The four LinearLayouts come from ll_msg_area_view, ll_msg_input_view, llt_leave_room and
   * llt_small_video_wrap, slots 8 to 11 in that order.
   */
  @NonNull
  public final android.widget.LinearLayout msgAreaLayout;

  @NonNull
  public final android.widget.LinearLayout msgInputLayout;

  @NonNull
  public final android.widget.LinearLayout leaveRoomLayout;

  @NonNull
  public final android.widget.LinearLayout smallVideoLayout;

  /**
   * A FadingRecyclerView from app.chat.ui, mapped from rv_room_msg, slot 12.
   */
  @NonNull
  public final app.chat.ui.FadingRecyclerView roomMsgList;

  /**
   * A TextView mapped from the id rv_tag, slot 13.
   */
  @NonNull
  public final android.widget.TextView tagText;

  /**
   * Mapped from small_video_view_container, slot 14.
   */
  @NonNull
  public final android.widget.FrameLayout smallVideoContainer;

  /**
   * One of two SVGA views: this one comes from svg_leave_room, slot 15, and svgaImage comes from
   * svga_image, slot 16.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView leaveRoomSvga;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaImage;

  /**
   * Mapped from translation_btn, slot 17.
   */
  @NonNull
  public final android.widget.ImageView translationButton;

  @NonNull
  public final android.widget.TextView leaveRoomText;

  /**
   * Mapped from tv_msg_send as an ImageView, slot 19.
   */
  @NonNull
  public final android.widget.ImageView sendImage;

  /**
   * Mapped from user_face_iv, slot 20, with userNickText from user_nick_tv at slot 21.
   */
  @NonNull
  public final android.widget.ImageView userFaceImage;

  @NonNull
  public final android.widget.TextView userNickText;

  /**
   * A plain View, mapped from view_keyboard, the last slot, 22.
   */
  @NonNull
  public final android.view.View keyboardView;

  public J2b8c9lc3du4ln0j5w3d8DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout bigVideoContainer,
      android.widget.Chronometer callRecordTimer,
      android.widget.EditText messageInput,
      android.widget.TextView followText,
      android.widget.ImageView giftImage,
      android.widget.ImageView closeImage,
      android.widget.ImageView leaveRoomEndImage,
      android.widget.LinearLayout msgAreaLayout,
      android.widget.LinearLayout msgInputLayout,
      android.widget.LinearLayout leaveRoomLayout,
      android.widget.LinearLayout smallVideoLayout,
      app.chat.ui.FadingRecyclerView roomMsgList,
      android.widget.TextView tagText,
      android.widget.FrameLayout smallVideoContainer,
      com.opensource.svgaplayer.SVGAImageView leaveRoomSvga,
      com.opensource.svgaplayer.SVGAImageView svgaImage,
      android.widget.ImageView translationButton,
      android.widget.TextView leaveRoomText,
      android.widget.ImageView sendImage,
      android.widget.ImageView userFaceImage,
      android.widget.TextView userNickText,
      android.view.View keyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideoContainer = bigVideoContainer;
    this.callRecordTimer = callRecordTimer;
    this.messageInput = messageInput;
    this.followText = followText;
    this.giftImage = giftImage;
    this.closeImage = closeImage;
    this.leaveRoomEndImage = leaveRoomEndImage;
    this.msgAreaLayout = msgAreaLayout;
    this.msgInputLayout = msgInputLayout;
    this.leaveRoomLayout = leaveRoomLayout;
    this.smallVideoLayout = smallVideoLayout;
    this.roomMsgList = roomMsgList;
    this.tagText = tagText;
    this.smallVideoContainer = smallVideoContainer;
    this.leaveRoomSvga = leaveRoomSvga;
    this.svgaImage = svgaImage;
    this.translationButton = translationButton;
    this.leaveRoomText = leaveRoomText;
    this.sendImage = sendImage;
    this.userFaceImage = userFaceImage;
    this.userNickText = userNickText;
    this.keyboardView = keyboardView;
  }
}
