/*
 * Looks up a fixed set of views by ID under a root ConstraintLayout and exposes some of them as
 * final fields. bind checks sixteen IDs in turn and stops at the first that is missing, throwing
 * an error with that ID's resource name. Only when every lookup succeeds does it call the
 * constructor, which accepts all the views but stores thirteen as fields. getRoot returns the root
 * that bind was given.
 */
package com.stream.aplikasi.databinding;

import widget.FaceAvatarView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.videochatu.vcs.R;

public final class Z0y7n6un5wm4wl4w6l5e9DayNightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView myCountryIcon;

  @NonNull
  public final FaceAvatarView myFaceIcon;

  @NonNull
  public final ImageView providersCountryIcon;

  @NonNull
  public final FaceAvatarView providersFaceIcon;

  @NonNull
  public final TextView providersNameView;

  @NonNull
  public final LinearLayout myCountryLayout;

  @NonNull
  public final LinearLayout providersCountryLayout;

  /**
   * Holds the same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView matchStateText;

  @NonNull
  public final TextView myCountryText;

  @NonNull
  public final TextView myNameText;

  @NonNull
  public final TextView providersCountryText;

  /**
   * The parameters must stay in the order bind passes them; some, such as connectingHeartView and
   * myInfoLayout, are accepted but not stored.
   */
  public Z0y7n6un5wm4wl4w6l5e9DayNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView connectingHeartView, @NonNull ImageView myCountryIcon,
      @NonNull FaceAvatarView myFaceIcon, @NonNull ImageView providersCountryIcon,
      @NonNull FaceAvatarView providersFaceIcon, @NonNull TextView providersNameView,
      @NonNull LinearLayout myCountryLayout, @NonNull LinearLayout myInfoLayout,
      @NonNull LinearLayout providersCountryLayout, @NonNull LinearLayout providersViewLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView matchStateText,
      @NonNull TextView myCountryText, @NonNull TextView myNameText,
      @NonNull TextView providersCountryText, @NonNull RelativeLayout myFaceView,
      @NonNull RelativeLayout providersFaceView) {
    this.rootView = rootView;
    this.myCountryIcon = myCountryIcon;
    this.myFaceIcon = myFaceIcon;
    this.providersCountryIcon = providersCountryIcon;
    this.providersFaceIcon = providersFaceIcon;
    this.providersNameView = providersNameView;
    this.myCountryLayout = myCountryLayout;
    this.providersCountryLayout = providersCountryLayout;
    this.contentLayout = contentLayout;
    this.matchStateText = matchStateText;
    this.myCountryText = myCountryText;
    this.myNameText = myNameText;
    this.providersCountryText = providersCountryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is also contentLayout.
    return rootView;
  }

  @NonNull
  public static Z0y7n6un5wm4wl4w6l5e9DayNightBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that after a break the code below the block can name it in
    // the error.
    int id;
    // Any break leaves this labeled block, skipping the remaining lookups and the return, and goes
    // straight to the throw.
    missingId: {
      id = R.id.iv_connecting_heart;
      // A null result means no view under rootView has this ID.
      SVGAImageView connectingHeartView = ViewBindings.findChildViewById(rootView, id);
      if (connectingHeartView == null) {
        break missingId;
      }

      id = R.id.iv_my_country;
      ImageView myCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCountryIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_face;
      FaceAvatarView myFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (myFaceIcon == null) {
        break missingId;
      }

      id = R.id.iv_providers_country;
      ImageView providersCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (providersCountryIcon == null) {
        break missingId;
      }

      id = R.id.iv_providers_face;
      FaceAvatarView providersFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (providersFaceIcon == null) {
        break missingId;
      }

      id = R.id.iv_providers_name;
      TextView providersNameView = ViewBindings.findChildViewById(rootView, id);
      if (providersNameView == null) {
        break missingId;
      }

      id = R.id.ll_my_country;
      LinearLayout myCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCountryLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_info_view;
      LinearLayout myInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_providers_country;
      LinearLayout providersCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (providersCountryLayout == null) {
        break missingId;
      }

      id = R.id.ll_providers_view;
      LinearLayout providersViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (providersViewLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.match_tv_state;
      TextView matchStateText = ViewBindings.findChildViewById(rootView, id);
      if (matchStateText == null) {
        break missingId;
      }

      id = R.id.tv_my_country;
      TextView myCountryText = ViewBindings.findChildViewById(rootView, id);
      if (myCountryText == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView myNameText = ViewBindings.findChildViewById(rootView, id);
      if (myNameText == null) {
        break missingId;
      }

      id = R.id.tv_providers_country;
      TextView providersCountryText = ViewBindings.findChildViewById(rootView, id);
      if (providersCountryText == null) {
        break missingId;
      }

      id = R.id.view_my_face;
      RelativeLayout myFaceView = ViewBindings.findChildViewById(rootView, id);
      if (myFaceView == null) {
        break missingId;
      }

      id = R.id.view_providers_face;
      RelativeLayout providersFaceView = ViewBindings.findChildViewById(rootView, id);
      if (providersFaceView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new Z0y7n6un5wm4wl4w6l5e9DayNightBinding((ConstraintLayout) rootView, connectingHeartView,
          myCountryIcon, myFaceIcon, providersCountryIcon, providersFaceIcon, providersNameView,
          myCountryLayout, myInfoLayout, providersCountryLayout, providersViewLayout,
          contentLayout, matchStateText, myCountryText, myNameText, providersCountryText,
          myFaceView, providersFaceView);
    }
    // Turns the failing numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_my_face is absent, the first two checks pass, id becomes R.id.iv_my_face,
    // and the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
