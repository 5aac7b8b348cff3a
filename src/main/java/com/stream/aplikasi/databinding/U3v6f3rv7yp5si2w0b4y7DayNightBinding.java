/*
 * Exposes a ConstraintLayout as the ViewBinding root; getRoot returns the public rootLayout field,
 * which callers must assign before calling it.
 */
package com.stream.aplikasi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class U3v6f3rv7yp5si2w0b4y7DayNightBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
