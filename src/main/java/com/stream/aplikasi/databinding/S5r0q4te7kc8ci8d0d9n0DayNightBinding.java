/*
 * Declares the typed view fields for a layout with a Banner, a message RecyclerView and an
 * included header binding, on top of ViewDataBinding. The constructor passes the component, root
 * and local field count to the base and stores the three views. A subclass supplies them from its
 * mapped bindings.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class S5r0q4te7kc8ci8d0d9n0DayNightBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Banner messageBanner;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final L6x7s6tn1bv4qi4r6n3p6DayNightBinding messageHeader;

    public S5r0q4te7kc8ci8d0d9n0DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , L6x7s6tn1bv4qi4r6n3p6DayNightBinding messageHeader
        , Banner messageBanner
        , RecyclerView messageList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBanner = messageBanner;
        this.messageList = messageList;
        this.messageHeader = messageHeader;
    }

}
