// Stand-in for the Agora RTM SDK (io.agora.rtm).
package io.agora.rtm;

/** A call invitation this client sends. */
public class LocalInvitation {
    private final String calleeId;
    private String content;
    private String response;
    RemoteInvitation delivered;

    public LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The callee's answer text, once it has answered. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }
}
