/*
 * Concrete binding for a layout with a root FrameLayout, twenty mapped slots and no includes. The
 * static id table places views in slots 4 to 19. Slots 1 to 3 are not in that table, but the
 * constructor still reads them and clears their tags. The constructor casts slots into the parent
 * and wraps two views in their own bindings. The first executeBindings after an invalidation
 * attaches click and scroll adapters to the message list.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class T9l4y9ek4wr5ub7m6g7j0DayNightBindingImpl extends T9l4y9ek4wr5ub7m6g7j0DayNightBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both of these views are mapped as plain views in slots 4 and 5, and the constructor
        // wraps each one with bind.
        sViewsWithIds.put(R.id.chat_activity_text_layout, 4);
        sViewsWithIds.put(R.id.chat_msg_market_layout, 5);
        sViewsWithIds.put(R.id.back_tv, 6);
        sViewsWithIds.put(R.id.more_tv, 7);
        sViewsWithIds.put(R.id.name_tv, 8);
        sViewsWithIds.put(R.id.llt_online_status, 9);
        sViewsWithIds.put(R.id.tv_online, 10);
        sViewsWithIds.put(R.id.llt_chat_content_container, 11);
        sViewsWithIds.put(R.id.team_notify_bar_panel, 12);
        sViewsWithIds.put(R.id.iv_chat_root_view_mask, 13);
        sViewsWithIds.put(R.id.listEmptyView, 14);
        sViewsWithIds.put(R.id.m_svga_image, 15);
        sViewsWithIds.put(R.id.recharge_area_ll, 16);
        sViewsWithIds.put(R.id.video_call_svga, 17);
        sViewsWithIds.put(R.id.im_risk_warning_tv, 18);
        sViewsWithIds.put(R.id.im_recharge_guide_tv, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public T9l4y9ek4wr5ub7m6g7j0DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 the root, 1 to 3 the content layout, list container and list, and 4 to
        // 19 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public T9l4y9ek4wr5ub7m6g7j0DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , bindings[4] != null ? com.stream.aplikasi.databinding.N4y8n9ln0sy4wp2j3x5f1DayNightBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.stream.aplikasi.databinding.N0m5c6oh3xs7ke9g5s9i7DayNightBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (widget.EmptyView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and slots 1 to 3 have their tags cleared after mapping; views known only by id
        // are left as they are.
        chatContentLayout.setTag(null);
        listContainer.setTag(null);
        messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the only flag, and it gates the adapter setup in
                // executeBindings.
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
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayLViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayLViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so no field change applies.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock and then tested outside it. An
        // invalidation that arrives during the run is therefore kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor's invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x2 is
        // nonzero, so both adapters are set. A later run with no new invalidation sees 0 and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // The adapters come from the static create() factories and are applied through the
            // static setters on DayViewAdapter.
            com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayViewAdapter.setClickAdapter(this.messageList, com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayClickAdapter.create());
            com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayViewAdapter.setScrollAdapter(this.messageList, com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayScrollAdapter.create());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
