// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.constant).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, tip, custom
}
