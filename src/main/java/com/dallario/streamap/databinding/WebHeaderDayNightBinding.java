/*
 * Binds the web page's title bar layout. bind() finds the toolbar, back button and title under the
 * given root and keeps them together with the root as a FrameLayout. The first required view that
 * is not found ends the lookups, and the exception names its resource id.
 */
package com.dallario.streamap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallario.streamap.R;

/**
 * The web page's title bar: back button and title on a toolbar.
 */
public final class WebHeaderDayNightBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleText;

  private WebHeaderDayNightBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout toolbar, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebHeaderDayNightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the missing view's id and breaks out of this block to
    // the throw below. The method returns only when all three views are found.
    missingId: {
      id = R.id.web_toolbar;
      android.widget.LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_back;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.web_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WebHeaderDayNightBinding((android.widget.FrameLayout) rootView, toolbar, backButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
