/*
 * Declares the typed views for a layout holding an included header binding, a message RecyclerView
 * and a SmartRefreshLayout, on top of ViewDataBinding. The constructor sends the component, root
 * and local field count to the base and stores the three views. Its parameter order (header, list,
 * refresh) must match what a subclass passes.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class U5u0f0om1ze0nz4e2k5r6DayNightBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final L6x7s6tn1bv4qi4r6n3p6DayNightBinding messageHeader;

    public U5u0f0om1ze0nz4e2k5r6DayNightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , L6x7s6tn1bv4qi4r6n3p6DayNightBinding messageHeader
        , RecyclerView messageList
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.messageHeader = messageHeader;
    }

}
