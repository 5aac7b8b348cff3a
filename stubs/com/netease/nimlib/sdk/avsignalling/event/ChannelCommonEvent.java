// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.avsignalling).
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;

/** A NIM signalling event. */
public class ChannelCommonEvent {
    private final SignallingEventType eventType;

    public ChannelCommonEvent(SignallingEventType eventType) {
        this.eventType = eventType;
    }

    public SignallingEventType getEventType() {
        return eventType;
    }
}
