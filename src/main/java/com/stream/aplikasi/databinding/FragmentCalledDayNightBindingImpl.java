/*
 * Turns an inflated called-screen view tree into a binding. The static table gives each view id a
 * slot, mapBindings fills a slot array from the tree, and the second constructor casts the slots
 * into the base fields. The dirty flag, guarded by the instance lock, records whether a bind is
 * pending; because the layout has no expressions, executeBindings just clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class FragmentCalledDayNightBindingImpl extends FragmentCalledDayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index; slot 0 is the root, so the four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_called, 1);
        sViewsWithIds.put(R.id.called_recommend, 2);
        sViewsWithIds.put(R.id.called_refresh, 3);
        sViewsWithIds.put(R.id.rv_called, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentCalledDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentCalledDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped as a CalledRecommendDayNightBinding only when mapBindings found it, so
        // a layout without that view leaves itemInfoBinding null instead of failing.
        super(bindingComponent, root, 0
            , (tabs.CalledTabView) bindings[1]
            , bindings[2] != null ? com.stream.aplikasi.databinding.CalledRecommendDayNightBinding.bind((View) bindings[2]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag that mapBindings read, and then setRootTag stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags nonzero, so hasPendingBindings is true until the first
        // executeBindings.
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
        // Accepts only id 20; any other id leaves state unchanged and returns false.
        if (20 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The messageCalledVM variable (DayTViewModel); nothing in the layout reads it.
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
    }
}
