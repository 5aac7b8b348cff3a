package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The provider card on top of a chat: region, age and a row of album pictures.
 */
public abstract class U8c7z2ol3xc0ti9s6f7r4DayNightBinding extends ViewDataBinding {
  /**
   * Set once from the constructor; the subclass fills it from slot 1.
   */
  @NonNull
  public final android.widget.LinearLayout containerLayout;

  /**
   * The subclass fills this from slot 2.
   */
  @NonNull
  public final android.widget.ImageView regionIcon;

  /**
   * The subclass fills this from slot 3.
   */
  @NonNull
  public final android.widget.TextView moreText;

  /**
   * The subclass fills this from slot 4, the list that shows the album pictures.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView galleryList;

  /**
   * Each view argument is stored as given, with no null check here. The subclass passes them in
   * the order the slots were numbered.
   */
  public U8c7z2ol3xc0ti9s6f7r4DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerLayout,
      android.widget.ImageView regionIcon,
      android.widget.TextView moreText,
      androidx.recyclerview.widget.RecyclerView galleryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.regionIcon = regionIcon;
    this.moreText = moreText;
    this.galleryList = galleryList;
  }
}
