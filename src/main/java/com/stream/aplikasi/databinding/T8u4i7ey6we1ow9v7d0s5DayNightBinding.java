/*
 * Base binding for a layout with two TextViews; the constructor forwards the component, root and
 * local field count to ViewDataBinding.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class T8u4i7ey6we1ow9v7d0s5DayNightBinding extends ViewDataBinding {

    public T8u4i7ey6we1ow9v7d0s5DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView languageTv
        , android.widget.TextView selectLanguageTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
