// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.avsignalling).
package com.netease.nimlib.sdk.avsignalling.constant;

public enum SignallingEventType {
    INVITE, CANCEL_INVITE, JOIN, ACCEPT, REJECT, LEAVE, CLOSE, CONTROL
}
