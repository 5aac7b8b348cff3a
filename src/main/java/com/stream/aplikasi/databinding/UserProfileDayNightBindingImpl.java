/*
 * Concrete binding for the user profile layout. The short constructor has mapBindings fill a
 * twenty-three-slot array: slot 0 gets the root FrameLayout and slots 1 to 22 get the views listed
 * in sViewsWithIds. The long constructor casts each slot to the type of the base parameter it
 * feeds, keeps the root as mboundView0 and marks the binding dirty. No view model value reaches
 * the views, because executeBindings only clears the dirty flags.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class UserProfileDayNightBindingImpl extends UserProfileDayNightBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 22 in the order the ids appear here. Each must agree with the
        // index cast in the constructor below, or construction throws ClassCastException or puts a
        // view in the wrong field.
        sViewsWithIds.put(R.id.media_banner, 1);
        sViewsWithIds.put(R.id.rv_banner_indicator, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.iv_line_status, 4);
        sViewsWithIds.put(R.id.tv_focus_on, 5);
        sViewsWithIds.put(R.id.tv_user_id, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_desc_label, 8);
        sViewsWithIds.put(R.id.rv_tag, 9);
        sViewsWithIds.put(R.id.tv_personal_label, 10);
        sViewsWithIds.put(R.id.rv_personal_tag, 11);
        sViewsWithIds.put(R.id.llt_message, 12);
        sViewsWithIds.put(R.id.iv_message, 13);
        sViewsWithIds.put(R.id.tv_message, 14);
        sViewsWithIds.put(R.id.clt_video, 15);
        sViewsWithIds.put(R.id.iv_video, 16);
        sViewsWithIds.put(R.id.tv_video_label, 17);
        sViewsWithIds.put(R.id.user_tv_top_back, 18);
        sViewsWithIds.put(R.id.user_tv_top_more, 19);
        sViewsWithIds.put(R.id.flt_price_wrap, 20);
        sViewsWithIds.put(R.id.tv_price_bg, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public UserProfileDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: slot 0 for the root FrameLayout plus slots 1 to 22 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public UserProfileDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order. Example: tv_price
        // maps to slot 22, and bindings[22] is the seventeenth view argument, which the base
        // stores as tvPrice. Slot 21, tv_price_bg, feeds the next argument, which the base does
        // not keep; neither does it keep slots 13, 14, 16 or 17.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root,
        // and invalidateAll schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flag is written under the lock before requestRebind, so the scheduled rebind sees
        // pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because only executeBindings zeroes
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 25 is accepted and answered with true; any other id returns false. A value that
        // is not a DayGViewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 25 is the id of the view model variable
        if (25 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayGViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayGViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: the local field count given to the base is 0, so no
        // observable is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind; none of the twenty-two views is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is replaced with 0x2 by the constructor's invalidateAll call,
     * because field initializers run before the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
