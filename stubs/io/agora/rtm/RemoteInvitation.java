// Stand-in for the Agora RTM SDK (io.agora.rtm).
package io.agora.rtm;

/** A call invitation this client receives. */
public class RemoteInvitation {
    private final String callerId;
    private final String content;
    private String response;
    final LocalInvitation origin;

    RemoteInvitation(String callerId, LocalInvitation origin) {
        this.callerId = callerId;
        this.content = origin.getContent();
        this.origin = origin;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    /** The answer text the caller gets with the accept or refusal. */
    public void setResponse(String response) {
        this.response = response;
    }
}
