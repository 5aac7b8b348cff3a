/*
 * Concrete binding that maps the refresh layout and the list by id and builds the included title
 * bar as a child binding. Construction registers the child, tags the root and marks the binding
 * dirty. Lifecycle owners are passed down to the child. executeBindings clears its own flags, then
 * flushes the child's pending bindings. One variable id is accepted and handed to an empty setter.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class W5z9x7fz0tx7uu9e3c7p7DayNightBindingImpl extends W5z9x7fz0tx7uu9e3c7p7DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sViewsWithIds = new android.util.SparseIntArray();
        // The root (index 0) holds one include, built from that layout and stored in bindings slot
        // 3, which is why the array is sized 4.
        sIncludes.setIncludes(0, new String[] {"v4b9c8ly1zn4sz0o5i3d5_day_night"}, new int[] {3}, new int[] {R.layout.v4b9c8ly1zn4sz0o5i3d5_day_night});
        sViewsWithIds.put(R.id.follow_refresh, 1);
        sViewsWithIds.put(R.id.follow_rlv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public W5z9x7fz0tx7uu9e3c7p7DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots hold the root, the refresh layout, the list and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public W5z9x7fz0tx7uu9e3c7p7DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of titleBar, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so lifecycle-aware observers in both follow
        // one owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        if (1 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The b3followVM variable (DayJViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding clears its own, since the
        // container drives the child.
        executeBindingsOn(titleBar);
    }
}
