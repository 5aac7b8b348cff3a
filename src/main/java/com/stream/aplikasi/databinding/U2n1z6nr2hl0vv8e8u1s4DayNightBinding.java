/*
 * Exposes a FrameLayout as the ViewBinding root; getRoot returns the public rootLayout field,
 * which must be assigned before use.
 */
package com.stream.aplikasi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class U2n1z6nr2hl0vv8e8u1s4DayNightBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
