/*
 * Builds the room binding from its inflated tree. A twenty-two-entry id table gives each named
 * view a slot, mapBindings fills the slot array, and the constructor casts slots 1 to 22 into the
 * base fields and slot 0 into rootFrame. A pending bind is flagged on construction; since the
 * layout reads no variable, executeBindings just clears the flag and setViewModel stores nothing.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class J2b8c9lc3du4ln0j5w3d8DayNightBindingImpl extends J2b8c9lc3du4ln0j5w3d8DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 22 in the base constructor's parameter order. Adding a view means
        // a new slot here, a matching cast below and a larger array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.big_video_view_container, 1);
        sViewsWithIds.put(R.id.call_record_times, 2);
        sViewsWithIds.put(R.id.et_msg, 3);
        sViewsWithIds.put(R.id.follow_tv, 4);
        sViewsWithIds.put(R.id.gift_tv, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.iv_leave_room_end, 7);
        sViewsWithIds.put(R.id.ll_msg_area_view, 8);
        sViewsWithIds.put(R.id.ll_msg_input_view, 9);
        sViewsWithIds.put(R.id.llt_leave_room, 10);
        sViewsWithIds.put(R.id.llt_small_video_wrap, 11);
        sViewsWithIds.put(R.id.rv_room_msg, 12);
        sViewsWithIds.put(R.id.rv_tag, 13);
        sViewsWithIds.put(R.id.small_video_view_container, 14);
        sViewsWithIds.put(R.id.svg_leave_room, 15);
        sViewsWithIds.put(R.id.svga_image, 16);
        sViewsWithIds.put(R.id.translation_btn, 17);
        sViewsWithIds.put(R.id.tv_leave_room, 18);
        sViewsWithIds.put(R.id.tv_msg_send, 19);
        sViewsWithIds.put(R.id.user_face_iv, 20);
        sViewsWithIds.put(R.id.user_nick_tv, 21);
        sViewsWithIds.put(R.id.view_keyboard, 22);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    // dirty flag
    public long mDirtyFlags = -1L;

    public J2b8c9lc3du4ln0j5w3d8DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root at 0 plus twenty-two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public J2b8c9lc3du4ln0j5w3d8DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Chronometer) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (app.chat.ui.FadingRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[15]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root FrameLayout, kept only in this subclass.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read; setRootTag then attaches this binding to the root
        // so it can be found from the view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks a bind as pending and schedules it through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, because hasPendingBindings only compares
                // the flag with 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same instance lock that the writers use.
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
        // Only id 30 is accepted; any other id returns false and changes nothing.
        if (30 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The videoChatVM variable (DayKViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
