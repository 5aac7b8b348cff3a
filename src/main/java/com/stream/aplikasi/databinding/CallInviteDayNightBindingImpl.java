/*
 * Builds the incoming-call binding from an inflated tree, with no bound expressions. mapBindings
 * fills a nine-slot array, placing the root at 0 and ids 1 to 8 by sViewsWithIds, and the second
 * constructor casts those slots into the superclass fields. mDirtyFlags, guarded by
 * synchronized(this), carries the pending-rebind state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class CallInviteDayNightBindingImpl extends CallInviteDayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must equal the slot cast in the constructor; for example, call_invite_video
        // at 2 lands in videoFace as a VideoView.
        sViewsWithIds.put(R.id.call_invite_layout, 1);
        sViewsWithIds.put(R.id.call_invite_video, 2);
        sViewsWithIds.put(R.id.call_invite_face, 3);
        sViewsWithIds.put(R.id.call_invite_name, 4);
        sViewsWithIds.put(R.id.call_invite_tags, 5);
        sViewsWithIds.put(R.id.call_invite_hang_up, 6);
        sViewsWithIds.put(R.id.call_invite_answer, 7);
        sViewsWithIds.put(R.id.call_invite_accept, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public CallInviteDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CallInviteDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass parameters; a type mismatch with the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that located slot 0, then setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero marker so that hasPendingBindings reports true until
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
        // 3 is the numeric id of this layout's variable. Other ids return false and change
        // nothing, and a non-null value that is not a ViewModel throws on the cast.
        if (3 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The beinviteCallVM variable (DayOViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flag, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
