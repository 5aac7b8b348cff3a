/*
 * ViewBinding with a plain View root in a public, mutable field; getRoot returns that field.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDayNightBinding implements ViewBinding {

    @NonNull
    public View root;//根布局root，默认是android.view.View类型

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
