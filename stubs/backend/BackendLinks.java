// Part of the backend stand-in (see BackendServer): links it to the IM and RTM stand-ins the way the
// real backend is linked to NetEase's and Agora's servers. It issued the IM and RTM tokens, so it
// says which account/token pairs are valid, and it registers the IM profiles (name, avatar and the
// extension the app reads as DayUserExtModel) of the hosts and of each user who logs in, and it relays
// the texts sent through /api/v1/im/message/send and the gifts given through /api/v1/up/item/giveItem
// to the IM server.
// It also plays the hosts' RTM clients: a host's pending incoming call (hostInvite, salesCall)
// rings the user as an RTM invitation; the user's invitation to a host waits until
// hostRespond answers it; a host who accepts, or whose call the user accepts, joins the
// channel on the RTC server stand-in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.function.Consumer;

import io.agora.rtc.RtcServer;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmRelay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendState.str;

final class BackendLinks {

    /** The user's invitations to hosts not answered yet, by channel id. */
    private static final Map<String, RemoteInvitation> ringing = new ConcurrentHashMap<>();

    private static final Consumer<JsonObject> RING = channel -> {
        LocalInvitation invitation = new LocalInvitation(str(channel, "toUserId"));
        invitation.setContent(channel.toString());
        RtmRelay.invite(str(channel, "fromUserId"), invitation);
    };

    /**
     * Relays a text stored by /api/v1/im/message/send to the IM server (images the app sends itself):
     * the body's "msg" (the app sends a DayImChatBodyModel), or the body as it came.
     */
    private static final Consumer<JsonObject> IM_RELAY = m -> {
        if (m.get("messageType").getAsInt() == 0) {
            String body = str(m, "body");
            JsonElement json = body.startsWith("{") ? JsonParser.parseString(body) : null;
            String text = json != null && json.getAsJsonObject().has("msg") ? str(json.getAsJsonObject(), "msg") : body;
            NimServer.deliver(str(m, "fromImId"), str(m, "toUserImId"), MsgTypeEnum.text, text, null, null);
        }
    };

    private BackendLinks() {
    }

    /** A host's RTM client: it keeps invitations for hostRespond and joins the call the user accepts. */
    private static final class HostClient implements RtmRelay.Endpoint {
        private final String hostId;

        HostClient(String hostId) {
            this.hostId = hostId;
        }

        @Override
        public void onMessage(String fromPeer, String text) {
        }

        @Override
        public void onInvitation(RemoteInvitation invitation) {
            JsonObject channel = parse(invitation.getContent());
            if (channel != null) ringing.put(str(channel, "id"), invitation);
        }

        @Override
        public void onInvitationCanceled(RemoteInvitation invitation) {
            ringing.values().remove(invitation);
        }

        @Override
        public void onInvitationAnswered(LocalInvitation invitation, boolean accepted) {
            JsonObject channel = parse(invitation.getContent());
            if (accepted && channel != null) RtcServer.joinRemote(str(channel, "rtcChannelName"), Integer.parseInt(hostId));
        }
    }

    /** After BackendApi.hostRespond: the host answers the user's RTM invitation for the channel. */
    static void hostAnswered(JsonObject channel, boolean accept) {
        RemoteInvitation invitation = ringing.remove(str(channel, "id"));
        if (accept) RtcServer.joinRemote(str(channel, "rtcChannelName"), Integer.parseInt(str(channel, "providerId")));
        if (invitation != null) RtmRelay.answer(invitation, accept);
    }

    /** A given gift as the server's IM gift message (custom, {type 1, data {svgaUrl, desc}}) from giver to receiver. */
    static void giftMessage(String fromImId, String toImId, JsonObject gift) {
        JsonObject data = new JsonObject();
        data.addProperty("svgaUrl", str(gift, "svgaUrl"));
        data.addProperty("desc", str(gift, "name"));
        JsonObject attachment = new JsonObject();
        attachment.addProperty("type", 1);
        attachment.add("data", data);
        NimServer.deliver(fromImId, toImId, MsgTypeEnum.custom, str(gift, "name"), null, attachment.toString());
    }

    /** The server's RTM notification {eventType, payload} to a logged-in user (dropped when offline). */
    static void notifyUser(String userId, String eventType, JsonObject payload) {
        JsonObject m = new JsonObject();
        m.addProperty("eventType", eventType);
        m.add("payload", payload);
        RtmRelay.sendMessage("system", userId, m.toString());
    }

    /** The server's RTM room event {eventCode, reason, channelName} to a logged-in user. */
    static void roomEvent(String userId, int eventCode, String reason, String channelName) {
        JsonObject m = new JsonObject();
        m.addProperty("eventCode", eventCode);
        m.addProperty("reason", reason);
        m.addProperty("channelName", channelName);
        RtmRelay.sendMessage("system", userId, m.toString());
    }

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void install(BackendState st) {
        synchronized (st) {
            for (JsonElement e : st.seed.getAsJsonArray("hosts")) {
                putProfile(e.getAsJsonObject(), "provider");
                RtmRelay.register(str(e.getAsJsonObject(), "userId"), new HostClient(str(e.getAsJsonObject(), "userId")));
            }
        }
        // A host's call rings the user over RTM, the channel model as the invitation's content.
        BackendServer.removeCallListener(RING);
        BackendServer.addCallListener(RING);
        BackendServer.removeMessageListener(IM_RELAY);
        BackendServer.addMessageListener(IM_RELAY);
        NimServer.setAuthenticator((account, token) -> {
            synchronized (st) {
                JsonObject u = st.userByAnyId(account);
                if (u == null || token == null || !account.equals(str(u, "imId")) || !token.equals(str(u, "imToken"))) return false;
                putProfile(u, "user");
                return true;
            }
        });
        RtmRelay.setAuthenticator((userId, token) -> {
            synchronized (st) {
                JsonObject u = st.user(userId);
                return u != null && token != null && token.equals(str(u, "rtmToken"));
            }
        });
    }

    private static void putProfile(JsonObject person, String regSource) {
        JsonObject ext = new JsonObject();
        ext.addProperty("userId", str(person, "userId"));
        ext.addProperty("regSource", regSource);
        ext.addProperty("isMyUser", false);
        NimServer.putUser(str(person, "imId"), str(person, "nickName"), str(person, "face"), ext.toString());
    }
}
