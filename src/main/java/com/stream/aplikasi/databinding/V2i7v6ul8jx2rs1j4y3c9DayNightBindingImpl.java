/*
 * Maps a FrameLayout root and five child views into a six-slot array and hands the children to the
 * parent in slot order. One ViewModel variable is accepted under id 16, but setViewModel keeps
 * nothing from it. Afterwards, only the dirty flag changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class V2i7v6ul8jx2rs1j4y3c9DayNightBindingImpl extends V2i7v6ul8jx2rs1j4y3c9DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five ids take slots 1 to 5 in the order the parent constructor expects them, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.main_content_pager, 1);
        sViewsWithIds.put(R.id.main_tab_view, 2);
        sViewsWithIds.put(R.id.main_loading_frame, 3);
        sViewsWithIds.put(R.id.main_match_button, 4);
        sViewsWithIds.put(R.id.main_loading_icon, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public V2i7v6ul8jx2rs1j4y3c9DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public V2i7v6ul8jx2rs1j4y3c9DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each view's type in the layout. For example, slot 4 must be a
        // TextView, or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once the root sits in slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this nonzero value makes hasPendingBindings return true. It also
                // replaces the initial -1, because the constructor calls this method.
                mDirtyFlags = 0x2L;
        }
        // Queues a rebind that ends in executeBindings.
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
        // Only id 16 is accepted. A non-ViewModel value makes the cast throw, while null passes.
        if (16 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            // Any other id returns false, meaning this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    // The mainVM variable (DayCcViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 given to super), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound to the five views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
