/*
 * Binds the settings layout, which includes one other layout. mapBindings fills three slots: the
 * LinearLayout root, the setting_rlv list, and slot 2, which holds the included layout's binding
 * object rather than a view. Lifecycle, invalidate, pending and execute calls are each forwarded
 * to that nested binding, so the pair rebind and report together. The single accepted variable, id
 * 28, goes to setViewModel.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class M6p7q5sz4jz3et4f4i2u0DayNightBindingImpl extends M6p7q5sz4jz3et4f4i2u0DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sViewsWithIds = new android.util.SparseIntArray();
        // The include sits under slot 0, the root, and its binding goes to slot 2. That is why the
        // array size and the mapBindings count are both 3: root, one id, one include.
        sIncludes.setIncludes(0, new String[] {"v4b9c8ly1zn4sz0o5i3d5_day_night"}, new int[] {2}, new int[] {R.layout.v4b9c8ly1zn4sz0o5i3d5_day_night});
        sViewsWithIds.put(R.id.setting_rlv, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public M6p7q5sz4jz3et4f4i2u0DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public M6p7q5sz4jz3et4f4i2u0DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the included binding as contained in this one, so its rebinds are driven from this
        // binding's pass.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind of the settings page also
        // refreshes the included layout.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts, even when this binding's own
        // flags are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The settingVM variable (DayNViewModel); nothing in the layout reads it.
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
        // Runs the included layout's pending bindings in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(includedBinding);
    }
}
