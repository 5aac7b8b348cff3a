/*
 * Opens a one-to-one chat when a row of the recent-contacts list is tapped. DayFollowingFragment
 * creates it with itself as the argument and adds it to its RecyclerView as an item touch
 * listener. The fragment reference supplies the Context for starting ChatActivity. Long clicks and
 * child-view clicks are accepted and ignored.
 */
package com.stream.aplikasi.day_sweet.day_im_chat;

import singleclick.SingleClick;

import app.util.Logger;
import app.util.StringUtils;

import android.view.View;

import com.netease.nim.listener.SimpleClickListener;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayMsgAdapter;

import io.ChatActivity;

public class MsgItemClickListener extends SimpleClickListener<DayMsgAdapter> {

    public static final String TAG = "MsgItemClickListener";

    private final DayFollowingFragment fragment;

    public MsgItemClickListener(DayFollowingFragment fragment) {
        this.fragment = fragment;
    }

    @SingleClick
    @Override
    public void onItemClick(DayMsgAdapter adapter, View view, int position) {
        openP2PChat(adapter, view, position);
    }

    private void openP2PChat(DayMsgAdapter adapter, View view, int position) {
        // The row's RecentContact comes straight from the adapter at the tapped position. Only P2P
        // sessions with a non-empty contact id open a chat; other session types and blank ids
        // leave the tap without effect.
        RecentContact recentContact = adapter.getItem(position);
        if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
            if (StringUtils.isEmpty(recentContact.getContactId())) {
                return;
            }
            // The unread count is logged after the chat is started.
            ChatActivity.startChat(fragment.getContext(), recentContact.getContactId());
            Logger.logError(TAG, "------->" +recentContact.getUnreadCount());
        }
    }

    @Override
    public void onItemChildClick(DayMsgAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(DayMsgAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(DayMsgAdapter adapter, View view, int position) {
    }


}
