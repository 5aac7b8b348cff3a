/*
 * Holds the language screen's title, language list and save view as final fields, handed in by a
 * binding subclass.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The first-run language choice: a title, the languages and a save button.
 */
public abstract class LanguageDayNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lanTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView languageRlv;

  @NonNull
  public final android.widget.TextView languageTvSave;

  /**
   * Stores each view as given with no checks, so a null argument is kept as null.
   */
  public LanguageDayNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView lanTitle,
      androidx.recyclerview.widget.RecyclerView languageRlv,
      android.widget.TextView languageTvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lanTitle = lanTitle;
    this.languageRlv = languageRlv;
    this.languageTvSave = languageTvSave;
  }
}
