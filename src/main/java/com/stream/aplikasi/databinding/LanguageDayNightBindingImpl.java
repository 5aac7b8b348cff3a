/*
 * Concrete language-screen binding that maps three views and a LinearLayout root out of an
 * inflated layout. The three views go to the superclass constructor, and the root is kept here.
 * The static table maps view ids to slots in the array that mapBindings fills. mDirtyFlags,
 * guarded by the instance lock, tracks whether a rebind is pending, with the same invalidate,
 * execute and check sequence as the other generated bindings.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class LanguageDayNightBindingImpl extends LanguageDayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids fill slots 1 to 3, and slot 0 is the root; for example language_rlv goes to
        // slot 2 and is cast to RecyclerView.
        sViewsWithIds.put(R.id.lan_title, 1);
        sViewsWithIds.put(R.id.language_rlv, 2);
        sViewsWithIds.put(R.id.language_tv_save, 3);
    }
    /**
     * Slot 0 of the bindings array, cast to LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    public LanguageDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LanguageDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields. Slots 1, 2 and 3 are passed in that order
        // as TextView, RecyclerView and TextView, and a view of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty flag under the lock, and requestRebind schedules executeBindings
                // for later.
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
        // Only variable id 12 is taken, and it must be a DayUViewModel or the cast throws.
        // Other ids return false.
        if (12 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayUViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayUViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no rebind for field changes, since none are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings false; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
