/*
 * ViewBinding with a FrameLayout root in a public, mutable field; getRoot returns that field.
 */
package com.stream.aplikasi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutDayNightBinding implements ViewBinding {

    @NonNull
    public FrameLayout root;//根布局root，默认是android.widget.FrameLayout类型

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
