/*
 * Binds a layout whose root LinearLayout holds one included header layout and a RecyclerView, on
 * top of the androidx ViewDataBinding base. The static tables tell mapBindings which slot of the
 * bindings array each view lands in. The constructor casts those slots into the parent's fields,
 * registers the header as a contained binding and marks everything dirty. Dirty state lives in
 * mDirtyFlags under the instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the header, so the two bindings stay in step.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class R6d2f3kk6ms6lx8u1s6u6DayNightBindingImpl extends R6d2f3kk6ms6lx8u1s6u6DayNightBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: slot 0 is the root, which owns the include, and the included header
        // goes in slot 1 from the named layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"v4b9c8ly1zn4sz0o5i3d5_day_night"},
            new int[] {1},
            new int[] {R.layout.v4b9c8ly1zn4sz0o5i3d5_day_night});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but is not an include, so it takes slot 2; this index must
        // match the cast in the three-argument constructor.
        sViewsWithIds.put(R.id.language_rlv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public R6d2f3kk6ms6lx8u1s6u6DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object array of size 3, filled
        // according to the static tables; the other constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public R6d2f3kk6ms6lx8u1s6u6DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields: the header binding, at local field id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header binding as contained by this one.
        setContainedBinding(this.includeHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); flag 0 is raised only by a header change in
                // onChangeIncludeHeader.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty flags, so it must be invalidated on its own.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's own flags are zero.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header, the one field counted in the constructor.
                return onChangeIncludeHeader((com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeHeader(com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding IncludeHeader, int fieldId) {
        // Only fieldId 0 sets flag 0 and reports a change; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header observes with the same owner as this binding.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the only work left is running the header's
            // own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
