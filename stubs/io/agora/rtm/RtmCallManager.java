// Stand-in for the Agora RTM SDK (io.agora.rtm).
package io.agora.rtm;

/** Sends, cancels and answers call invitations through the RTM relay. */
public class RtmCallManager {
    private final RtmClient client;
    RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /** Sends it; an offline callee fails it afterwards with LOCAL_INVITATION_ERR_PEER_OFFLINE. */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (!client.check(callback)) {
            return;
        }
        if (invitation.delivered != null) {
            client.fail(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_SENT, "already sent");
            return;
        }
        client.succeed(callback);
        // Unlike Agora's RTM, the caller never gets onLocalInvitationReceivedByPeer here, since
        // this listener has no such method; a delivered invitation shows only as the absence of a
        // failure.
        if (!RtmRelay.invite(client.userId, invitation)) {
            client.post(() -> {
                if (listener != null) {
                    listener.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE);
                }
            });
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (!client.check(callback)) {
            return;
        }
        RtmRelay.cancel(invitation);
        client.succeed(callback);
        client.post(() -> {
            if (listener != null) {
                listener.onLocalInvitationCanceled(invitation);
            }
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, false, callback);
    }

    private void answer(RemoteInvitation invitation, boolean accept, ResultCallback<Void> callback) {
        if (!client.check(callback)) {
            return;
        }
        RtmRelay.answer(invitation, accept);
        client.succeed(callback);
    }
}
