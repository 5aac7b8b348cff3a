// Stand-in for the Agora RTM SDK (io.agora.rtm).
package io.agora.rtm;

/** A peer-to-peer text message. */
public class RtmMessage {
    private final String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
