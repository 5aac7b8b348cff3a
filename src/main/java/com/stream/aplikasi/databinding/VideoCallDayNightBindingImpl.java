/*
 * Concrete video call binding that maps 23 views and a FrameLayout root out of an inflated layout.
 * A static table turns view ids into slots of the bindings array that mapBindings fills. The
 * three-argument constructor casts each slot and passes the results to the superclass in its
 * parameter order, then keeps the root locally and tags it. mDirtyFlags, guarded by the instance
 * lock, records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No observable fields are
 * registered.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videochatu.vcs.R;

public class VideoCallDayNightBindingImpl extends VideoCallDayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 23, and slot 0 is the root; the slot numbers, not the order of
        // these lines, decide where each view goes in the constructor.
        sViewsWithIds.put(R.id.big_video_view_container, 1);
        sViewsWithIds.put(R.id.llt_small_video_wrap, 2);
        sViewsWithIds.put(R.id.small_video_view_container, 3);
        sViewsWithIds.put(R.id.call_record_times, 4);
        sViewsWithIds.put(R.id.user_face_iv, 5);
        sViewsWithIds.put(R.id.user_nick_tv, 6);
        sViewsWithIds.put(R.id.follow_tv, 7);
        sViewsWithIds.put(R.id.rv_tag, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.ll_msg_view, 10);
        sViewsWithIds.put(R.id.rv_room_msg, 11);
        sViewsWithIds.put(R.id.ll_msg_area_view, 12);
        sViewsWithIds.put(R.id.gift_tv, 13);
        sViewsWithIds.put(R.id.ll_msg_input_view, 14);
        sViewsWithIds.put(R.id.et_msg, 15);
        sViewsWithIds.put(R.id.translation_btn, 16);
        sViewsWithIds.put(R.id.tv_msg_send, 17);
        sViewsWithIds.put(R.id.view_keyboard, 18);
        sViewsWithIds.put(R.id.svga_image, 19);
        sViewsWithIds.put(R.id.llt_leave_room, 20);
        sViewsWithIds.put(R.id.iv_leave_room_end, 21);
        sViewsWithIds.put(R.id.svg_leave_room, 22);
        sViewsWithIds.put(R.id.tv_leave_room, 23);
    }
    /**
     * Slot 0 of the bindings array, cast to FrameLayout.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with its own flag.
     */
    public long mDirtyFlags = -1L;

    public VideoCallDayNightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size for slots 0 to 23, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public VideoCallDayNightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: et_msg is slot 15, which is cast to EditText and sent as the third view
        // argument, so it becomes messageInput. Slot 10 (ll_msg_view) fills the inputLayout
        // parameter, which the superclass does not store. A layout view whose type differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Chronometer) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (app.chat.ui.FadingRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[22]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[18]
            );
        // The root is cast from slot 0 here and kept in this class rather than passed to super.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag, so setRootTag can then mark it with this binding for
        // later lookup.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps flag updates from different threads in order, and requestRebind
                // then schedules the pass instead of running it now.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is taken, and it must be a DayKViewModel or the cast throws.
        // Other ids return false.
        if (30 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayKViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayKViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no rebind, because localFieldCount 0 registered no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state so hasPendingBindings returns false; no view property is
            // written.
            mDirtyFlags = 0;
        }
    }
}
