// Stand-in for the Agora RTM SDK (io.agora.rtm).
package io.agora.rtm;

/** The RTM codes used here, with Agora's values. */
public class RtmStatusCode {
    public interface LoginError {
        int LOGIN_ERR_INVALID_TOKEN = 5;
        int LOGIN_ERR_ALREADY_LOGIN = 8;
        int LOGIN_ERR_NOT_INITIALIZED = 101;
    }

    public interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTED = 3;
    }

    public interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        int CONNECTION_CHANGE_REASON_LOGOUT = 7;
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }

    public interface LocalInvitationError {
        int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    }

    public interface InvitationApiCallError {
        int INVITATION_API_CALL_ERR_NOT_LOGGEDIN = 4;
        int INVITATION_API_CALL_ERR_ALREADY_SENT = 5;
    }
}
