/*
 * Concrete call-waiting binding that finds its views in an inflated layout and passes them to the
 * superclass constructor. The static table maps each view id to a slot in the array that
 * mapBindings fills. The two-argument constructor builds that array, and the three-argument one
 * casts each slot to its view type. mDirtyFlags, guarded by the instance lock, records whether a
 * rebind is pending: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. No observable fields are tracked.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class CallWaitingDayNightBindingImpl extends CallWaitingDayNightBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id below names a slot in the bindings array, 1 to 14, while slot 0 holds the layout
        // root; for example iv_face goes to slot 2, which the constructor casts to ImageView and
        // passes as faceImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vv_video_face, 1);
        sViewsWithIds.put(R.id.iv_face, 2);
        sViewsWithIds.put(R.id.tv_price_bg, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.llt_loading_view, 5);
        sViewsWithIds.put(R.id.svg_invite_love, 6);
        sViewsWithIds.put(R.id.flt_rotate_warp, 7);
        sViewsWithIds.put(R.id.iv_rotate_loading, 8);
        sViewsWithIds.put(R.id.cp_loading, 9);
        sViewsWithIds.put(R.id.tv_count_down_time, 10);
        sViewsWithIds.put(R.id.tv_loading_tips, 11);
        sViewsWithIds.put(R.id.tv_provider_name, 12);
        sViewsWithIds.put(R.id.rv_tag, 13);
        sViewsWithIds.put(R.id.iv_cancel_call, 14);
    }

    /**
     * Nonzero means a rebind is pending. Field initializers run before the constructor body, so
     * the value -1 lasts only until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public CallWaitingDayNightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slots 0 to 14. It must be one more than the highest slot in
        // sViewsWithIds, or that view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CallWaitingDayNightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are registered. Each slot is cast in the
        // superclass's parameter order, so slot 5 (llt_loading_view) fills the LinearLayout
        // parameter, and a layout view of another type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (widget.LoadingProgressView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.VideoView) bindings[1]
            );
        // Clears the tag on the root ConstraintLayout that mapping used to find it.
        this.root.setTag(null);
        // Marks the root view with this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // Sets the dirty flag so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps updates of mDirtyFlags from different threads in order.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check uses mDirtyFlags != 0, so any nonzero value counts as pending, including
            // the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is taken, and it must be a DayIViewModel or the cast
        // throws. Other ids return false.
        if (11 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayIViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayIViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that a field change needs no rebind; with
        // localFieldCount 0 none are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state so hasPendingBindings returns false; no view property is
            // written here.
            mDirtyFlags = 0;
        }
    }
}
