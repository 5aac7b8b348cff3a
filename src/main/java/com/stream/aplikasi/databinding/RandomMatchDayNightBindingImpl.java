/*
 * Concrete binding for the random-match layout. The short constructor has mapBindings fill a
 * twelve-slot array: slot 0 gets the root FrameLayout and slots 1 to 11 get the views listed in
 * sViewsWithIds. The long constructor casts each slot, passes it to the base in parameter order,
 * keeps the root as mboundView0 and marks the binding dirty. No view model value reaches the
 * views, because executeBindings only clears the dirty flags.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class RandomMatchDayNightBindingImpl extends RandomMatchDayNightBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot that mapBindings fills. These slot numbers must match the
        // indices cast in the constructor below, or a view lands in the wrong field or the cast
        // throws ClassCastException.
        sViewsWithIds.put(R.id.clt_un_match_view, 1);
        sViewsWithIds.put(R.id.match_tv_tips, 2);
        sViewsWithIds.put(R.id.iv_random_match, 3);
        sViewsWithIds.put(R.id.match_card_view, 4);
        sViewsWithIds.put(R.id.match_tv_card, 5);
        sViewsWithIds.put(R.id.iv_random_match_icon, 6);
        sViewsWithIds.put(R.id.tv_match_name, 7);
        sViewsWithIds.put(R.id.iv_video, 8);
        sViewsWithIds.put(R.id.my_self_head, 9);
        sViewsWithIds.put(R.id.fl_random_head_view, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public RandomMatchDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, which is 11 for iv_back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public RandomMatchDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: match_tv_tips maps to slot 2, and bindings[2] is the ninth view argument, which
        // the base stores as matchTvTips. Slots 6, 7 and 8 feed parameters that the base does not
        // keep.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (widget.FaceAvatarView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, and invalidateAll schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value this class sets, and hasPendingBindings reports true
                // while the flags are non-zero.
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
        // Only id 17 is accepted and answered with true; other ids return false. A value that is
        // not a DayAaViewModel makes the cast throw.
        boolean variableSet = true;
        // 17 is the id of the view model variable
        if (17 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayAaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayAaViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: the local field count passed to the base is 0, so no
        // observable is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that a rebind does here, so hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after super returns and before the constructor body, so the all-ones
     * value lasts only until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
