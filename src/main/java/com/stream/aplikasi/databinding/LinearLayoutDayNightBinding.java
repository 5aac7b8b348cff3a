/*
 * ViewBinding with a LinearLayout root held in a public, mutable field; getRoot returns that
 * field.
 */
package com.stream.aplikasi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutDayNightBinding implements ViewBinding {

    @NonNull
    public LinearLayout root;//根布局root，默认是android.widget.LinearLayout类型

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
