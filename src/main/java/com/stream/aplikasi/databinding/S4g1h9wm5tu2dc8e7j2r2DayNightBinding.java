/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot returns the public rootLayout field,
 * which callers must assign first.
 */
package com.stream.aplikasi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class S4g1h9wm5tu2dc8e7j2r2DayNightBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
