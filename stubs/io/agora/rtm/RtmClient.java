// Stand-in for the Agora RTM SDK (io.agora.rtm), a native signalling client that can't run on the
// JVM. This client logs in to RtmRelay (the RTM server stand-in), receives peer messages and call
// invitations, and reports them and every result on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtmClient implements RtmRelay.Endpoint {
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid Agora app id");
        }
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (this.userId != null) {
            fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
            return;
        }
        // The relay's authenticator decides; its default rejects a null or empty token, unlike
        // Agora's RTM, which takes a null token for projects without token authentication.
        if (!RtmRelay.authenticate(userId, token)) {
            fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_TOKEN, "invalid token");
            return;
        }
        this.userId = userId;
        RtmRelay.register(userId, this);
        succeed(callback);
        // Agora's RTM reports CONNECTING before CONNECTED during login; this stub goes straight to
        // CONNECTED, and only once login has succeeded.
        post(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS));
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) {
            RtmRelay.unregister(userId, this);
            userId = null;
            post(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT));
        }
        succeed(callback);
    }

    @Override
    public void onMessage(String fromPeer, String text) {
        post(() -> listener.onMessageReceived(new RtmMessage(text), fromPeer));
    }

    @Override
    public void onInvitation(RemoteInvitation invitation) {
        post(() -> {
            if (callManager.listener != null) {
                callManager.listener.onRemoteInvitationReceived(invitation);
            }
        });
    }

    @Override
    public void onInvitationCanceled(RemoteInvitation invitation) {
        post(() -> {
            if (callManager.listener != null) {
                callManager.listener.onRemoteInvitationCanceled(invitation);
            }
        });
    }

    @Override
    public void onInvitationAnswered(LocalInvitation invitation, boolean accepted) {
        post(() -> {
            RtmCallEventListener l = callManager.listener;
            if (l == null) {
                return;
            }
            if (accepted) {
                l.onLocalInvitationAccepted(invitation, invitation.getResponse());
            } else {
                l.onLocalInvitationRefused(invitation, invitation.getResponse());
            }
        });
    }

    boolean check(ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_NOT_LOGGEDIN, "not logged in");
            return false;
        }
        return true;
    }

    void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }

    void post(Runnable r) {
        main.post(r);
    }
}
