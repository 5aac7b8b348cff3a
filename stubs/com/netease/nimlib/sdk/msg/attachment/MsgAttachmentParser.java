// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.attachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns a custom attachment's JSON back into an attachment. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String json);
}
