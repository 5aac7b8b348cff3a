package com.netease.nim.listener;

import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Strategy (market) messages in the panel: shown with their quick replies, a reply tapped, and a
 * reply sent.
 */
public interface MarketMessageListener {
    void onMarketMsgListener(int type, IMMessage message, List<MsgReplyInfo> msgReplyInfoList);

    void onMarketMsgItemListener(MsgReplyInfo msgReplyInfo, ChatViewHolderBase holderBase);

    void onMarketMsgReply(IMMessage message);
}
