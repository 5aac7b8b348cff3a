// Part of the backend stand-in (see BackendServer): links it to the IM and RTM stand-ins the way the
// real backend is linked to NetEase's and Agora's servers. It issued the IM and RTM tokens, so it
// says which account/token pairs are valid, and it registers the IM profiles (name, avatar and the
// extension the app reads as DayUserExtModel) of the hosts and of each user who logs in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimServer;

import io.agora.rtm.RtmRelay;

import static backend.BackendState.str;

final class BackendLinks {

    private BackendLinks() {
    }

    static void install(BackendState st) {
        synchronized (st) {
            for (JsonElement e : st.seed.getAsJsonArray("hosts")) putProfile(e.getAsJsonObject(), "provider");
        }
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

    /** A server notification ({eventType, payload}) to the user's RTM session, as the real backend sends one. */
    static void notifyUser(String userId, String eventType, String payloadJson) {
        RtmRelay.sendMessage("system", userId, "{\"eventType\":\"" + eventType + "\",\"payload\":" + payloadJson + "}");
    }

    private static void putProfile(JsonObject person, String regSource) {
        JsonObject ext = new JsonObject();
        ext.addProperty("userId", str(person, "userId"));
        ext.addProperty("regSource", regSource);
        ext.addProperty("isMyUser", false);
        NimServer.putUser(str(person, "imId"), str(person, "nickName"), str(person, "face"), ext.toString());
    }
}
