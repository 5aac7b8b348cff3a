// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.attachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** A message's attachment; custom ones travel as the JSON of toJson. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
