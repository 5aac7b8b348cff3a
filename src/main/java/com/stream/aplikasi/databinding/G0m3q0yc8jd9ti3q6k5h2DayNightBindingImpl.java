/*
 * Binds a list layout that carries no view-model data. The constructor pulls views from a
 * five-slot array, passes the refresh layout and list up, binds two nested layouts when present
 * and clears container tags. Rebind state lives in mDirtyFlags under the instance lock, set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class G0m3q0yc8jd9ti3q6k5h2DayNightBindingImpl extends G0m3q0yc8jd9ti3q6k5h2DayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, in slot 4; slots 0 to 3 come from mapBindings, with the
        // container read from slot 0 and the refresh layout from slot 1.
        sViewsWithIds.put(R.id.rv_discover_new_host, 4);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public G0m3q0yc8jd9ti3q6k5h2DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public G0m3q0yc8jd9ti3q6k5h2DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Slots 2 and 3 may be empty, so each nested bind runs only when its view was found.
        if (bindings[2] != null) {
            B9w3d2cf3vs5xo3t2c2b4DayNightBinding.bind((android.view.View) bindings[2]);
        }
        if (bindings[3] != null) {
            H8z8s3fo9tn8de2l8p5f3DayNightBinding.bind((android.view.View) bindings[3]);
        }
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with bit 0x2, so hasPendingBindings stays true until
                // executeBindings runs.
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
        // Id 24 is the only variable taken; any other id makes the call return false.
        if (24 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayVViewModel ViewModel) {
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
