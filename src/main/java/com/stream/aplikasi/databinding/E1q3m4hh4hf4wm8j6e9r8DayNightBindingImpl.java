/*
 * Binds one layout that carries no view-model data. The constructor reads its views from a
 * seven-slot array, hands header, refresh layout, footer binding and list up, and clears container
 * tags. Rebind state is a flag word under the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class E1q3m4hh4hf4wm8j6e9r8DayNightBindingImpl extends E1q3m4hh4hf4wm8j6e9r8DayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id land in slots 4 to 6; mapBindings fills the lower slots itself, so
        // these numbers must match the constructor's reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_mine_footer_view, 4);
        sViewsWithIds.put(R.id.mine_header_view, 5);
        sViewsWithIds.put(R.id.user_mine_rlv, 6);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public E1q3m4hh4hf4wm8j6e9r8DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public E1q3m4hh4hf4wm8j6e9r8DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the refresh layout, slot 5 the header and slot 6 the list; an empty slot 4
        // passes a null footer binding up.
        super(bindingComponent, root, 0
            , (adapter.UserCenterHeaderView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , bindings[4] != null ? W5t9e7bg8cn1cr6f1k1x6DayNightBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (bindings[3] != null) {
            B9w3d2cf3vs5xo3t2c2b4DayNightBinding.bind((android.view.View) bindings[3]);
        }
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Tagging the root lets later lookups on that view find this binding; invalidateAll then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, replacing any earlier bits rather than adding to them.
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
        // Returns true only for id 23; any other id returns false.
        if (23 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayEViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayEViewModel ViewModel) {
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
