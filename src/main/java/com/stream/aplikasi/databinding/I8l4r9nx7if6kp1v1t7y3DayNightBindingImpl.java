/*
 * Builds the call binding from its inflated tree. A thirteen-entry id table puts each named view
 * in slots 1 to 13, the root fills slot 0, and the constructor casts all fourteen slots into the
 * base fields in order. Unlike the sibling bindings, the root is stored by the base class, so this
 * class keeps no view field of its own. A pending bind is flagged at once, and executeBindings
 * only clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class I8l4r9nx7if6kp1v1t7y3DayNightBindingImpl extends I8l4r9nx7if6kp1v1t7y3DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the base constructor's parameter order, so changing one here means
        // changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flt_rotate_warp, 1);
        sViewsWithIds.put(R.id.iv_rotate_loading, 2);
        sViewsWithIds.put(R.id.cp_loading, 3);
        sViewsWithIds.put(R.id.tv_count_down_time, 4);
        sViewsWithIds.put(R.id.tv_loading_tips, 5);
        sViewsWithIds.put(R.id.svg_invite_love, 6);
        sViewsWithIds.put(R.id.iv_cancel_call, 7);
        sViewsWithIds.put(R.id.iv_face, 8);
        sViewsWithIds.put(R.id.tv_provider_name, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_price_bg, 11);
        sViewsWithIds.put(R.id.vv_video_face, 12);
        sViewsWithIds.put(R.id.rv_tag, 13);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public I8l4r9nx7if6kp1v1t7y3DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public I8l4r9nx7if6kp1v1t7y3DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, cast to ConstraintLayout and stored as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (widget.LoadingProgressView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.VideoView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Uses the inherited rootLayout, already set by the super call, to clear the tag that
        // mapBindings read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a nonzero flag, so a bind is pending from construction until the first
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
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
        // Only id 11 is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The inviteCallVM variable (DayIViewModel); nothing in the layout reads it.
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
