/*
 * Binds a layout that nests one included layout's binding in itemInfoBinding and binds two more
 * included views without keeping their bindings. mapBindings fills an eight-slot array from tags
 * and the ID table, and the second constructor casts the slots to fields. The class forwards
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to the nested binding,
 * so the two stay in step. A change reported for local field 0 sets bit 0x1 of mDirtyFlags.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.videochatu.vcs.R;

import tabs.CalledTabView;

public class Z0x1l4nx1sj7wu4e8o6h5DayNightBindingImpl extends Z0x1l4nx1sj7wu4e8o6h5DayNightBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots, 0 to 7: setIncludes records that the container in slot 2 holds an include
        // whose binding goes into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"z4j6z1tw8ox3pl9y0h5j5_day_night"},
            new int[] {5},
            new int[] {R.layout.z4j6z1tw8ox3pl9y0h5j5_day_night});
        // Only slots 6 and 7 are found by ID; the other slots come from tags on the layout's
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_called, 6);
        sViewsWithIds.put(R.id.rv_called, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameContainer;

    public Z0x1l4nx1sj7wu4e8o6h5DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public Z0x1l4nx1sj7wu4e8o6h5DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which onFieldChange maps to the nested itemInfoBinding.
        super(bindingComponent, root, 1
            , (Z4j6z1tw8ox3pl9y0h5j5DayNightBinding) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (CalledTabView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 3 and 4 may be null, so each is bound only when mapBindings found a view; the
        // returned bindings are discarded.
        if (bindings[3] != null) {
            com.stream.aplikasi.databinding.B9w3d2cf3vs5xo3t2c2b4DayNightBinding.bind((android.view.View) bindings[3]);
        }
        if (bindings[4] != null) {
            com.stream.aplikasi.databinding.H8z8s3fo9tn8de2l8p5f3DayNightBinding.bind((android.view.View) bindings[4]);
        }
        this.frameContainer = (android.widget.FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        // Registering the nested binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(this.itemInfoBinding);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, while bit 0x1 is left for changes reported by
                // onChangeItemInfo.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so both are rebuilt in the next pass.
        itemInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the nested one is dirty.
        if (itemInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True only for id 20; any other id returns false.
        boolean variableSet = true;
        // data binding variable id of the view model
        if (20 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding, so both observe on one lifecycle.
        itemInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayTViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding; any other index falls through to false.
                return onChangeItemInfo((Z4j6z1tw8ox3pl9y0h5j5DayNightBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemInfo(Z4j6z1tw8ox3pl9y0h5j5DayNightBinding ItemInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested pass, so a change that arrives during it
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass.
        executeBindingsOn(itemInfoBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
