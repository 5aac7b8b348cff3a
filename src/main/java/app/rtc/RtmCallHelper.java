/*
 * Singleton event listener for the RTM call manager that tracks one outgoing invitation and the
 * incoming ones. The action methods check state, change the fields before calling the manager, and
 * report the manager's answer through callback(). Most event methods compare the invitation object
 * with the stored one and ignore others before telling every RoomCallback. DayRtmManager.init must
 * call attach first; until then every action reports NO_INVITATION or the not-initialized error.
 */
package app.rtc;

import app.event.ObjectRegistry;
import app.http.ResultListener;
import app.util.JsonUtils;
import app.util.Logger;

import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmInvitationEventModel;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One-to-one call invitations over RTM; the invitation's content is the DayChannelModel JSON.
 * Outgoing: the peer's accept reports onRequestFinished; a refusal onRequestFailed(1003, response);
 * an offline peer onRequestFailed(1004, code); our cancel onRequestFailed(1002). Incoming: an invitation is posted as
 * DayRtmInvitationEventModel 70005 (70004 while another call is pending or running, to be
 * refused); our accept reports onRequestFinished; the caller's cancel onRequestFailed(2002).
 */
public class RtmCallHelper implements RtmCallEventListener {
    public static final String TAG = "RtmCallHelper";
    /**
     * Code given to ResultListener when there is no manager or no matching invitation.
     */
    public static final int NO_INVITATION = -1000;
    public static RtmCallHelper instance;

    public RtmCallManager callManager;
    /**
     * The outgoing invitation awaiting an answer; null when none is pending.
     */
    public LocalInvitation localInvitation;
    /** The incoming invitation shown on the call page. */
    public RemoteInvitation remoteInvitation;
    /** Every incoming invitation not answered yet, the shown one included. */
    public final List<RemoteInvitation> receivedInvitations = new ArrayList<>();
    /**
     * Copy-on-write so callbacks may unregister during notification.
     */
    public final List<RoomCallback> listeners = new CopyOnWriteArrayList<>();

    public static synchronized RtmCallHelper getInstance() {
        if (instance == null) {
            instance = new RtmCallHelper();
        }
        return instance;
    }

    public void attach(RtmCallManager manager) {
        callManager = manager;
        // Routes the manager's invitation events to this object.
        manager.setEventListener(this);
    }

    public void addListener(RoomCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RoomCallback listener) {
        listeners.remove(listener);
    }

    /**
     * onRemoteInvitationReceived uses this to mark a new incoming invitation as busy.
     */
    public boolean hasPendingInvitation() {
        return localInvitation != null || remoteInvitation != null;
    }

    public void sendInvitation(String peerId, String channelJson, ResultListener<Void> listener) {
        if (callManager == null) {
            listener.onError(new DayErrorItem(NO_INVITATION, "rtm not initialized"));
            return;
        }
        // Stored before sending so the later events can match it by identity; any earlier outgoing
        // invitation is replaced.
        LocalInvitation invitation = callManager.createLocalInvitation(peerId);
        invitation.setContent(channelJson);
        localInvitation = invitation;
        // Success leaves localInvitation for the accept, refuse or failure event to clear; a
        // failed send clears it at once.
        callManager.sendLocalInvitation(invitation, callback(listener, () -> { }, () -> localInvitation = null));
    }

    public void cancelLocalInvitation(ResultListener<Void> listener) {
        // Read once so the null check and the cancel use the same object.
        LocalInvitation invitation = localInvitation;
        if (callManager == null || invitation == null) {
            listener.onError(new DayErrorItem(NO_INVITATION, "invitation does not exist"));
            return;
        }
        // Cleared before the request, so hasPendingInvitation turns false at once and a failed
        // cancel does not restore it.
        localInvitation = null;
        callManager.cancelLocalInvitation(invitation, callback(listener, () -> { }, () -> { }));
    }

    /** Accepts the invitation on the call page; the call then starts (onRequestFinished). */
    public void acceptInvitation(ResultListener<Void> listener) {
        RemoteInvitation invitation = remoteInvitation;
        if (callManager == null || invitation == null) {
            listener.onError(new DayErrorItem(NO_INVITATION, "invitation does not exist"));
            return;
        }
        // Removed before accepting, so a failed accept leaves it neither shown nor listed.
        forget(invitation);
        // On success the RoomCallbacks get onRequestFinished before the ResultListener's
        // onSuccess.
        callManager.acceptRemoteInvitation(invitation, callback(listener, () -> {
            for (RoomCallback callback : listeners) {
                callback.onRequestFinished();
            }
        }, () -> { }));
    }

