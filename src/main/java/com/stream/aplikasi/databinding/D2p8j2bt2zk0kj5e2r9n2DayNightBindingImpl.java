/*
 * Builds the in-progress random-match binding from an inflated tree. mapBindings fills an
 * eight-slot array, with the root at 0, and the constructor casts slots 1 to 7 into the superclass
 * fields. Slot 6 holds the root view of the match card rather than a binding, so the constructor
 * wraps it with MatchInfoDayNightBinding.bind, or passes null when the slot is empty. mDirtyFlags,
 * guarded by synchronized(this), is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class D2p8j2bt2zk0kj5e2r9n2DayNightBindingImpl extends D2p8j2bt2zk0kj5e2r9n2DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_random_head_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.match_matching_layout, 3);
        sViewsWithIds.put(R.id.my_self_head, 4);
        sViewsWithIds.put(R.id.match_tv_index, 5);
        // match_info_card at 6 is listed as a plain id, not in sIncludes, so the card gets its own
        // binding only when the constructor calls bind on that view.
        sViewsWithIds.put(R.id.match_info_card, 6);
        sViewsWithIds.put(R.id.match_tv_status, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public D2p8j2bt2zk0kj5e2r9n2DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven ids, one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public D2p8j2bt2zk0kj5e2r9n2DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , bindings[6] != null ? com.stream.aplikasi.databinding.MatchInfoDayNightBinding.bind((View) bindings[6]) : null
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that located slot 0; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero marker meaning a rebind is pending; hasPendingBindings stays true
                // until executeBindings clears it.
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
        // 18 is the numeric id of this layout's variable. Any other id returns false and changes
        // nothing, and a non-ViewModel value throws on the cast.
        if (18 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The matchRandomVM variable (DayBViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; neither the views nor the match card binding are written.
            mDirtyFlags = 0;
        }
    }
}
