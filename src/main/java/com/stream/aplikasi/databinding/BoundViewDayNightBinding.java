/*
 * Wraps an already inflated View as a ViewBinding whose root is that same view; bind null-checks
 * the view, and getRoot hands it back unchanged.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BoundViewDayNightBinding implements ViewBinding {
    @NonNull
    public final View rootView;//根布局root，默认是android.view.View类型

    public BoundViewDayNightBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BoundViewDayNightBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // any binding exists.
        Objects.requireNonNull(view, "rootView");

        return new BoundViewDayNightBinding(view);
    }
}
