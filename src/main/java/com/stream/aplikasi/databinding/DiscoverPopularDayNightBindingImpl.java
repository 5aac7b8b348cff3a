/*
 * Concrete binding for the popular-discover layout. The short constructor has mapBindings fill a
 * four-slot array from the view tree. The long constructor casts the slots into the base fields,
 * binds any included sub-layouts and marks the binding dirty. executeBindings only clears the
 * dirty flags, so a rebind leaves every view property as inflated.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class DiscoverPopularDayNightBindingImpl extends DiscoverPopularDayNightBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 receives the view whose id is discover_popular_rv, and slot 0 holds the root,
        // which is passed on as refreshLayout.
        sViewsWithIds.put(R.id.discover_popular_rv, 3);
    }

    public DiscoverPopularDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array that mapBindings fills, so it must exceed the highest slot
        // used, here 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DiscoverPopularDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // bind the included layouts
        if (bindings[1] != null) {
            // Slots 1 and 2 are not listed in sViewsWithIds and may be null, so each is checked
            // before binding, because SimpleViewDayNightBinding.bind throws on a null view. The
            // returned bindings are not stored.
            SimpleViewDayNightBinding.bind((View) bindings[1]);
        }
        if (bindings[2] != null) {
            PopularIncludedDayNightBinding.bind((View) bindings[2]);
        }
        // Clears the root's tag once mapping has read it. setRootTag then records this binding on
        // the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so this replaces the all-ones initial flags with 0x2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flag is set under the lock before requestRebind, so the scheduled rebind sees
        // pending work.
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs, because only executeBindings sets
     * the flags to zero.
     */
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
        // Returns true only for variable id 7, and any other id returns false so the caller can
        // tell that the variable is unknown. A value of any other type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 7 is the id of the view model variable
        if (7 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayPViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: the base was given a local field count of 0, so no
        // observable is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x2
     * before the object is returned.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
