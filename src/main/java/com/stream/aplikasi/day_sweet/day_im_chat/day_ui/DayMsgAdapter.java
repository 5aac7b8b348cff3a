/*
 * Feeds recent-contact sessions into a list where every row uses one view type, bound by
 * DayCommonRecentViewHolder. It also holds a callback that others fetch through getCallback, and
 * builds a per-item key from session type and contact id.
 */
package com.stream.aplikasi.day_sweet.day_im_chat.day_ui;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.api.RecentContactsCallback;
import com.netease.nim.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.stream.aplikasi.day_sweet.day_im_chat.day_holder.DayCommonRecentViewHolder;
import com.videochatu.vcs.R;

import java.util.List;

public class DayMsgAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {

    public RecentContactsCallback callback;

    public DayMsgAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        // getViewType must return this same type number, 1, or no layout is registered for the
        // row.
        addItemType(1, R.layout.e3u3c1we1sk4co1f7i2s9_day_night, DayCommonRecentViewHolder.class);
    }

    // Every recent contact uses the single registered item type
    @Override
    public int getViewType(RecentContact item) {
        return 1;
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getItemKey(RecentContact recentContact) {
        // Joining session type and contact id keeps keys apart when the same id appears under two
        // session types; for example, a type value of 0 and id "abc" give "0_abc".
        return recentContact.getSessionType().getValue() + "_" + recentContact.getContactId();
    }
}
