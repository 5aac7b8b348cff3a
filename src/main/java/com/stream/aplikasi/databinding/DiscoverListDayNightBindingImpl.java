/*
 * Concrete binding for the second refreshable list layout, with a LinearLayout root held in
 * mboundView0. Construction maps five slots, passes slot 4 as the list and slot 1 as the refresh
 * container, and binds the header and footer includes in slots 2 and 3 when they are present. It
 * then clears tags and marks the binding dirty. Rebinding is tracked by mDirtyFlags under
 * synchronized(this): invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 * setVariable accepts only variable id 6.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class DiscoverListDayNightBindingImpl extends DiscoverListDayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // discover_list_rv is looked up by id and lands in slot 4, the last of the five slots
        // sized in the constructor below.
        sViewsWithIds.put(R.id.discover_list_rv, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DiscoverListDayNightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DiscoverListDayNightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Slot 0 is the root LinearLayout; it is kept in its own field because the parent class
        // has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (bindings[2] != null) { com.stream.aplikasi.databinding.RefreshHeaderDayNightBinding.bind((android.view.View) bindings[2]); }
        if (bindings[3] != null) { com.stream.aplikasi.databinding.RefreshFooterDayNightBinding.bind((android.view.View) bindings[3]); }
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so a caller can tell that
        // the variable was not accepted.
        if (6 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayZViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayZViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
