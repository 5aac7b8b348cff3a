/*
 * Maps a FrameLayout root and two child views into a three-slot array and hands the refresh
 * container and the list to the parent. It accepts one variable, a ViewModel under id 5, but
 * stores nothing from it. After that, only the dirty flag changes: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class R1r2r5hj8tr9ue6w5f8e2DayNightBindingImpl extends R1r2r5hj8tr9ue6w5f8e2DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view id to its slot in the bindings array. Here the refresh view goes to slot 1
        // and the list to slot 2, and the root always takes slot 0.
        sViewsWithIds.put(R.id.like_refresh, 1);
        sViewsWithIds.put(R.id.discover_like_rv, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public R1r2r5hj8tr9ue6w5f8e2DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public R1r2r5hj8tr9ue6w5f8e2DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from the static map. If the layout changes a view's
        // type, the matching cast throws a ClassCastException.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag now that it sits in slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this nonzero value makes hasPendingBindings return true until
                // executeBindings runs. It also replaces the initial -1, because the constructor
                // calls this method.
                mDirtyFlags = 0x2L;
        }
        // Schedules the pass that ends in executeBindings.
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
        // Only id 5 is accepted. The cast throws for a value that is not a ViewModel, while null
        // passes through.
        if (5 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    // The discoverLikeVM variable (DayWViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 given to super), so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
