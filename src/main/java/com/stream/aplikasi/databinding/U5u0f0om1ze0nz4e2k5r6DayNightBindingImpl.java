/*
 * Binds a LinearLayout root that contains an included layout, a refresh container and a list,
 * using a four-slot array. The included layout's binding lives in slot 3. It is registered as a
 * contained binding, given the same lifecycle owner and run from executeBindings, so the parent
 * drives the child's rebinds. One ViewModel variable is accepted under id 22 but not stored.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class U5u0f0om1ze0nz4e2k5r6DayNightBindingImpl extends U5u0f0om1ze0nz4e2k5r6DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the bindings array requested below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sViewsWithIds = new android.util.SparseIntArray();
        // Declares that the view in slot 0, the root, includes one layout whose binding goes into
        // slot 3. The name, index and layout arrays line up by position.
        sIncludes.setIncludes(0, new String[] {"l6x7s6tn1bv4qi4r6n3p6_day_night"}, new int[] {3}, new int[] {R.layout.l6x7s6tn1bv4qi4r6n3p6_day_night});
        // The refresh view maps to slot 1 and the list to slot 2, and the root keeps slot 0.
        sViewsWithIds.put(R.id.following_refresh, 1);
        sViewsWithIds.put(R.id.following_rlv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public U5u0f0om1ze0nz4e2k5r6DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root, the two mapped ids and the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public U5u0f0om1ze0nz4e2k5r6DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed in slot order 3, 2, 1, so changing the parent constructor's
        // parameter order requires reordering these casts.
        super(bindingComponent, root, 0
            , (com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the header binding as a child of this one. After this, its rebind requests are
        // handled through the parent, which must happen before invalidateAll below.
        setContainedBinding(this.messageHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the header observes lifecycle-aware data with the same owner as
        // the parent.
        messageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's flag is set. The header gets its pass when executeBindings
                // calls executeBindingsOn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This checks only this binding's own flag. The included header's pending state is
                // not consulted.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted. The cast throws for non-ViewModel values, while null passes.
        if (22 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            // Other ids return false, so callers can tell the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    // The msgFollowingVM variable (DayYViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0 given to super), so no change is observed here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so a rebind requested during the child's
            // pass is not erased.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass, since the header was registered
        // as a child in the constructor.
        executeBindingsOn(messageHeader);
    }
}
