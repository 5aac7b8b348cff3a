/*
 * Maps a FrameLayout root and four child views into a five-slot array, hands the four children to
 * the parent and has no variables or observed fields. The constructor attaches the binding to the
 * root and calls invalidateAll. Later, executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class U8c7z2ol3xc0ti9s6f7r4DayNightBindingImpl extends U8c7z2ol3xc0ti9s6f7r4DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to consecutive slots 1 through 4 in the order the parent constructor takes them,
        // and the root is slot 0.
        sViewsWithIds.put(R.id.provider_chat_container, 1);
        sViewsWithIds.put(R.id.provider_chat_region, 2);
        sViewsWithIds.put(R.id.provider_chat_more, 3);
        sViewsWithIds.put(R.id.provider_chat_gallery, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public U8c7z2ol3xc0ti9s6f7r4DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public U8c7z2ol3xc0ti9s6f7r4DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the view type expected at that slot. A type change in the layout makes
        // the matching cast throw a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping has placed it in slot 0.
        this.rootLayout.setTag(null);
        // Lets the binding be found later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a nonzero bit, so a rebind counts as pending until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules the pass that calls executeBindings.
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
        // No variables exist in this layout, so every id gets false back.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound to the four views, so clearing the flag is all this pass
            // does.
            mDirtyFlags = 0;
        }
    }
}
