/*
 * Binds the match card layout without data binding. The static bind walks the card's ids in a
 * fixed order and stops at the first one missing; otherwise it builds an instance holding the
 * LinearLayout root and twelve child views as final fields, and getRoot returns that root. Failure
 * is reported as a NullPointerException naming the missing id's resource name, so a layout change
 * that drops or renames any of these ids shows up the first time bind runs.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videochatu.vcs.R;

/**
 * The match card (its fields keep the short names the match screen uses): provider and own face, name, flag and region, and the match state.
 */
public final class MatchInfoDayNightBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView DaaDDD0;

  @NonNull
  public final android.widget.LinearLayout DaaDD0D;

  @NonNull
  public final android.widget.ImageView DaaD0aa;

  @NonNull
  public final android.widget.TextView DaaD;

  @NonNull
  public final android.widget.ImageView DaaD0aD;

  @NonNull
  public final android.widget.TextView DaaDDDa;

  @NonNull
  public final android.widget.ImageView DaaDD0a;

  @NonNull
  public final android.widget.LinearLayout DaaDD0;

  @NonNull
  public final android.widget.ImageView DaaD0a;

  @NonNull
  public final android.widget.TextView DaaDDDD;

  @NonNull
  public final android.widget.ImageView DaaD0a0;

  @NonNull
  public final android.widget.TextView DaaDDD;

  /**
   * Parameter order follows the lookups in bind, which passes the views in the order it finds
   * them. Swapping two parameters of the same type compiles but crosses the fields.
   */
  private MatchInfoDayNightBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView DaaDDD0, @NonNull android.widget.LinearLayout DaaDD0D, @NonNull android.widget.ImageView DaaD0aa, @NonNull android.widget.TextView DaaD, @NonNull android.widget.ImageView DaaD0aD, @NonNull android.widget.TextView DaaDDDa, @NonNull android.widget.ImageView DaaDD0a, @NonNull android.widget.LinearLayout DaaDD0, @NonNull android.widget.ImageView DaaD0a, @NonNull android.widget.TextView DaaDDDD, @NonNull android.widget.ImageView DaaD0a0, @NonNull android.widget.TextView DaaDDD) {
    this.rootView = rootView;
    this.DaaDDD0 = DaaDDD0;
    this.DaaDD0D = DaaDD0D;
    this.DaaD0aa = DaaD0aa;
    this.DaaD = DaaD;
    this.DaaD0aD = DaaD0aD;
    this.DaaDDDa = DaaDDDa;
    this.DaaDD0a = DaaDD0a;
    this.DaaDD0 = DaaDD0;
    this.DaaD0a = DaaD0a;
    this.DaaDDDD = DaaDDDD;
    this.DaaD0a0 = DaaD0a0;
    this.DaaDDD = DaaDDD;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the views below rootView for one id and assigns the result to a typed
   * local. A view of the wrong type therefore throws ClassCastException at that line rather than
   * the NullPointerException below.
   */
  @NonNull
  public static MatchInfoDayNightBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it still names the view
    // that was not found. For example, if iv_my_face is absent, the eight lookups before it
    // succeed and id holds iv_my_face.
    missingId: {
      id = R.id.match_tv_state;
      android.widget.TextView DaaDDD0 = ViewBindings.findChildViewById(rootView, id);
      if (DaaDDD0 == null) {
        break missingId;
      }

      id = R.id.ll_providers_view;
      android.widget.LinearLayout DaaDD0D = ViewBindings.findChildViewById(rootView, id);
      if (DaaDD0D == null) {
        break missingId;
      }

      id = R.id.iv_providers_face;
      android.widget.ImageView DaaD0aa = ViewBindings.findChildViewById(rootView, id);
      if (DaaD0aa == null) {
        break missingId;
      }

      id = R.id.iv_providers_name;
      android.widget.TextView DaaD = ViewBindings.findChildViewById(rootView, id);
      if (DaaD == null) {
        break missingId;
      }

      id = R.id.iv_providers_country;
      android.widget.ImageView DaaD0aD = ViewBindings.findChildViewById(rootView, id);
      if (DaaD0aD == null) {
        break missingId;
      }

      id = R.id.tv_providers_country;
      android.widget.TextView DaaDDDa = ViewBindings.findChildViewById(rootView, id);
      if (DaaDDDa == null) {
        break missingId;
      }

      id = R.id.iv_connecting_heart;
      android.widget.ImageView DaaDD0a = ViewBindings.findChildViewById(rootView, id);
      if (DaaDD0a == null) {
        break missingId;
      }

      id = R.id.ll_my_info_view;
      android.widget.LinearLayout DaaDD0 = ViewBindings.findChildViewById(rootView, id);
      if (DaaDD0 == null) {
        break missingId;
      }

      id = R.id.iv_my_face;
      android.widget.ImageView DaaD0a = ViewBindings.findChildViewById(rootView, id);
      if (DaaD0a == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      android.widget.TextView DaaDDDD = ViewBindings.findChildViewById(rootView, id);
      if (DaaDDDD == null) {
        break missingId;
      }

      id = R.id.iv_my_country;
      android.widget.ImageView DaaD0a0 = ViewBindings.findChildViewById(rootView, id);
      if (DaaD0a0 == null) {
        break missingId;
      }

      id = R.id.tv_my_country;
      android.widget.TextView DaaDDD = ViewBindings.findChildViewById(rootView, id);
      if (DaaDDD == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root itself must be a LinearLayout or
      // this cast throws.
      return new MatchInfoDayNightBinding((android.widget.LinearLayout) rootView, DaaDDD0, DaaDD0D, DaaD0aa, DaaD, DaaD0aD, DaaDDDa, DaaDD0a, DaaDD0, DaaD0a, DaaDDDD, DaaD0a0, DaaDDD);
    }
    // getResourceName turns the numeric id into its resource name for the message. Only the first
    // missing view is named, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
