// Part of the backend stand-in (see BackendServer): links it to the IM and RTM stand-ins the way the
// real backend is linked to NetEase's and Agora's servers. It issued the IM and RTM tokens, so it
// says which account/token pairs are valid, and it registers the IM profiles (name, avatar and the
// extension the app reads as DayUserExtModel) of the hosts and of each user who logs in, and it relays
// the texts sent through /api/v1/im/message/send to the IM server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.function.Consumer;

import io.agora.rtm.RtmRelay;

import static backend.BackendState.str;

final class BackendLinks {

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

    static void install(BackendState st) {
        synchronized (st) {
            for (JsonElement e : st.seed.getAsJsonArray("hosts")) putProfile(e.getAsJsonObject(), "provider");
        }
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
