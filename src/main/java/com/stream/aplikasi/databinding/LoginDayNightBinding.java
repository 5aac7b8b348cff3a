/*
 * Holds the login layout's eleven views as final fields, so screen code reaches every login
 * button, its tip view and the agreement views without id lookups. The fields are set once in the
 * constructor, which LoginDayNightBindingImpl calls with the views it maps.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The login screen: one button per login way (shown as the server allows), a last-used tip over each, and the agreement check.
 */
public abstract class LoginDayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView facebookTip;

  @NonNull
  public final android.widget.TextView btnFacebook;

  @NonNull
  public final android.widget.TextView googleTip;

  @NonNull
  public final android.widget.TextView btnGoogle;

  @NonNull
  public final android.widget.TextView mobileTip;

  @NonNull
  public final android.widget.TextView btnMobile;

  @NonNull
  public final android.widget.TextView visitorTip;

  @NonNull
  public final android.widget.TextView btnVisitor;

  /**
   * The agreement check is the only ImageView; the other ten views, the buttons included, are
   * TextViews.
   */
  @NonNull
  public final android.widget.ImageView agreeCheck;

  @NonNull
  public final android.widget.TextView tvAgreement;

  /**
   * Argument order must match the slot order the subclass passes: product name first, then each
   * tip before its button, then the agreement check and text. Swapping two TextView parameters
   * compiles but crosses the fields.
   */
  public LoginDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvProductName,
      android.widget.TextView facebookTip,
      android.widget.TextView btnFacebook,
      android.widget.TextView googleTip,
      android.widget.TextView btnGoogle,
      android.widget.TextView mobileTip,
      android.widget.TextView btnMobile,
      android.widget.TextView visitorTip,
      android.widget.TextView btnVisitor,
      android.widget.ImageView agreeCheck,
      android.widget.TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductName = tvProductName;
    this.facebookTip = facebookTip;
    this.btnFacebook = btnFacebook;
    this.googleTip = googleTip;
    this.btnGoogle = btnGoogle;
    this.mobileTip = mobileTip;
    this.btnMobile = btnMobile;
    this.visitorTip = visitorTip;
    this.btnVisitor = btnVisitor;
    this.agreeCheck = agreeCheck;
    this.tvAgreement = tvAgreement;
  }
}
