/*
 * ViewBinding whose root is a ConstraintLayout held in a public, non-final field; getRoot returns
 * whatever was last assigned to it.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintContainerDayNightBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;//根布局root，默认是androidx.constraintlayout.widget.ConstraintLayout类型

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
