/*
 * Builds the random-match start page binding from an inflated view tree and runs the data-binding
 * lifecycle with nothing to bind. mapBindings walks the tree once and fills a nine-slot array,
 * using sViewsWithIds to put each id's view at its index and the root at slot 0. The second
 * constructor casts each slot into the superclass fields. mDirtyFlags, guarded by
 * synchronized(this), is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class C7u7x8sq0pe8ih1z0d8j3DayNightBindingImpl extends C7u7x8sq0pe8ih1z0d8j3DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 8 must match the slots cast in the constructor; for example, match_tv_card
        // maps to 8, so bindings[8] becomes matchCardText.
        sViewsWithIds.put(R.id.fl_random_head_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.clt_un_match_view, 3);
        sViewsWithIds.put(R.id.my_self_head, 4);
        sViewsWithIds.put(R.id.match_tv_tips, 5);
        sViewsWithIds.put(R.id.iv_random_match, 6);
        sViewsWithIds.put(R.id.match_card_view, 7);
        sViewsWithIds.put(R.id.match_tv_card, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public C7u7x8sq0pe8ih1z0d8j3DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is slot 0 for the root plus the eight ids, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public C7u7x8sq0pe8ih1z0d8j3DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag, which mapBindings used to find slot 0; setRootTag then
        // records this binding on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a nonzero marker meaning that everything must rebind; the layout reads no
                // variable, so no other bit is ever set.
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
        // 17 is the numeric id of this layout's single variable. Any other id leaves the binding
        // untouched and returns false, so the caller knows the variable was not accepted. A
        // non-null value that is not a ViewModel makes the cast throw ClassCastException.
        if (17 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The matchIndexVM variable (DayAaViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so there is no change to react
        // to and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view is written, so
            // hasPendingBindings turns false after the first scheduled pass.
            mDirtyFlags = 0;
        }
    }
}
