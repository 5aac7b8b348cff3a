/*
 * Binds the recommendation head of the called list by finding its face view and its text view
 * under a LinearLayout root, and fails fast if either is absent. bind checks the two ids in a
 * fixed order and builds the binding only when both are found; otherwise it reports the first
 * missing id by its resource name.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videochatu.vcs.R;

/**
 * The head of the called list: a recommended provider to call.
 */
public final class CalledRecommendDayNightBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final widget.FaceAvatarView ivFace;

  @NonNull
  public final android.widget.TextView viewRecommend;

  private CalledRecommendDayNightBinding(@NonNull android.widget.LinearLayout rootView, @NonNull widget.FaceAvatarView ivFace, @NonNull android.widget.TextView viewRecommend) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalledRecommendDayNightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the id that was not
      // found.
      id = R.id.iv_called_recommend_face;
      widget.FaceAvatarView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.view_called_recommend;
      android.widget.TextView viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new CalledRecommendDayNightBinding((android.widget.LinearLayout) rootView, ivFace, viewRecommend);
    }
    // Reached only through a break; getResourceName turns the missing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
