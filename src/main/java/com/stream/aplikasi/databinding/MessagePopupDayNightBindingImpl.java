/*
 * Concrete binding for the popup layout with a FrameLayout root. Construction maps six slots, slot
 * 0 being the root and slots 1 to 5 views found by id, and passes five of them to the parent in
 * its parameter order. It then clears the root's tag, attaches itself to the root and marks itself
 * dirty. mDirtyFlags under synchronized(this) tracks whether a rebind is pending. setVariable
 * accepts only variable id 2, typed to a view model from another package.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class MessagePopupDayNightBindingImpl extends MessagePopupDayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow insertion order here, not the parent's parameter order: iv_avatar is
        // slot 5 but is passed first.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rlt_msg_wrap, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_handler, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MessagePopupDayNightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover index 0 for the root plus the five id slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessagePopupDayNightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parent parameter at the same position, so reordering
        // either list swaps views or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (2 == variableId) {
            setViewModel((com.dallario.streamap.day_base.DayBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallario.streamap.day_base.DayBaseViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
