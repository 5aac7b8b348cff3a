// Stand-in for Agora's RTM servers, which the Agora RTM SDK (io.agora.rtm) talks to. Not an Agora
// class: it relays peer messages and call invitations between the parties logged in, in this
// process. It is the transport seam: the app's backend stand-in registers an Endpoint for the
// accounts it plays (hosts answering calls) and sends the server's notifications with sendMessage.
package io.agora.rtm;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiPredicate;

public final class RtmRelay {
    /** One logged-in party. Calls come on the sender's thread. */
    public interface Endpoint {
        void onMessage(String fromPeer, String text);

        void onInvitation(RemoteInvitation invitation);

        void onInvitationCanceled(RemoteInvitation invitation);

        /** The callee answered our invitation; its text is in invitation.getResponse(). */
        void onInvitationAnswered(LocalInvitation invitation, boolean accepted);
    }

    private static final Map<String, Endpoint> endpoints = new HashMap<>();
    private static BiPredicate<String, String> authenticator =
            (userId, token) -> userId != null && !userId.isEmpty() && token != null && !token.isEmpty();

    private RtmRelay() {
    }

    /** The backend decides which user/token pairs are valid (it issues the RTM tokens). */
    public static synchronized void setAuthenticator(BiPredicate<String, String> check) {
        authenticator = check;
    }

    public static synchronized boolean authenticate(String userId, String token) {
        return authenticator.test(userId, token);
    }

    public static synchronized void register(String userId, Endpoint endpoint) {
        endpoints.put(userId, endpoint);
    }

    public static synchronized void unregister(String userId, Endpoint endpoint) {
        endpoints.remove(userId, endpoint);
    }

    /** Sends a text to a peer; false when the peer is offline. */
    public static boolean sendMessage(String fromPeer, String toPeer, String text) {
        Endpoint to = endpoint(toPeer);
        if (to == null) {
            return false;
        }
        to.onMessage(fromPeer, text);
        return true;
    }

    /** Hands an invitation to its callee; false when the callee is offline. */
    public static boolean invite(String callerId, LocalInvitation invitation) {
        Endpoint to = endpoint(invitation.getCalleeId());
        if (to == null) {
            return false;
        }
        RemoteInvitation remote = new RemoteInvitation(callerId, invitation);
        invitation.delivered = remote;
        to.onInvitation(remote);
        return true;
    }

    /** The caller withdraws an invitation it sent. */
    public static void cancel(LocalInvitation invitation) {
        RemoteInvitation remote = invitation.delivered;
        Endpoint to = endpoint(invitation.getCalleeId());
        if (remote != null && to != null) {
            to.onInvitationCanceled(remote);
        }
    }

    /** The callee accepts or refuses; the caller is told, with remote.getResponse() as the answer. */
    public static void answer(RemoteInvitation remote, boolean accepted) {
        remote.origin.setResponse(remote.getResponse());
        Endpoint caller = endpoint(remote.getCallerId());
        if (caller != null) {
            caller.onInvitationAnswered(remote.origin, accepted);
        }
    }

    private static synchronized Endpoint endpoint(String userId) {
        return endpoints.get(userId);
    }
}
