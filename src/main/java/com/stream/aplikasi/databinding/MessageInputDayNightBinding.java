/*
 * Binds a message input row by plain view lookup. bind searches the given root for each required
 * child by id, in a fixed order, and builds an immutable holder of the root and the eight children
 * it finds. The first lookup that returns null leaves the labelled block missingId, and the method
 * then throws a NullPointerException naming that id's resource. No dirty tracking or variables are
 * involved, and getRoot returns the root LinearLayout.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videochatu.vcs.R;

public final class MessageInputDayNightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final FrameLayout giftBtn;

  @NonNull
  public final LinearLayout lltInputFrame;

  @NonNull
  public final FrameLayout pictureButton;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final LinearLayout textInputLayoutLayout;

  @NonNull
  public final FrameLayout translateButton;

  @NonNull
  public final FrameLayout videoChatBtn;

  /**
   * textInputLayoutLayout receives the same object as rootView, since bind passes the cast root
   * for both.
   */
  public MessageInputDayNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSendMessage, @NonNull EditText editTextMessage,
      @NonNull FrameLayout giftBtn, @NonNull LinearLayout lltInputFrame,
      @NonNull FrameLayout pictureButton, @NonNull FrameLayout sendLayout,
      @NonNull LinearLayout textInputLayoutLayout, @NonNull FrameLayout translateButton,
      @NonNull FrameLayout videoChatBtn) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.editTextMessage = editTextMessage;
    this.giftBtn = giftBtn;
    this.lltInputFrame = lltInputFrame;
    this.pictureButton = pictureButton;
    this.sendLayout = sendLayout;
    this.textInputLayoutLayout = textInputLayoutLayout;
    this.translateButton = translateButton;
    this.videoChatBtn = videoChatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputDayNightBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.buttonSendMessage;
      // findChildViewById searches the root's descendants and returns null when the id is absent,
      // which triggers the break.
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      FrameLayout giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.llt_input_frame;
      LinearLayout lltInputFrame = ViewBindings.findChildViewById(rootView, id);
      if (lltInputFrame == null) {
        break missingId;
      }

      id = R.id.picture_button;
      FrameLayout pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this view, so it cannot be missing, but the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout textInputLayoutLayout = (LinearLayout) rootView;

      id = R.id.translate_button;
      FrameLayout translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.video_chat_btn;
      FrameLayout videoChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoChatBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new MessageInputDayNightBinding((LinearLayout) rootView, buttonSendMessage,
          editTextMessage, giftBtn, lltInputFrame, pictureButton, sendLayout,
          textInputLayoutLayout, translateButton, videoChatBtn);
    }
    // Control arrives here only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
