package com.stream.aplikasi.day_sweet.day_im_chat.day_holder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.api.RecentContactsCallback;
import com.netease.nim.holder.BaseViewHolder;
import com.netease.nim.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayMsgAdapter;
import com.videochatu.vcs.R;

/**
 * One conversation row of the messages tab: the peer's avatar and name, the last message's digest
 * and time, and the unread count.
 */
public class DayCommonRecentViewHolder extends RecyclerViewHolder<BaseMultiItemQuickAdapter, BaseViewHolder, RecentContact> {

    public DayCommonRecentViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact recent, int position, boolean isScrolling) {
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
        holder.setText(R.id.tv_nickname, user != null && user.getName() != null ? user.getName() : recent.getContactId());
        ImageView avatar = holder.getView(R.id.img_head);
        if (user != null && user.getAvatar() != null) {
            Glide.with(avatar).load(user.getAvatar()).into(avatar);
        }
        holder.setText(R.id.tv_message, digest(recent));
        holder.setText(R.id.tv_date_time, recent.getTime() == 0 ? ""
                : DateUtils.getRelativeTimeSpanString(recent.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        TextView unread = holder.getView(R.id.unread_number_tip);
        int count = recent.getUnreadCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /** The last message as one line; custom and tip messages ask the page's callback. */
    public final String digest(RecentContact recent) {
        RecentContactsCallback callback = adapter instanceof DayMsgAdapter ? ((DayMsgAdapter) adapter).getCallback() : null;
        MsgTypeEnum type = recent.getMsgType();
        if (type == null) {
            return "";
        }
        switch (type) {
            case image:
                return "[Image]";
            case custom:
                String text = callback == null ? null : callback.getDigestOfAttachment(recent, recent.getAttachment());
                return text == null ? "" : text;
            case tip:
                String tip = callback == null ? null : callback.getDigestOfTipMsg(recent);
                return tip == null ? "" : tip;
            default:
                return recent.getContent() == null ? "" : recent.getContent();
        }
    }
}
