/*
 * View binding for a LinearLayout root that holds one required TextView. bind finds that child by
 * id and builds the binding, or fails at once when the layout lacks it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videochatu.vcs.R;

/**
 * The foot of the me tab: the button that binds a visitor account.
 */
public final class W5t9e7bg8cn1cr6f1k1x6DayNightBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView loginButton;

  private W5t9e7bg8cn1cr6f1k1x6DayNightBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W5t9e7bg8cn1cr6f1k1x6DayNightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.user_mine_login;
      android.widget.TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout raises
      // ClassCastException here.
      return new W5t9e7bg8cn1cr6f1k1x6DayNightBinding((android.widget.LinearLayout) rootView, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
