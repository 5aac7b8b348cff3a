// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.avsignalling).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * NIM's own call signalling. The app calls over Agora RTM and only logs these events, and no
 * signalling server stands in here, so registered observers are kept but never called.
 */
public class SignallingServiceObserver {
    private final List<Observer<ChannelCommonEvent>> observers = new ArrayList<>();

    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
