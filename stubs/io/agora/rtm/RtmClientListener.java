// Stand-in for the Agora RTM SDK (io.agora.rtm).
package io.agora.rtm;

public interface RtmClientListener {
    /** state: RtmStatusCode.ConnectionState; reason: RtmStatusCode.ConnectionChangeReason. */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);
}
