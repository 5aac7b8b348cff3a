// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.model).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.io.Serializable;

/** The part of a message every message type has. */
public interface NIMMessage extends Serializable {
    String getUuid();

    MsgDirectionEnum getDirect();
}
