package com.netease.nim.api;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat page's side of the message panel: sending, the input panel, and row actions.
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage message);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);

    void onReplyMessage(IMMessage message);
}
