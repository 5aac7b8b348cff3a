/*
 * Concrete binding for the refreshable list layout. Construction maps the root's views into a
 * four-slot array, hands the list and refresh container to the parent, binds the refresh header
 * and footer includes when their slots are filled, and marks the binding dirty. A single long,
 * mDirtyFlags, guarded by synchronized(this), records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it. setVariable accepts only
 * variable id 5.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class DiscoverLikeDayNightBindingImpl extends DiscoverLikeDayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 of the mapped array receives the view with id discover_like_rv; mapBindings fills
        // slots 0 to 2 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discover_like_rv, 3);
    }

    public DiscoverLikeDayNightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DiscoverLikeDayNightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Each include is bound only when its slot was filled, so an absent include is skipped
        // rather than passed as null to bind.
        if (bindings[1] != null) { com.stream.aplikasi.databinding.RefreshHeaderDayNightBinding.bind((android.view.View) bindings[1]); }
        if (bindings[2] != null) { com.stream.aplikasi.databinding.RefreshFooterDayNightBinding.bind((android.view.View) bindings[2]); }
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here; any nonzero value makes hasPendingBindings return
                // true until executeBindings resets it to 0.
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
        if (5 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayWViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayWViewModel ViewModel) {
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