    /** Refuses the incoming invitation whose channel carries this order id. */
    public void refuseInvitationByOrderId(String orderId, ResultListener<Void> listener) {
        RemoteInvitation found = null;
        // Scans every listed invitation and the last match wins; unparseable content or a null
        // orderId never matches.
        for (RemoteInvitation invitation : receivedInvitations) {
            DayChannelModel channel = channelOf(invitation);
            if (channel != null && orderId != null && orderId.equals(channel.getOrderId())) {
                found = invitation;
            }
        }
        // The manager is checked after the scan, so both misses give the same error.
        if (callManager == null || found == null) {
            listener.onError(new DayErrorItem(NO_INVITATION, "invitation does not exist"));
            return;
        }
        forget(found);
        callManager.refuseRemoteInvitation(found, callback(listener, () -> { }, () -> { }));
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        // Identity check: an accept for an invitation that was replaced or cancelled is ignored.
        if (invitation != localInvitation) {
            return;
        }
        localInvitation = null;
        for (RoomCallback callback : listeners) {
            callback.onRequestFinished();
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        if (invitation != localInvitation) {
            return;
        }
        localInvitation = null;
        for (RoomCallback callback : listeners) {
            // The peer's response text becomes the error message, with code 0.
            callback.onRequestFailed(1003, new DayErrorItem(0, response));
        }
    }

    /** Our cancel went through (cancelLocalInvitation has already let the invitation go). */
    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        // No identity check here, since cancelLocalInvitation has already cleared the field.
        for (RoomCallback callback : listeners) {
            callback.onRequestFailed(1002, new DayErrorItem(0, "invitation canceled"));
        }
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        if (invitation != localInvitation) {
            return;
        }
        localInvitation = null;
        for (RoomCallback callback : listeners) {
            // The RTM error code is passed on as the DayErrorItem code.
            callback.onRequestFailed(1004, new DayErrorItem(errorCode, "invitation failed"));
        }
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        DayChannelModel channel = channelOf(invitation);
        // Content that does not parse into DayChannelModel means the invitation is neither listed
        // nor announced.
        if (channel == null) {
            Logger.logError(TAG, "-->invitation without channel from " + invitation.getCallerId());
            return;
        }
        // Worked out before adding: while RtcManager reports a joined call, a new invitation is
        // listed but not shown and posts 70004, to be refused by order id.
        boolean busy = hasPendingInvitation() || RtcManager.getInstance().getJoined();
        receivedInvitations.add(invitation);
        if (!busy) {
            remoteInvitation = invitation;
        }
        ObjectRegistry.getInstance().post(new DayRtmInvitationEventModel(busy ? 70004 : 70005, channel));
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        // Must be read before forget clears remoteInvitation.
        boolean shown = invitation == remoteInvitation;
        forget(invitation);
        // A listed invitation that was never shown is just dropped, with no callback.
        if (shown) {
            for (RoomCallback callback : listeners) {
                callback.onRequestFailed(2002, new DayErrorItem(0, "invitation canceled"));
            }
        }
    }

    /**
     * Removing an invitation that is not listed does nothing.
     */
    public final void forget(RemoteInvitation invitation) {
        receivedInvitations.remove(invitation);
        if (invitation == remoteInvitation) {
            remoteInvitation = null;
        }
    }

    public static DayChannelModel channelOf(RemoteInvitation invitation) {
        try {
            // Parse errors come back as null, so callers only check for null.
            return JsonUtils.fromJson(invitation.getContent(), DayChannelModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Reports an RTM result to listener; onSuccess/onFailure run first. */
    public static ResultCallback<Void> callback(ResultListener<Void> listener, Runnable onSuccess, Runnable onFailure) {
        return new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // Runs the state update before the ResultListener is told, so it sees the fields
                // already changed.
                onSuccess.run();
                listener.onSuccess(null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                onFailure.run();
                listener.onError(new DayErrorItem(errorInfo.getErrorCode(), errorInfo.getErrorDescription()));
            }
        };
    }
}
