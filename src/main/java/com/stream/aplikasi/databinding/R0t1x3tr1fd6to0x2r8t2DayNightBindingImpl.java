/*
 * Binds a layout whose only mapped view is its FrameLayout root and which has no variables.
 * Construction maps the tree into a one-slot array, takes slot 0 as the root, stores the binding
 * on the root and then calls invalidateAll. From then on the dirty flag is the only state:
 * hasPendingBindings reports it and executeBindings zeroes it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class R0t1x3tr1fd6to0x2r8t2DayNightBindingImpl extends R0t1x3tr1fd6to0x2r8t2DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child ids are added, which is why mapBindings below is asked for a single slot.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public R0t1x3tr1fd6to0x2r8t2DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public R0t1x3tr1fd6to0x2r8t2DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 holds the root, so a root of any other type than FrameLayout throws here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single set bit. Either value is nonzero, so a
                // rebind stays pending until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Queues the rebind pass, whose only effect here is executeBindings clearing the flag.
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
        // The layout has no variables, so any id gets false back.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (a local field count of 0 went to super), so this never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
