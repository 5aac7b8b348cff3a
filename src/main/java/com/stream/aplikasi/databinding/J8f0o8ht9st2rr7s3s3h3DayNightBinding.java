/*
 * Holds eleven views of the layout as final fields: four images, three texts, three lists and one
 * frame. The concrete subclass supplies them at construction, and nothing reassigns them.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The own profile: face, flag, name, intro, tags, album and videos.
 */
public abstract class J8f0o8ht9st2rr7s3s3h3DayNightBinding extends ViewDataBinding {
  /**
   * Declared before firstImage, so the positional arguments start with this view.
   */
  @NonNull
  public final android.widget.ImageView thirdImage;

  @NonNull
  public final android.widget.ImageView fourthImage;

  @NonNull
  public final android.widget.ImageView firstImage;

  @NonNull
  public final android.widget.ImageView secondImage;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondList;

  /**
   * The only FrameLayout among the fields.
   */
  @NonNull
  public final android.widget.FrameLayout customView;

  /**
   * Field order differs from the numbering in the names; for example, firstList follows
   * customView, and the constructor parameters keep this same order.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView firstList;

  @NonNull
  public final android.widget.TextView thirdText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView thirdList;

  public J8f0o8ht9st2rr7s3s3h3DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView thirdImage,
      android.widget.ImageView fourthImage,
      android.widget.ImageView firstImage,
      android.widget.ImageView secondImage,
      android.widget.TextView secondText,
      android.widget.TextView firstText,
      androidx.recyclerview.widget.RecyclerView secondList,
      android.widget.FrameLayout customView,
      androidx.recyclerview.widget.RecyclerView firstList,
      android.widget.TextView thirdText,
      androidx.recyclerview.widget.RecyclerView thirdList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.firstText = firstText;
    this.secondList = secondList;
    this.customView = customView;
    this.firstList = firstList;
    this.thirdText = thirdText;
    this.thirdList = thirdList;
  }
}
