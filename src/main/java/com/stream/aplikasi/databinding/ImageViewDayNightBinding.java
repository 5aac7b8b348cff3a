/*
 * ViewBinding whose root is a single ImageView in a public, mutable field; getRoot returns that
 * field.
 */
package com.stream.aplikasi.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewDayNightBinding implements ViewBinding {

    @NonNull
    public ImageView root;//根布局root，默认是android.widget.ImageView类型

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }
}
