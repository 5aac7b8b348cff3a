/*
 * Binds the chat input layout by lookup. The static bind finds nine child views by id in a fixed
 * order and returns an instance holding them along with the LinearLayout root, or throws a
 * NullPointerException naming the first id it cannot find. Screen code then reaches the buttons,
 * the text field and the container layouts through final fields, and the root through getRoot.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videochatu.vcs.R;

/**
 * The chat input: picture, gift, text, translate and send, and the panel below it.
 */
public final class N4y8n9ln0sy4wp2j3x5f1DayNightBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout inputLayout;

  @NonNull
  public final android.widget.ImageView imageButton;

  @NonNull
  public final android.widget.ImageView giftButton;

  @NonNull
  public final android.widget.EditText inputEditText;

  @NonNull
  public final android.widget.TextView translateButton;

  @NonNull
  public final android.widget.FrameLayout sendLayout;

  @NonNull
  public final android.widget.TextView sendButton;

  /**
   * Typed as a plain View, so any view type can carry the chat_vip_badge id without bind failing
   * on a cast.
   */
  @NonNull
  public final android.view.View vipBadge;

  @NonNull
  public final android.widget.FrameLayout panelLayout;

  /**
   * Parameters come in the order bind looks them up. sendLayout and panelLayout are both
   * FrameLayouts, so swapping those two compiles yet crosses the fields.
   */
  private N4y8n9ln0sy4wp2j3x5f1DayNightBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout inputLayout, @NonNull android.widget.ImageView imageButton, @NonNull android.widget.ImageView giftButton, @NonNull android.widget.EditText inputEditText, @NonNull android.widget.TextView translateButton, @NonNull android.widget.FrameLayout sendLayout, @NonNull android.widget.TextView sendButton, @NonNull android.view.View vipBadge, @NonNull android.widget.FrameLayout panelLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.imageButton = imageButton;
    this.giftButton = giftButton;
    this.inputEditText = inputEditText;
    this.translateButton = translateButton;
    this.sendLayout = sendLayout;
    this.sendButton = sendButton;
    this.vipBadge = vipBadge;
    this.panelLayout = panelLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N4y8n9ln0sy4wp2j3x5f1DayNightBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so the message below names exactly the view
    // that failed. For example, a layout without gift_btn passes the first two lookups and fails
    // with that id's name.
    int id;
    missingId: {
      id = R.id.llt_input_frame;
      android.widget.LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.picture_button;
      android.widget.ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      android.widget.ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      // Assigning to an EditText local casts the found view, so a plain TextView under this id
      // throws ClassCastException here rather than the NullPointerException below.
      android.widget.EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.translate_button;
      android.widget.TextView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      android.widget.FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      android.widget.TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.chat_vip_badge;
      android.view.View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.chat_panel_layout;
      android.widget.FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeed; the root must also be a LinearLayout or this
      // cast throws.
      return new N4y8n9ln0sy4wp2j3x5f1DayNightBinding((android.widget.LinearLayout) rootView, inputLayout, imageButton, giftButton, inputEditText, translateButton, sendLayout, sendButton, vipBadge, panelLayout);
    }
    // Only the first missing id is reported, since the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
