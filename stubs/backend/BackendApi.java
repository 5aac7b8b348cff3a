// Part of the backend stand-in (see BackendServer): the endpoints of app.api.AppApiService and the
// rules each applies. Responses use the field names of the app's response models (day_model).
package backend;

import com.google.gson.JsonArray;
import io.agora.rtc.RtcServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import static backend.BackendState.contains;
import static backend.BackendState.integer;
import static backend.BackendState.str;

final class BackendApi {

    // Failure codes (the app reacts to 4002, 4012, 4013, 6001, 6007, -1000, 1002 by name).
    static final int NO_MATCH_CARD = 4001;
    static final int INSUFFICIENT_BALANCE = 4002;
    static final int NOT_FOUND_USER = 4011;
    static final int HOST_BUSY = 4012;
    static final int HOST_OFFLINE = 4013;
    static final int BLOCKED = 4015;
    static final int IN_CALL = 4016;
    static final int QUEUE_NOT_FOUND = 4017;
    static final int CALL_NOT_FOUND = 4021;
    static final int CALL_ENDED = 4022;
    static final int NOT_ALLOWED = 4023;
    static final int BAD_PARAM = 4024;
    static final int ORDER_UNKNOWN = 5001;
    static final int ORDER_DONE = 5002;
    static final int WRONG_PASSWORD = 6103;
    static final int BAD_LOGIN_WAY = 6105;
    static final int NO_THIRD_TOKEN = 6106;
    static final int ALREADY_BOUND = 6108;
    static final int NEEDS_LANGUAGE = 6007;
    static final int INVITE_NOT_FOUND = -1000;
    static final int INVITE_NOT_PENDING = 1002;

    static final class Request {
        final String path;
        final JsonObject p;
        final String token;
        final String did;
        final String lang;
        JsonObject me;
        List<Part> parts;

        Request(String path, JsonObject params, String token, String did, String lang) {
            this.path = path;
            this.p = params;
            this.token = token;
            this.did = did;
            this.lang = lang;
        }

        String s(String k) {
            return str(p, k);
        }
    }

    /** One part of a multipart upload. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    private final BackendState st;
    private final Map<String, Function<Request, JsonElement>> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Random random = new Random();
    private final List<Runnable> pending = new ArrayList<>();

    BackendApi(BackendState state) {
        this.st = state;
        // app
        pub("/api/v1/app/frame/appInit", this::appInit);
        pub("/api/v1/app/upInfo/getAppUpInfo", r -> st.seed.get("upgrade").deepCopy());
        pub("/api/v1/trace/record/sendTraceRecord", this::trace);
        on("/api/v1/app/menu/queryHomePage", r -> st.seed.get("homePage").deepCopy());
        on("/api/v1/app/menu/queryMenu", r -> seedEntry("menus", r.s("code"), new JsonObject()));
        on("/api/v2/app/menu/treeMenu", r -> seedEntry("treeMenus", r.s("code"), new JsonArray()));
        // account
        pub("/api/v2/ums/account/userLogin", this::login);
        on("/api/v2/ums/account/renewToken", r -> loginModel(r.me, issueToken(r.me)));
        on("/api/v1/ums/account/logout", this::logout);
        on("/api/v3/ums/account/keepalive", r -> store(r, "keepalive"));
        on("/api/v2/ums/account/bind/accountBind", this::bind);
        on("/api/v2/rtm/token", this::rtmToken);
        // user
        on("/api/v1/ums/info/getUserInfo", r -> userModel(r.me));
        on("/api/v2/ums/info/getUmsCenter", this::userCenter);
        on("/api/v2/ums/info/getUserSelfIndex", this::selfIndex);
        on("/api/v2/ums/info/completeUserInfo", this::completeUserInfo);
        on("/api/v1/ums/info/queryUserInfoOnIm", this::imUser);
        on("/api/v1/ums/device/submitThirdInfo", r -> store(r, "thirdInfo"));
        on("/api/v3/ums/setting/getImSet", this::getImSet);
        on("/api/v3/ums/setting/translate/saveSet", this::saveTranslateSet);
        on("/api/v1/ums/setting/saveSet", this::saveSet);
        pub("/api/v1/ums/tag/queryTagFilter", this::tagFilter);
        // relations
        on("/api/v1/ums/relation/userFollowUser", r -> relation(r, "follows", true));
        on("/api/v1/ums/relation/userUnFollowUser", r -> relation(r, "follows", false));
        on("/api/v1/ums/relation/userBlacklistUser", r -> relation(r, "blacklist", true));
        on("/api/v1/ums/relation/userUnBlacklistUser", r -> relation(r, "blacklist", false));
        on("/api/v1/ums/relation/selectFansList", this::fans);
        on("/api/v1/ums/relation/selectFollowList", this::follows);
        on("/api/v1/ums/relation/states", this::states);
        on("/api/v1/ums/relation/blockAndFollowState", this::blockAndFollow);
        on("/api/v1/sys/file/upload", this::upload);
        on("/api/v1/pay/google/acknowledge", this::acknowledge);
        // dictionaries
        pub("/api/v2/sys/dictData/queryDictListByType", r -> st.dict(r.s("dictType")).deepCopy());
        pub("/api/v1/sys/dictData/queryDictDataListByRandom", this::randomDict);
        pub("/api/v1/sys/dictData/queryDictCollectionByType", this::copyWriting);
        // host lists
        on("/api/v3/provider/info/selectUmsIndexDiscoverPage", r -> hostPage(r, "discover"));
        on("/api/v3/provider/info/selectUmsIndexPopularPage", r -> hostPage(r, "popular"));
        on("/api/v3/provider/info/selectUmsIndexNewPage", r -> hostPage(r, "new"));
        on("/api/v1/provider/info/selectUmsIndexLikePage", r -> hostPage(r, "like"));
        on("/api/v1/provider/video/queryByPageParam", this::videoPage);
        // provider
        on("/api/v4/provider/info/selectProviderIndex", this::providerIndex);
        on("/api/v1/provider/info/infoByInvite", r -> providerUser(r, hostOf(r, "providerId")));
        on("/api/v1/provider/info/infoByCalling", r -> providerUser(r, hostOf(r, "providerId")));
        on("/api/v1/provider/info/getInfoOnVideo", r -> shortProvider(hostOf(r, "providerId")));
        on("/api/v1/provider/info/getInfoOnIm", r -> providerChat(hostOf(r, "providerId")));
        on("/api/v1/provider/info/infoByRecommend", r -> recommendInfo(hostOf(r, "providerId")));
        on("/api/v1/provider/state/list", this::onlineStates);
        // rtc
        on("/api/v1/rtc/channel/invite", this::invite);
        on("/api/v1/rtc/channel/cancelInvite", r -> endInvite(r, "cancelled"));
        on("/api/v1/rtc/channel/rejectInvite", r -> endInvite(r, "rejected"));
        on("/api/v1/rtc/channel/acceptInvite", this::accept);
        on("/api/v1/rtc/channel/close", this::close);
        on("/api/v1/rtc/channelEvent/push", this::channelEvent);
        on("/api/v1/rtc/order/historyByPage", this::history);
        on("/api/v1/rtc/recommend/info", this::recommend);
        on("/api/v1/rtc/queue/match", this::queueMatch);
        on("/api/v1/rtc/queue/cancel", this::queueCancel);
        on("/api/v1/rtc/queue/getInfo", this::queueInfo);
        on("/api/v1/rtc/queue/getIndex", this::queueInfo);
        on("/api/v1/rtc/card/getMatchCardPage", this::matchCards);
        on("/api/v3/rtc/salesCall/create", this::salesCreate);
        on("/api/v3/rtc/salesCall/accept", r -> salesAnswer(r, "accepted"));
        on("/api/v3/rtc/salesCall/refuse", r -> salesAnswer(r, "refused"));
        on("/api/v3/rtm/strategyMessage/create", r -> strategy(r, "create"));
        on("/api/v3/rtm/strategyMessage/reply", r -> strategy(r, "reply"));
        // im, gifts, wallet
        on("/api/v1/im/message/send", this::sendMessage);
        on("/api/v1/im/message/translate", this::translate);
        on("/api/v1/up/item/queryByPage", this::giftPage);
        on("/api/v1/up/item/giveItem", this::giveGift);
        on("/api/v1/wallet/info/getUserBalance", this::balance);
    }

    private void on(String path, Function<Request, JsonElement> f) {
        routes.put(path, f);
    }

    private void pub(String path, Function<Request, JsonElement> f) {
        routes.put(path, f);
        open.add(path);
    }

    /** Runs one request; unknown paths answer code 404, a missing or dead token 6001. */
    JsonElement call(Request r) {
        Function<Request, JsonElement> f = routes.get(r.path);
        if (f == null) throw new BackendServer.ApiException(BackendServer.NOT_FOUND, "Not found: " + r.path);
        try {
            synchronized (st) {
                r.me = userOfToken(r.token);
                if (r.me == null && !open.contains(r.path)) {
                    throw new BackendServer.ApiException(BackendServer.TOKEN_INVALID, "Session expired, please log in again");
                }
                return f.apply(r);
            }
        } finally {
            flush();
        }
    }

    /** Listener calls wait until the state lock is released, so a listener may call the server back. */
    private void later(Runnable event) {
        pending.add(event);
    }

    private void flush() {
        List<Runnable> events;
        synchronized (st) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable e : events) e.run();
    }

    static BackendServer.ApiException fail(int code, String msg) {
        return new BackendServer.ApiException(code, msg);
    }

    // ---- sessions --------------------------------------------------------------------------

    JsonObject userOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        JsonObject t = (JsonObject) st.db.getAsJsonObject("tokens").get(token);
        if (t == null) return null;
        if (t.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            st.db.getAsJsonObject("tokens").remove(token);
            return null;
        }
        return st.user(str(t, "userId"));
    }

    private String issueToken(JsonObject user) {
        String token = BackendState.randomToken();
        JsonObject t = new JsonObject();
        t.addProperty("userId", str(user, "userId"));
        t.addProperty("expiresAt", System.currentTimeMillis() + integer(st.seed.getAsJsonObject("config"), "tokenTtlHours", 168) * 3600_000L);
        st.db.getAsJsonObject("tokens").add(token, t);
        return token;
    }

    private JsonElement appInit(Request r) {
        String device = r.did != null ? r.did : r.s("udid");
        if (device != null) {
            JsonObject d = r.p.deepCopy();
            d.addProperty("lastInit", System.currentTimeMillis());
            st.db.getAsJsonObject("devices").add(device, d);
        }
        return st.seed.get("init").deepCopy();
    }

    private JsonElement trace(Request r) {
        JsonArray traces = st.db.getAsJsonArray("traces");
        traces.add(r.p);
        while (traces.size() > 500) traces.remove(0);
        return JsonNull.INSTANCE;
    }

    /** loginWay 5 visitor (by device id), 4 account (userName/passWord), 1 Google / 2 Facebook (thirdToken). */
    private JsonElement login(Request r) {
        int way = integer(r.p, "loginWay", 0);
        String key;
        JsonObject account = null;
        switch (way) {
            case 5:
                // Without a device id the visitor can't be found again: a new one each time.
                key = "5:" + firstNonEmpty(r.did, r.s("thirdToken"), "anonymous-" + BackendState.randomToken());
                break;
            case 4:
                String name = r.s("userName");
                for (JsonElement e : st.seed.getAsJsonArray("accounts")) {
                    if (e.getAsJsonObject().get("userName").getAsString().equals(name)) account = e.getAsJsonObject();
                }
                if (account == null || !str(account, "passWord").equals(r.s("passWord"))) {
                    throw fail(WRONG_PASSWORD, "Incorrect account or password");
                }
                key = "4:" + name;
                break;
            case 1:
            case 2:
                if (r.s("thirdToken") == null || r.s("thirdToken").isEmpty()) throw fail(NO_THIRD_TOKEN, "Missing third-party token");
                key = way + ":" + r.s("thirdToken");
                break;
            default:
                throw fail(BAD_LOGIN_WAY, "Unsupported login way");
        }
        JsonObject logins = logins();
        JsonObject user = way == 5 && integer(r.p, "resetStatus", 0) == 1 ? null : st.user(str(logins, key));
        if (user == null) {
            user = newUser(r, way, account);
            logins.addProperty(key, str(user, "userId"));
        }
        user.addProperty("loginWay", way);
        user.addProperty("lastLogin", System.currentTimeMillis());
        return loginModel(user, issueToken(user));
    }

    private JsonObject logins() {
        return st.db.getAsJsonObject("logins");
    }

    private JsonObject newUser(Request r, int way, JsonObject account) {
        String id = String.valueOf(500000 + Long.parseLong(st.nextId()));
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("imId", "im" + id);
        u.addProperty("imToken", BackendState.randomToken());
        u.addProperty("rtmToken", BackendState.randomToken());
        String nick = firstNonEmpty(r.s("nickName"), r.s("name"), account == null ? null : str(account, "nickName"),
                st.seed.getAsJsonObject("config").get("visitorNamePrefix").getAsString() + id.substring(id.length() - 4));
        u.addProperty("nickName", nick);
        u.addProperty("face", firstNonEmpty(r.s("face"), st.baseUrl + "/media/user_" + id + ".png"));
        String language = "";
        if (account != null) {
            language = str(account, "language");
        } else if (way == 5) {
            String l = r.lang == null ? "" : r.lang.split("[-_,;]")[0].toLowerCase();
            language = inDict("native_language", l) ? l : st.seed.getAsJsonObject("config").get("visitorLanguage").getAsString();
        }
        u.addProperty("language", language);
        u.addProperty("secondLanguage", "");
        u.addProperty("region", account != null && str(account, "region") != null ? str(account, "region") : "US");
        u.addProperty("regionFlag", st.baseUrl + "/media/flag_" + str(u, "region").toLowerCase() + ".png");
        u.addProperty("balance", 0);
        u.addProperty("matchCard", 0);
        u.addProperty("vipStatus", 0);
        u.addProperty("firstCharge", 0);
        u.addProperty("did", r.did);
        if (r.s("thirdToken") != null) u.addProperty("thirdToken", r.s("thirdToken"));
        if (account != null) u.addProperty("userName", str(account, "userName"));
        // An account's own profile (intro, album, video), as the edit page would have saved it.
        for (String k : new String[]{"selfIntroduction", "album", "videoFace", "videoFaceCover"}) {
            if (account != null && account.has(k)) u.add(k, account.get(k).deepCopy());
        }
        u.add("follows", new JsonArray());
        u.add("blacklist", new JsonArray());
        u.add("settings", new JsonObject());
        u.add("translate", new JsonObject());
        u.addProperty("createdAt", System.currentTimeMillis());
        st.users().add(id, u);
        return u;
    }

    private boolean inDict(String type, String value) {
        for (JsonElement e : st.dict(type)) if (value.equals(str(e.getAsJsonObject(), "dictKey"))) return true;
        return false;
    }

    private JsonObject loginModel(JsonObject u, String token) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(u, "userId"));
        m.addProperty("imId", str(u, "imId"));
        m.addProperty("imToken", str(u, "imToken"));
        m.addProperty("rtmToken", str(u, "rtmToken"));
        m.addProperty("token", token);
        m.add("expireTime", st.db.getAsJsonObject("tokens").getAsJsonObject(token).get("expiresAt"));
        m.addProperty("loginWay", integer(u, "loginWay", 0));
        m.addProperty("loginType", String.valueOf(integer(u, "loginWay", 0)));
        m.addProperty("statusCode", isEmpty(str(u, "language")) ? NEEDS_LANGUAGE : 200);
        m.addProperty("userType", 1);
        return m;
    }

    private JsonElement logout(Request r) {
        st.db.getAsJsonObject("tokens").remove(r.token);
        return JsonNull.INSTANCE;
    }

    private JsonElement bind(Request r) {
        int way = integer(r.p, "bindWay", 0);
        if (way != 1 && way != 2) throw fail(BAD_LOGIN_WAY, "Unsupported bind way");
        if (isEmpty(r.s("thirdToken"))) throw fail(NO_THIRD_TOKEN, "Missing third-party token");
        String key = way + ":" + r.s("thirdToken");
        String owner = str(logins(), key);
        if (owner != null && !owner.equals(str(r.me, "userId"))) throw fail(ALREADY_BOUND, "This account is already bound to another user");
        logins().addProperty(key, str(r.me, "userId"));
        r.me.addProperty("loginWay", way);
        r.me.addProperty("thirdToken", r.s("thirdToken"));
        if (!isEmpty(r.s("nickName"))) r.me.addProperty("nickName", r.s("nickName"));
        if (!isEmpty(r.s("face"))) r.me.addProperty("face", r.s("face"));
        return loginModel(r.me, issueToken(r.me));
    }

    /** The user's RTM token (the one RtmRelay accepts), issued at sign-up. */
    private JsonElement rtmToken(Request r) {
        JsonObject m = new JsonObject();
        m.addProperty("token", str(r.me, "rtmToken"));
        m.addProperty("userId", str(r.me, "userId"));
        return m;
    }

    /**
     * A payload of the attribution tracker, kept in "tracker" as {action, payload} in the order
     * received. Init is answered with the tracker's settings (an empty object: all defaults), the
     * others with an empty object.
     */
    JsonObject tracker(String action, JsonObject payload) {
        synchronized (st) {
            JsonObject kept = new JsonObject();
            kept.addProperty("action", action);
            kept.add("payload", payload);
            st.db.getAsJsonArray("tracker").add(kept);
        }
        JsonObject answer = new JsonObject();
        if ("init".equals(action)) answer.add("data", new JsonObject());
        return answer;
    }

    /** keepalive and submitThirdInfo: what was sent is kept per user (keepalive with a count and time). */
    private JsonElement store(Request r, String field) {
        JsonObject o = r.me.has(field) ? r.me.getAsJsonObject(field) : new JsonObject();
        for (String k : r.p.keySet()) o.add(k, r.p.get(k));
        if ("keepalive".equals(field)) {
            o.addProperty("count", integer(o, "count", 0) + 1);
            o.addProperty("time", System.currentTimeMillis());
        }
        r.me.add(field, o);
        return JsonNull.INSTANCE;
    }

    // ---- user ------------------------------------------------------------------------------

    private JsonObject userModel(JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(u, "userId"));
        m.addProperty("imId", str(u, "imId"));
        m.addProperty("face", str(u, "face"));
        m.addProperty("nickName", str(u, "nickName"));
        m.addProperty("language", str(u, "language"));
        m.addProperty("infoCompleteStatus", isEmpty(str(u, "language")) ? 0 : 1);
        m.addProperty("region", str(u, "region"));
        m.addProperty("regionFlag", str(u, "regionFlag"));
        m.addProperty("myAge", 0);
        m.addProperty("sex", 1);
        m.addProperty("translateStatus", integer(u.getAsJsonObject("settings"), "translateStatus", 0));
        m.addProperty("userFirstChargeStatus", integer(u, "firstCharge", 0));
        m.addProperty("vipStatus", integer(u, "vipStatus", 0));
        return m;
    }

    private JsonElement userCenter(Request r) {
        JsonObject u = r.me;
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(u, "userId"));
        m.addProperty("nickName", str(u, "nickName"));
        m.addProperty("face", str(u, "face"));
        m.addProperty("language", str(u, "language"));
        m.addProperty("followers", fansOf(str(u, "userId")).size());
        m.addProperty("following", u.getAsJsonArray("follows").size());
        m.addProperty("matchCard", integer(u, "matchCard", 0));
        m.addProperty("userBalance", String.valueOf(integer(u, "balance", 0)));
        m.add("tagList", new JsonArray());
        JsonObject vip = new JsonObject();
        vip.addProperty("isVip", integer(u, "vipStatus", 0) == 1);
        vip.addProperty("vipExpireTime", "");
        vip.addProperty("vipStatus", integer(u, "vipStatus", 0));
        m.add("vipInfo", vip);
        return m;
    }

    private JsonElement completeUserInfo(Request r) {
        String language = r.s("language");
        if (isEmpty(language) || !inDict("native_language", language)) throw fail(BAD_PARAM, "Please choose your language");
        String second = r.s("secondLanguage");
        r.me.addProperty("language", language);
        r.me.addProperty("secondLanguage", second != null && inDict("native_language", second) ? second : "");
        return JsonNull.INSTANCE;
    }

    private JsonElement selfIndex(Request r) {
        String id = firstNonEmpty(r.s("toUserId"), str(r.me, "userId"));
        JsonObject h = st.host(id);
        JsonObject m = new JsonObject();
        if (h != null) {
            m.addProperty("userId", str(h, "userId"));
            m.addProperty("userCode", str(h, "userCode"));
            m.addProperty("imId", str(h, "imId"));
            m.addProperty("nickName", str(h, "nickName"));
            m.addProperty("face", str(h, "face"));
            m.addProperty("poster", str(h, "poster"));
            m.addProperty("videoFace", str(h, "videoFace"));
            m.addProperty("videoFaceCover", str(h, "videoFaceCover"));
            m.addProperty("selfIntroduction", str(h, "selfIntroduction"));
            m.addProperty("talkPrice", str(h, "talkPrice"));
            m.addProperty("regSource", "provider");
            m.add("album", h.get("album").deepCopy());
            m.add("tagList", labels(h));
        } else {
            JsonObject u = st.userByAnyId(id);
            if (u == null) throw fail(NOT_FOUND_USER, "User does not exist");
            m.addProperty("userId", str(u, "userId"));
            m.addProperty("userCode", str(u, "userId"));
            m.addProperty("imId", str(u, "imId"));
            m.addProperty("nickName", str(u, "nickName"));
            m.addProperty("face", str(u, "face"));
            m.addProperty("selfIntroduction", str(u, "selfIntroduction"));
            m.addProperty("videoFace", str(u, "videoFace"));
            m.addProperty("videoFaceCover", str(u, "videoFaceCover"));
            m.addProperty("regSource", "user");
            m.add("album", u.has("album") ? u.get("album").deepCopy() : new JsonArray());
            m.add("tagList", new JsonArray());
            id = str(u, "userId");
        }
        boolean self = id.equals(str(r.me, "userId"));
        m.addProperty("chatButtonStatus", self ? 0 : 1);
        m.addProperty("priceButtonStatus", h != null ? 1 : 0);
        m.addProperty("followStatus", follows(r.me, id) ? 1 : 0);
        m.addProperty("blackStatus", blocks(r.me, id) ? 1 : 0);
        return m;
    }

    private JsonElement imUser(Request r) {
        String id = r.s("toUserId");
        JsonObject h = st.host(id);
        JsonObject m = new JsonObject();
        if (h != null) {
            m.addProperty("userId", str(h, "userId"));
            m.addProperty("imId", str(h, "imId"));
            m.addProperty("nickName", str(h, "nickName"));
            m.addProperty("face", str(h, "face"));
            m.addProperty("gender", integer(h, "gender", 2));
            m.addProperty("source", "provider");
            m.add("tags", labels(h));
        } else {
            JsonObject u = st.userByAnyId(id);
            if (u == null) throw fail(NOT_FOUND_USER, "User does not exist");
            m.addProperty("userId", str(u, "userId"));
            m.addProperty("imId", str(u, "imId"));
            m.addProperty("nickName", str(u, "nickName"));
            m.addProperty("face", str(u, "face"));
            m.addProperty("gender", 1);
            m.addProperty("source", "user");
            m.add("tags", new JsonArray());
        }
        String uid = str(m, "userId");
        m.addProperty("followStatus", follows(r.me, uid) ? 1 : 0);
        m.addProperty("blackStatus", blocks(r.me, uid) ? 1 : 0);
        m.addProperty("userFirstChargeStatus", integer(r.me, "firstCharge", 0));
        return m;
    }

    private JsonObject translateSetting(JsonObject me, String target) {
        JsonObject all = me.getAsJsonObject("translate");
        JsonObject s = all.has(target) ? all.getAsJsonObject(target) : new JsonObject();
        if (!s.has("translateStatus")) s.addProperty("translateStatus", 0);
        if (!s.has("translateLanguage")) s.addProperty("translateLanguage", firstNonEmpty(str(me.getAsJsonObject("settings"), "translateLanguage"), str(me, "language"), "en"));
        return s;
    }

    private JsonElement getImSet(Request r) {
        return translateSetting(r.me, firstNonEmpty(r.s("targetUserId"), "")).deepCopy();
    }

    /** status "0"/"1" switches translation for that peer; any other value is taken as the language. */
    private JsonElement saveTranslateSet(Request r) {
        String target = firstNonEmpty(r.s("targetUserId"), "");
        String status = r.s("status");
        if (isEmpty(status)) throw fail(BAD_PARAM, "Missing status");
        JsonObject s = translateSetting(r.me, target);
        if (status.matches("\\d+")) s.addProperty("translateStatus", Integer.parseInt(status));
        else s.addProperty("translateLanguage", status);
        r.me.getAsJsonObject("translate").add(target, s);
        return JsonNull.INSTANCE;
    }

    private JsonElement saveSet(Request r) {
        String key = r.s("key");
        if (isEmpty(key)) throw fail(BAD_PARAM, "Missing key");
        r.me.getAsJsonObject("settings").add(key, r.p.has("value") ? r.p.get("value") : JsonNull.INSTANCE);
        return JsonNull.INSTANCE;
    }

    private JsonElement tagFilter(Request r) {
        JsonObject m = new JsonObject();
        JsonElement types = r.p.get("dictTypes");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) m.add(t.getAsString(), st.dict(t.getAsString()).deepCopy());
        }
        return m;
    }

    // ---- relations -------------------------------------------------------------------------

    private boolean follows(JsonObject me, String id) {
        return me != null && contains(me.getAsJsonArray("follows"), id);
    }

    private boolean blocks(JsonObject me, String id) {
        return me != null && contains(me.getAsJsonArray("blacklist"), id);
    }

    /** A host or user id (userId or imId) to its userId, or 4011. */
    private String personId(String id) {
        JsonObject h = st.host(id);
        if (h != null) return str(h, "userId");
        JsonObject u = st.userByAnyId(id);
        if (u == null) throw fail(NOT_FOUND_USER, "User does not exist");
        return str(u, "userId");
    }

    private JsonElement relation(Request r, String list, boolean add) {
        String id = personId(r.s("toUserId"));
        if (id.equals(str(r.me, "userId"))) throw fail(NOT_ALLOWED, "You can't do that to yourself");
        JsonArray a = r.me.getAsJsonArray(list);
        BackendState.remove(a, id);
        if (add) a.add(id);
        return JsonNull.INSTANCE;
    }

    private List<JsonObject> fansOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : st.users().keySet()) {
            JsonObject u = st.users().getAsJsonObject(k);
            if (contains(u.getAsJsonArray("follows"), userId)) out.add(u);
        }
        return out;
    }

    private JsonObject relationRow(JsonObject person, String from, String to) {
        JsonObject m = new JsonObject();
        m.addProperty("fromUserId", from);
        m.addProperty("toUserId", to);
        m.addProperty("nickName", str(person, "nickName"));
        m.addProperty("face", str(person, "face"));
        m.addProperty("faceUrl", str(person, "face"));
        m.addProperty("region", str(person, "region"));
        m.addProperty("regionFlag", str(person, "regionFlag"));
        return m;
    }

    private JsonElement fans(Request r) {
        String me = str(r.me, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : fansOf(me)) rows.add(relationRow(u, str(u, "userId"), me));
        return page(rows, r.p);
    }

    private JsonElement follows(Request r) {
        String me = str(r.me, "userId");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray a = r.me.getAsJsonArray("follows");
        for (int i = a.size() - 1; i >= 0; i--) {
            String id = a.get(i).getAsString();
            JsonObject p = st.host(id) != null ? st.host(id) : st.user(id);
            if (p != null) rows.add(relationRow(p, me, id));
        }
        return page(rows, r.p);
    }

    private JsonElement states(Request r) {
        JsonArray out = new JsonArray();
        JsonElement ids = r.p.get("toUserIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject m = new JsonObject();
                // Asked by user id or IM account (the recent chats); relations are kept by user id.
                JsonObject p = st.userByAnyId(e.getAsString());
                String id = st.host(e.getAsString()) != null ? str(st.host(e.getAsString()), "userId") : p != null ? str(p, "userId") : e.getAsString();
                m.addProperty("toUserId", e.getAsString());
                m.addProperty("follow", follows(r.me, id) ? 1 : 0);
                m.addProperty("blacklist", blocks(r.me, id) ? 1 : 0);
                out.add(m);
            }
        }
        return out;
    }

    private JsonElement blockAndFollow(Request r) {
        String id = personId(r.s("toUserId"));
        JsonObject m = new JsonObject();
        m.addProperty("blackFlag", blocks(r.me, id) ? 1 : 0);
        m.addProperty("followFlag", follows(r.me, id) ? 1 : 0);
        return m;
    }

    /** Multipart "file" parts are kept and served under /media/; answers [{fileUrl}] in order. */
    private JsonElement upload(Request r) {
        JsonArray out = new JsonArray();
        String bizId = null;
        if (r.parts != null) {
            for (Part p : r.parts) if ("bizId".equals(p.name)) bizId = new String(p.bytes, java.nio.charset.StandardCharsets.UTF_8);
            for (Part p : r.parts) {
                if (p.filename == null) continue;
                String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase() : "";
                String name = "upload_" + st.nextId() + ext.replaceAll("[^a-z0-9.]", "");
                st.putUpload(name, p);
                JsonObject f = new JsonObject();
                f.addProperty("fileUrl", st.baseUrl + "/media/" + name);
                out.add(f);
                JsonObject rec = f.deepCopy();
                rec.addProperty("userId", str(r.me, "userId"));
                rec.addProperty("bizId", bizId);
                rec.addProperty("size", p.bytes.length);
                st.db.getAsJsonArray("files").add(rec);
            }
        }
        if (out.size() == 0) throw fail(BAD_PARAM, "No file");
        return out;
    }

    /**
     * The server step of a store purchase: only an order the store reported (recordPurchase) for
     * this user, once; its product's coins and match cards are credited.
     */
    private JsonElement acknowledge(Request r) {
        JsonObject order = (JsonObject) st.db.getAsJsonObject("purchases").get(firstNonEmpty(r.s("orderId"), ""));
        if (order == null || !str(order, "userId").equals(str(r.me, "userId"))) throw fail(ORDER_UNKNOWN, "The order could not be verified");
        if (order.get("acknowledged").getAsBoolean()) throw fail(ORDER_DONE, "The order was already acknowledged");
        credit(r.me, str(order, "productId"));
        order.addProperty("acknowledged", true);
        return JsonNull.INSTANCE;
    }

    // ---- dictionaries and menus ------------------------------------------------------------

    private JsonElement seedEntry(String group, String code, JsonElement dflt) {
        JsonObject g = st.seed.getAsJsonObject(group);
        return code != null && g.has(code) ? g.get(code).deepCopy() : dflt;
    }

    private JsonElement randomDict(Request r) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : st.dict(r.s("dictType"))) all.add(e);
        Collections.shuffle(all, random);
        int count = Math.max(0, integer(r.p, "count", all.size()));
        JsonArray out = new JsonArray();
        for (JsonElement e : all.subList(0, Math.min(count, all.size()))) out.add(e.deepCopy());
        return out;
    }

    private JsonElement copyWriting(Request r) {
        String type = firstNonEmpty(r.s("dictType"), "");
        String lang = type.startsWith("call_text_") ? type.substring("call_text_".length()) : "";
        JsonObject cw = st.seed.getAsJsonObject("copywriting");
        return (cw.has(lang) ? cw.get(lang) : cw.get("en")).deepCopy();
    }

    // ---- hosts -----------------------------------------------------------------------------

    private JsonObject hostOf(Request r, String key) {
        JsonObject h = st.host(r.s(key));
        if (h == null) throw fail(NOT_FOUND_USER, "The host does not exist");
        return h;
    }

    private int online(JsonObject h) {
        switch (st.onlineState(h)) {
            case "online":
                return 1;
            case "busy":
                return 2;
            default:
                return 0;
        }
    }

    private JsonArray labels(JsonObject h) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement t : h.getAsJsonArray("tags")) {
            JsonObject l = new JsonObject();
            l.addProperty("text", t.getAsString());
            l.addProperty("type", 1);
            l.addProperty("bizType", 1);
            l.addProperty("sortCode", ++i);
            l.addProperty("image", st.baseUrl + "/media/tag_" + t.getAsString().toLowerCase() + ".png");
            l.addProperty("startColor", "#FF7A9E");
            l.addProperty("endColor", "#FF4D6D");
            out.add(l);
        }
        return out;
    }

    /** Seeded hosts less the ones the user blocked, filtered by parmas.language / parmas.region. */
    private List<JsonObject> hosts(Request r) {
        JsonObject f = r.p.has("parmas") && r.p.get("parmas").isJsonObject() ? r.p.getAsJsonObject("parmas") : new JsonObject();
        String language = str(f, "language");
        String region = str(f, "region");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("hosts")) {
            JsonObject h = e.getAsJsonObject();
            if (blocks(r.me, str(h, "userId"))) continue;
            if (!isEmpty(language) && !language.equals(str(h, "language")) && !language.equals(str(h, "secondLanguage"))) continue;
            if (!isEmpty(region) && !region.equals(str(h, "region"))) continue;
            out.add(h);
        }
        return out;
    }

    /**
     * discover: online first; popular: by popularity; new: newest join date first; like: the hosts
     * the user follows, latest first.
     */
    private JsonElement hostPage(Request r, String kind) {
        List<JsonObject> hs = hosts(r);
        switch (kind) {
            case "discover":
                hs.sort(Comparator.comparingInt((JsonObject h) -> online(h) == 1 ? 0 : online(h) == 2 ? 1 : 2));
                break;
            case "popular":
                hs.sort(Comparator.comparingInt((JsonObject h) -> -integer(h, "popularity", 0)));
                break;
            case "new":
                hs.sort(Comparator.comparing((JsonObject h) -> str(h, "joinDate")).reversed());
                break;
            default:
                JsonArray f = r.me.getAsJsonArray("follows");
                List<JsonObject> liked = new ArrayList<>();
                for (int i = f.size() - 1; i >= 0; i--) {
                    for (JsonObject h : hs) if (str(h, "userId").equals(f.get(i).getAsString())) liked.add(h);
                }
                hs = liked;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : hs) rows.add(hostCard(r, h, kind));
        return page(rows, r.p);
    }

    /** DayDiscoverModel / DayPopularModel / DayNewHostModel / DayLikeModel fields. */
    private JsonObject hostCard(Request r, JsonObject h, String kind) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(h, "userId"));
        m.addProperty("imId", str(h, "imId"));
        m.addProperty("nickName", str(h, "nickName"));
        m.addProperty("face", str(h, "face"));
        m.addProperty("online", online(h));
        m.addProperty("talkPrice", str(h, "talkPrice"));
        m.addProperty("regionFlag", str(h, "regionFlag"));
        if (!"like".equals(kind)) {
            m.addProperty("regSource", "provider");
            m.addProperty("talkStatus", st.onlineState(h));
            m.add("tagList", labels(h));
        }
        if ("discover".equals(kind) || "popular".equals(kind)) {
            m.addProperty("videoFace", str(h, "videoFace"));
            m.addProperty("videoFaceCover", str(h, "videoFaceCover"));
            m.addProperty("followStatus", follows(r.me, str(h, "userId")) ? 1 : 0);
        }
        if ("discover".equals(kind)) m.add("album", h.get("album").deepCopy());
        if ("popular".equals(kind)) {
            m.addProperty("type", 1);
            JsonArray faces = new JsonArray();
            for (JsonElement a : h.getAsJsonArray("album")) {
                JsonObject f = new JsonObject();
                f.addProperty("faceUrl", a.getAsString());
                f.addProperty("url", a.getAsString());
                f.addProperty("type", 1);
                faces.add(f);
            }
            m.add("faceList", faces);
        }
        return m;
    }

    private JsonElement videoPage(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : hosts(r)) {
            for (JsonElement e : h.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject m = new JsonObject();
                m.addProperty("id", str(v, "id"));
                m.addProperty("bizId", str(v, "id"));
                m.addProperty("userId", str(h, "userId"));
                m.addProperty("videoUrl", str(v, "videoUrl"));
                m.addProperty("videoCoverUrl", str(v, "videoCoverUrl"));
                m.addProperty("publishTime", str(v, "publishTime"));
                m.addProperty("likeTotal", integer(v, "likeTotal", 0));
                m.add("providerInfo", shortProvider(h));
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "publishTime")).reversed());
        return page(rows, r.p);
    }

    private JsonObject shortProvider(JsonObject h) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(h, "userId"));
        m.addProperty("userName", str(h, "userCode"));
        m.addProperty("imId", str(h, "imId"));
        m.addProperty("nickName", str(h, "nickName"));
        m.addProperty("face", str(h, "face"));
        m.addProperty("gender", integer(h, "gender", 2));
        m.addProperty("regionFlag", str(h, "regionFlag"));
        m.addProperty("source", "provider");
        m.add("tags", labels(h));
        m.addProperty("fansCount", fansOf(str(h, "userId")).size());
        int likes = 0;
        for (JsonElement v : h.getAsJsonArray("videos")) likes += integer(v.getAsJsonObject(), "likeTotal", 0);
        m.addProperty("likeCount", likes);
        m.addProperty("workCount", h.getAsJsonArray("videos").size());
        return m;
    }

    private JsonElement providerIndex(Request r) {
        JsonObject h = st.host(r.s("toUserId"));
        if (h == null) throw fail(NOT_FOUND_USER, "The host does not exist");
        String id = str(h, "userId");
        JsonObject m = new JsonObject();
        m.addProperty("userId", id);
        m.addProperty("userCode", str(h, "userCode"));
        m.addProperty("imId", str(h, "imId"));
        m.addProperty("nickName", str(h, "nickName"));
        m.addProperty("online", online(h));
        m.addProperty("regSource", "provider");
        m.addProperty("selfIntroduction", str(h, "selfIntroduction"));
        m.addProperty("talkPrice", str(h, "talkPrice"));
        m.addProperty("videoPrice", integer(h, "videoPrice", 0));
        m.addProperty("videoPriceFormat", integer(h, "videoPrice", 0) + "/min");
        m.addProperty("followStatus", follows(r.me, id) ? 1 : 0);
        m.addProperty("blackStatus", blocks(r.me, id) ? 1 : 0);
        m.add("tagList", labels(h));
        m.add("operationTagList", labels(h));
        JsonArray info = new JsonArray();
        info.add(infoRow("Age", String.valueOf(integer(h, "age", 0))));
        info.add(infoRow("Country", str(h, "country")));
        info.add(infoRow("City", str(h, "city")));
        info.add(infoRow("Language", str(h, "language")));
        m.add("basicInformationList", info);
        JsonArray media = new JsonArray();
        // DayProviderMediaModel type: 1 video, 2 image (MediaBannerAdapter).
        JsonObject video = new JsonObject();
        video.addProperty("type", 1);
        video.addProperty("url", str(h, "videoFace"));
        video.addProperty("videoFaceCover", str(h, "videoFaceCover"));
        media.add(video);
        for (JsonElement a : h.getAsJsonArray("album")) {
            JsonObject img = new JsonObject();
            img.addProperty("type", 2);
            img.addProperty("url", a.getAsString());
            media.add(img);
        }
        m.add("providerAlbumList", media);
        return m;
    }

    private static JsonObject infoRow(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("message", content);
        return o;
    }

    /** DayBasicUserModel fields shared by the invite/calling/recommend views. */
    private JsonObject basicUser(JsonObject h) {
        JsonObject m = new JsonObject();
        m.addProperty("providerId", str(h, "userId"));
        m.addProperty("imId", str(h, "imId"));
        m.addProperty("nickName", str(h, "nickName"));
        m.addProperty("face", str(h, "face"));
        m.addProperty("videoFace", str(h, "videoFace"));
        m.addProperty("regSource", "provider");
        m.addProperty("regionFlag", str(h, "regionFlag"));
        m.addProperty("selfIntroduction", str(h, "selfIntroduction"));
        m.add("tagList", labels(h));
        return m;
    }

    private JsonElement providerUser(Request r, JsonObject h) {
        JsonObject m = basicUser(h);
        m.addProperty("age", integer(h, "age", 0));
        m.addProperty("region", str(h, "region"));
        m.addProperty("follow", follows(r.me, str(h, "userId")) ? 1 : 0);
        m.addProperty("blacklist", blocks(r.me, str(h, "userId")) ? 1 : 0);
        m.addProperty("videoPrice", integer(h, "videoPrice", 0));
        m.addProperty("videoPriceFormat", integer(h, "videoPrice", 0) + "/min");
        m.addProperty("videoPriceTip", integer(h, "videoPrice", 0) == 0 ? "Free call" : integer(h, "videoPrice", 0) + " coins per minute");
        return m;
    }

    private JsonElement recommendInfo(JsonObject h) {
        return basicUser(h);
    }

    private JsonObject providerChat(JsonObject h) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(h, "userId"));
        m.addProperty("imId", str(h, "imId"));
        m.addProperty("nickName", str(h, "nickName"));
        m.addProperty("face", str(h, "face"));
        m.addProperty("gender", integer(h, "gender", 2));
        m.addProperty("age", integer(h, "age", 0));
        m.addProperty("birthday", str(h, "birthday"));
        m.addProperty("country", str(h, "country"));
        m.addProperty("city", str(h, "city"));
        m.addProperty("region", str(h, "region"));
        m.addProperty("regionCode", str(h, "region"));
        m.addProperty("regionFlag", str(h, "regionFlag"));
        m.addProperty("language", str(h, "language"));
        m.addProperty("secondLanguage", str(h, "secondLanguage"));
        m.addProperty("onlineState", st.onlineState(h));
        m.addProperty("source", "provider");
        // DayProviderAlbumModel type: 1 image, 2 video (ProviderChatView).
        JsonArray album = new JsonArray();
        int i = 0;
        JsonObject video = new JsonObject();
        video.addProperty("id", str(h, "userId") + "_v");
        video.addProperty("type", 2);
        video.addProperty("url", str(h, "videoFace"));
        video.addProperty("videoCoverPicture", str(h, "videoFaceCover"));
        album.add(video);
        for (JsonElement a : h.getAsJsonArray("album")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(h, "userId") + "_" + (++i));
            o.addProperty("type", 1);
            o.addProperty("url", a.getAsString());
            o.addProperty("sortCode", i);
            album.add(o);
        }
        m.add("album", album);
        return m;
    }

    private JsonElement onlineStates(Request r) {
        JsonArray out = new JsonArray();
        JsonElement ids = r.p.get("providerIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject h = st.host(e.getAsString());
                JsonObject m = new JsonObject();
                m.addProperty("providerId", e.getAsString());
                m.addProperty("onlineState", h == null ? "offline" : st.onlineState(h));
                m.addProperty("rtmState", h == null || "offline".equals(st.onlineState(h)) ? "0" : "1");
                m.addProperty("faceUrl", h == null ? null : str(h, "face"));
                out.add(m);
            }
        }
        return out;
    }

    /** Another online host the user has not blocked, same language first; none gives providerId null. */
    private JsonElement recommend(Request r) {
        String except = r.s("providerId");
        JsonObject best = null;
        for (JsonObject h : hosts(r)) {
            if (str(h, "userId").equals(except) || online(h) != 1) continue;
            boolean sameLang = str(h, "language").equals(str(r.me, "language"));
            if (best == null || sameLang && !str(best, "language").equals(str(r.me, "language"))) best = h;
        }
        JsonObject m = new JsonObject();
        m.addProperty("providerId", best == null ? null : str(best, "userId"));
        return m;
    }

    // ---- calls -----------------------------------------------------------------------------

    private JsonObject channels() {
        return st.db.getAsJsonObject("channels");
    }

    private boolean inActiveCall(String userId) {
        for (String k : channels().keySet()) {
            JsonObject c = channels().getAsJsonObject(k);
            String s = str(c, "status");
            if (("invite".equals(s) || "accepted".equals(s)) && (userId.equals(str(c, "fromUserId")) || userId.equals(str(c, "toUserId")))) return true;
        }
        return false;
    }

    private JsonObject newChannel(JsonObject user, JsonObject host, boolean outgoing, JsonObject p) {
        String id = st.nextId();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("orderId", "O" + id);
        c.addProperty("orderType", "1");
        c.addProperty("type", firstNonEmpty(str(p, "type"), "2"));
        c.addProperty("bizType", firstNonEmpty(str(p, "bizSource"), "1"));
        c.addProperty("fromUserId", outgoing ? str(user, "userId") : str(host, "userId"));
        c.addProperty("toUserId", outgoing ? str(host, "userId") : str(user, "userId"));
        c.addProperty("userId", str(user, "userId"));
        c.addProperty("providerId", str(host, "userId"));
        c.addProperty("pageSource", str(p, "source"));
        c.addProperty("rtcChannelName", "ch" + id);
        c.addProperty("rtcToken", BackendState.randomToken());
        c.addProperty("rtcUid", Integer.parseInt(str(user, "userId")));
        c.addProperty("price", integer(host, "videoPrice", 0));
        c.addProperty("status", "invite");
        c.addProperty("direction", outgoing ? "1" : "2");
        c.addProperty("createdAt", System.currentTimeMillis());
        c.add("events", new JsonArray());
        channels().add(id, c);
        return c;
    }

    private static JsonObject channelModel(JsonObject c) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"id", "orderId", "orderType", "type", "bizType", "fromUserId", "toUserId", "pageSource", "rtcChannelName", "rtcToken"}) {
            m.add(k, c.get(k) == null ? JsonNull.INSTANCE : c.get(k));
        }
        m.add("rtcUid", c.get("rtcUid"));
        return m;
    }

    /**
     * The user calls a host: the host must exist, not be blocked, be online and not busy; the user
     * must not be in another call and the wallet must hold the host's price per minute (else 4002).
     */
    private JsonElement invite(Request r) {
        JsonObject h = st.host(r.s("toUserId"));
        if (h == null) throw fail(NOT_FOUND_USER, "The host does not exist");
        if (blocks(r.me, str(h, "userId"))) throw fail(BLOCKED, "You have blocked this user");
        // A new call supersedes the user's own invitations still ringing.
        for (String k : channels().keySet()) {
            JsonObject c = channels().getAsJsonObject(k);
            if ("invite".equals(str(c, "status")) && str(r.me, "userId").equals(str(c, "fromUserId"))) {
                c.addProperty("status", "cancelled");
                c.addProperty("reason", "superseded");
                c.addProperty("closedAt", System.currentTimeMillis());
            }
        }
        if (inActiveCall(str(r.me, "userId"))) throw fail(IN_CALL, "You are already in a call");
        String state = st.onlineState(h);
        if ("offline".equals(state)) throw fail(HOST_OFFLINE, "The host is offline");
        if ("busy".equals(state)) throw fail(HOST_BUSY, "The host is busy");
        checkBalance(r.me, h);
        return channelModel(newChannel(r.me, h, true, r.p));
    }

    private void checkBalance(JsonObject user, JsonObject host) {
        if (integer(user, "balance", 0) < integer(host, "videoPrice", 0)) throw fail(INSUFFICIENT_BALANCE, "Insufficient balance, please recharge");
    }

    private JsonObject channelOf(Request r, int notFoundCode) {
        JsonObject c = (JsonObject) channels().get(firstNonEmpty(r.s("id"), r.s("channelId"), ""));
        String me = str(r.me, "userId");
        if (c == null || !me.equals(str(c, "fromUserId")) && !me.equals(str(c, "toUserId"))) {
            throw fail(notFoundCode, "The invitation does not exist");
        }
        return c;
    }

    /** cancel (by either side before an answer) and reject: only a pending invitation. */
    private JsonElement endInvite(Request r, String status) {
        JsonObject c = channelOf(r, "cancelled".equals(status) ? INVITE_NOT_FOUND : CALL_NOT_FOUND);
        if (!"invite".equals(str(c, "status"))) throw fail(INVITE_NOT_PENDING, "The invitation is no longer pending");
        c.addProperty("status", status);
        c.addProperty("reason", r.s("reason"));
        c.addProperty("endedBy", str(r.me, "userId"));
        c.addProperty("closedAt", System.currentTimeMillis());
        return JsonNull.INSTANCE;
    }

    /** The invited side answers: the user pays the host's price per minute, so the wallet must cover it. */
    private JsonElement accept(Request r) {
        JsonObject c = channelOf(r, CALL_NOT_FOUND);
        if (!"invite".equals(str(c, "status"))) throw fail(CALL_ENDED, "The call has ended");
        if (!str(r.me, "userId").equals(str(c, "toUserId"))) throw fail(NOT_ALLOWED, "Only the invited side can answer");
        JsonObject h = st.host(str(c, "providerId"));
        checkBalance(r.me, h);
        markAccepted(c);
        JsonObject m = new JsonObject();
        m.add("rtcChannelName", c.get("rtcChannelName"));
        m.add("rtcToken", c.get("rtcToken"));
        m.add("rtcUid", c.get("rtcUid"));
        m.addProperty("rtcChannelType", str(c, "type"));
        m.addProperty("callStatus", 1);
        return m;
    }

    private void markAccepted(JsonObject c) {
        c.addProperty("status", "accepted");
        c.addProperty("acceptedAt", System.currentTimeMillis());
        st.setHostState(str(c, "providerId"), "busy");
        charge(c);
    }

    /**
     * A running call costs the host's price for each minute as it starts (the first at the answer),
     * taken from the user's wallet into the call's cost; when the wallet can't pay the next minute,
     * the server ends the call with RTM 70008. Free calls cost nothing.
     */
    private void charge(JsonObject c) {
        JsonObject u = st.user(str(c, "userId"));
        int price = integer(c, "price", 0);
        while (price > 0 && "accepted".equals(str(c, "status"))
                && c.get("acceptedAt").getAsLong() + integer(c, "cost", 0) / price * 60_000L <= System.currentTimeMillis()) {
            int balance = integer(u, "balance", 0);
            if (balance < price) {
                endCall(c, "server", 70008, "balance");
            } else {
                u.addProperty("balance", balance - price);
                c.addProperty("cost", integer(c, "cost", 0) + price);
            }
        }
    }

    /** Charges the minutes that have started of every running call (BackendServer runs it each second). */
    void chargeCalls() {
        synchronized (st) {
            for (String k : channels().keySet()) charge(channels().getAsJsonObject(k));
        }
        flush();
    }

    /** The server closes a running call and tells the user by RTM {eventCode, reason, channelName}. */
    private void endCall(JsonObject c, String endedBy, int eventCode, String reason) {
        c.addProperty("status", "closed");
        c.addProperty("endedBy", endedBy);
        c.addProperty("closedAt", System.currentTimeMillis());
        st.setHostState(str(c, "providerId"), null);
        later(() -> BackendLinks.roomEvent(str(c, "userId"), eventCode, reason, str(c, "rtcChannelName")));
    }

    private JsonElement close(Request r) {
        JsonObject c = channelOf(r, CALL_NOT_FOUND);
        String s = str(c, "status");
        if ("invite".equals(s) || "accepted".equals(s)) {
            c.addProperty("status", "invite".equals(s) ? "cancelled" : "closed");
            c.addProperty("closedAt", System.currentTimeMillis());
            c.addProperty("endedBy", str(r.me, "userId"));
            if ("accepted".equals(s)) st.setHostState(str(c, "providerId"), null);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement channelEvent(Request r) {
        JsonObject c = channelOf(r, CALL_NOT_FOUND);
        JsonObject e = r.p.deepCopy();
        e.addProperty("userId", str(r.me, "userId"));
        e.addProperty("time", System.currentTimeMillis());
        c.getAsJsonArray("events").add(e);
        return JsonNull.INSTANCE;
    }

    /** The user's calls, newest first; parmas.type "1" outgoing, "2" incoming, empty all. */
    private JsonElement history(Request r) {
        JsonObject f = r.p.has("parmas") && r.p.get("parmas").isJsonObject() ? r.p.getAsJsonObject("parmas") : new JsonObject();
        String type = str(f, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (String k : channels().keySet()) {
            JsonObject c = channels().getAsJsonObject(k);
            if (!str(r.me, "userId").equals(str(c, "userId"))) continue;
            if (!isEmpty(type) && !type.equals(str(c, "direction"))) continue;
            JsonObject h = st.host(str(c, "providerId"));
            JsonObject m = new JsonObject();
            m.addProperty("id", str(c, "id"));
            m.addProperty("type", str(c, "direction"));
            m.addProperty("status", str(c, "status"));
            m.addProperty("statusDesc", statusDesc(str(c, "status")));
            long start = c.has("acceptedAt") ? c.get("acceptedAt").getAsLong() : 0;
            long end = c.has("closedAt") ? c.get("closedAt").getAsLong() : System.currentTimeMillis();
            m.addProperty("duration", start == 0 ? 0 : (end - start) / 1000);
            m.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(c.get("createdAt").getAsLong())));
            m.addProperty("providerId", str(h, "userId"));
            m.addProperty("providerImId", str(h, "imId"));
            m.addProperty("providerNickName", str(h, "nickName"));
            m.addProperty("providerFace", str(h, "face"));
            m.addProperty("providerCode", str(h, "userCode"));
            m.addProperty("providerSource", "provider");
            m.addProperty("onlineStatus", st.onlineState(h));
            m.add("createdAt", c.get("createdAt"));
            rows.add(m);
        }
        // Newest first; ids break ties (a paused test clock gives equal times).
        rows.sort(Comparator.comparingLong((JsonObject m) -> -m.get("createdAt").getAsLong())
                .thenComparingLong(m -> -Long.parseLong(str(m, "id"))));
        for (JsonObject m : rows) m.remove("createdAt");
        return page(rows, r.p);
    }

    private static String statusDesc(String status) {
        switch (status) {
            case "invite":
                return "Calling";
            case "accepted":
                return "In call";
            case "closed":
                return "Completed";
            case "rejected":
                return "Declined";
            default:
                return "Cancelled";
        }
    }

    // ---- match queue -----------------------------------------------------------------------

    private JsonObject queue() {
        return st.db.getAsJsonObject("queue");
    }

    private int onlineHosts(Request r) {
        int n = 0;
        for (JsonObject h : hosts(r)) if (online(h) == 1) n++;
        return n;
    }

    /** Joining the queue takes VIP or a match card (else 4001, the app's "insufficient matching cards"). */
    private JsonElement queueMatch(Request r) {
        String me = str(r.me, "userId");
        JsonObject q = (JsonObject) queue().get(me);
        if (q == null && integer(r.me, "vipStatus", 0) != 1 && integer(r.me, "matchCard", 0) <= 0) {
            throw fail(NO_MATCH_CARD, "Insufficient matching cards");
        }
        if (q == null) {
            q = new JsonObject();
            q.addProperty("id", st.nextId());
            q.addProperty("type", firstNonEmpty(r.s("type"), "1"));
            q.addProperty("createdAt", System.currentTimeMillis());
            queue().add(me, q);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", str(q, "id"));
        m.addProperty("type", str(q, "type"));
        m.addProperty("size", onlineHosts(r));
        return m;
    }

    private JsonElement queueCancel(Request r) {
        String me = str(r.me, "userId");
        JsonObject q = (JsonObject) queue().get(me);
        if (q == null || !isEmpty(r.s("id")) && !r.s("id").equals(str(q, "id"))) throw fail(QUEUE_NOT_FOUND, "You are not in the match queue");
        queue().remove(me);
        return JsonNull.INSTANCE;
    }

    private JsonElement queueInfo(Request r) {
        List<JsonObject> all = new ArrayList<>();
        for (String k : queue().keySet()) {
            JsonObject q = queue().getAsJsonObject(k).deepCopy();
            q.addProperty("userId", k);
            all.add(q);
        }
        all.sort(Comparator.comparingLong((JsonObject q) -> q.get("createdAt").getAsLong())
                .thenComparingLong(q -> Long.parseLong(str(q, "id"))));
        int index = 0;
        for (int i = 0; i < all.size(); i++) if (str(r.me, "userId").equals(str(all.get(i), "userId"))) index = i + 1;
        JsonObject m = new JsonObject();
        m.addProperty("count", onlineHosts(r));
        m.addProperty("index", index);
        return m;
    }

    /** cards: the user's match cards; count and matchNumber: hosts online to match with. */
    private JsonElement matchCards(Request r) {
        JsonObject m = new JsonObject();
        m.addProperty("cards", integer(r.me, "matchCard", 0));
        m.addProperty("count", onlineHosts(r));
        m.addProperty("matchNumber", onlineHosts(r));
        return m;
    }

    // ---- sales calls and strategy messages -------------------------------------------------

    /**
     * The app asks for a host's call (providerUserId, eventCode): recorded, and when the host is
     * online and both sides are free, a pending incoming invitation is made and told to the call
     * listeners (an RTM stand-in can ring the user with it).
     */
    private JsonElement salesCreate(Request r) {
        JsonObject h = st.host(r.s("providerUserId"));
        if (h == null) throw fail(NOT_FOUND_USER, "The host does not exist");
        JsonObject s = new JsonObject();
        s.addProperty("id", st.nextId());
        s.addProperty("userId", str(r.me, "userId"));
        s.addProperty("providerUserId", str(h, "userId"));
        s.addProperty("eventCode", r.s("eventCode"));
        s.addProperty("time", System.currentTimeMillis());
        if ("online".equals(st.onlineState(h)) && !inActiveCall(str(r.me, "userId")) && !blocks(r.me, str(h, "userId"))) {
            JsonObject c = newChannel(r.me, h, false, new JsonObject());
            c.addProperty("salesCallId", str(s, "id"));
            s.addProperty("channelId", str(c, "id"));
            JsonObject model = channelModel(c);
            later(() -> BackendServer.publishCall(model));
        }
        st.db.getAsJsonArray("salesCalls").add(s);
        return JsonNull.INSTANCE;
    }

    /** accept / refuse an incoming (sales) call by its channel id; accept answers the first-charge status. */
    private JsonElement salesAnswer(Request r, String status) {
        JsonObject c = channelOf(r, CALL_NOT_FOUND);
        c.addProperty("salesStatus", status);
        if ("refused".equals(status)) {
            if (r.p.has("refuseType")) c.add("refuseType", r.p.get("refuseType"));
            if ("invite".equals(str(c, "status"))) {
                c.addProperty("status", "rejected");
                c.addProperty("endedBy", str(r.me, "userId"));
                c.addProperty("closedAt", System.currentTimeMillis());
            }
            return JsonNull.INSTANCE;
        }
        JsonObject m = new JsonObject();
        m.addProperty("userFirstChargeStatus", String.valueOf(integer(r.me, "firstCharge", 0)));
        return m;
    }

    private JsonElement strategy(Request r, String kind) {
        if ("create".equals(kind) && st.host(r.s("providerUserId")) == null) throw fail(NOT_FOUND_USER, "The host does not exist");
        JsonObject s = r.p.deepCopy();
        s.addProperty("kind", kind);
        s.addProperty("userId", str(r.me, "userId"));
        s.addProperty("time", System.currentTimeMillis());
        st.db.getAsJsonArray("strategyMessages").add(s);
        return JsonNull.INSTANCE;
    }

    // ---- im, gifts, wallet -----------------------------------------------------------------

    private JsonElement sendMessage(Request r) {
        String to = personId(firstNonEmpty(r.s("toUserImId"), r.s("toUserId"), ""));
        if (blocks(r.me, to)) throw fail(BLOCKED, "You have blocked this user");
        JsonElement body = r.p.get("body");
        if (body == null || body.isJsonNull() || body.isJsonPrimitive() && body.getAsString().isEmpty()) throw fail(BAD_PARAM, "Empty message");
        JsonObject msg = new JsonObject();
        msg.addProperty("id", st.nextId());
        msg.addProperty("fromUserId", str(r.me, "userId"));
        msg.addProperty("fromImId", str(r.me, "imId"));
        msg.addProperty("toUserId", to);
        msg.addProperty("toUserImId", st.host(to) != null ? str(st.host(to), "imId") : str(st.user(to), "imId"));
        msg.addProperty("toUserSource", r.s("toUserSource"));
        msg.addProperty("messageType", integer(r.p, "messageType", 0));
        msg.addProperty("body", body.isJsonPrimitive() ? body.getAsString() : body.toString());
        msg.addProperty("source", r.s("source"));
        msg.addProperty("time", System.currentTimeMillis());
        st.db.getAsJsonArray("messages").add(msg);
        later(() -> BackendServer.publishMessage(msg));
        JsonObject m = new JsonObject();
        m.addProperty("messageId", str(msg, "id"));
        return m;
    }

    /** Word by word through the seed's small phrase tables; unknown words stay as they are. */
    private JsonElement translate(Request r) {
        String lang = firstNonEmpty(r.s("targetLanguage"), "en");
        String text = firstNonEmpty(r.s("text"), "");
        JsonObject table = st.seed.getAsJsonObject("translations").has(lang) ? st.seed.getAsJsonObject("translations").getAsJsonObject(lang) : new JsonObject();
        StringBuilder sb = new StringBuilder();
        for (String token : text.split("(?<=\\s)|(?=\\s)|(?=[,.!?])|(?<=[,.!?])")) {
            String w = token.toLowerCase();
            sb.append(table.has(w) ? table.get(w).getAsString() : token);
        }
        JsonObject m = new JsonObject();
        m.addProperty("text", sb.toString());
        m.addProperty("value", lang);
        return m;
    }

    private JsonElement giftPage(Request r) {
        String biz = r.s("businessType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (!isEmpty(biz) && g.has("businessType") && !biz.equals(str(g, "businessType"))) continue;
            g.addProperty("myNumber", 0);
            g.addProperty("select", false);
            rows.add(g);
        }
        return page(rows, r.p);
    }

    /** Spends realPrice x number from the wallet; without enough balance 4002 (the app's "recharge"). */
    private JsonElement giveGift(Request r) {
        JsonObject gift = null;
        for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "id").equals(r.s("itemId")) && (isEmpty(r.s("shopId")) || str(g, "shopId").equals(r.s("shopId")))) gift = g;
        }
        if (gift == null) throw fail(BAD_PARAM, "The gift does not exist");
        String to = personId(r.s("toUserId"));
        if (to.equals(str(r.me, "userId"))) throw fail(NOT_ALLOWED, "You can't send a gift to yourself");
        int number = Math.max(1, integer(r.p, "number", 1));
        int cost = integer(gift, "realPrice", 0) * number;
        int balance = integer(r.me, "balance", 0);
        if (balance < cost) throw fail(INSUFFICIENT_BALANCE, "Insufficient balance, please recharge");
        r.me.addProperty("balance", balance - cost);
        JsonObject g = new JsonObject();
        g.addProperty("id", st.nextId());
        g.addProperty("fromUserId", str(r.me, "userId"));
        g.addProperty("toUserId", to);
        g.addProperty("itemId", str(gift, "id"));
        g.addProperty("shopId", str(gift, "shopId"));
        g.addProperty("number", number);
        g.addProperty("cost", cost);
        g.addProperty("time", System.currentTimeMillis());
        st.db.getAsJsonArray("gifts").add(g);
        String toImId = st.host(to) != null ? str(st.host(to), "imId") : str(st.user(to), "imId");
        JsonObject given = gift;
        later(() -> BackendLinks.giftMessage(str(r.me, "imId"), toImId, given));
        return JsonNull.INSTANCE;
    }

    private JsonElement balance(Request r) {
        JsonObject m = new JsonObject();
        m.addProperty("userBalance", integer(r.me, "balance", 0));
        m.addProperty("myBalance", integer(r.me, "balance", 0));
        return m;
    }

    // ---- hooks for other stand-ins (called through BackendServer) ---------------------------

    /** A host calls the user: a pending incoming invitation, as DayChannelModel fields. */
    JsonObject hostInvite(String hostId, String userId) {
        JsonObject model;
        synchronized (st) {
            JsonObject h = st.host(hostId);
            JsonObject u = st.user(userId);
            if (h == null || u == null) throw new IllegalArgumentException("unknown host or user");
            JsonObject c = newChannel(u, h, false, new JsonObject());
            model = channelModel(c);
        }
        BackendServer.publishCall(model);
        return model;
    }

    /**
     * The server's sales call from a host (RTC_EVENT_SALES_CALL) or sales notice (RTC_SALES_NOTICE):
     * recorded with a pending channel, which salesCall/accept and /refuse answer by its id, and told
     * to the user by RTM as a DayRtmMarketCallModel. Returns the payload.
     */
    JsonObject hostSalesCall(String hostId, String userId, String eventType) {
        JsonObject m = new JsonObject();
        synchronized (st) {
            JsonObject h = st.host(hostId);
            JsonObject u = st.user(userId);
            if (h == null || u == null) throw new IllegalArgumentException("unknown host or user");
            JsonObject c = newChannel(u, h, false, new JsonObject());
            JsonObject s = new JsonObject();
            s.addProperty("id", st.nextId());
            s.addProperty("userId", userId);
            s.addProperty("providerUserId", hostId);
            s.addProperty("eventCode", eventType);
            s.add("channelId", c.get("id"));
            s.addProperty("time", System.currentTimeMillis());
            st.db.getAsJsonArray("salesCalls").add(s);
            c.add("salesCallId", s.get("id"));
            for (String k : new String[]{"id", "type"}) m.add(k, c.get(k));
            for (String k : new String[]{"userId", "nickName", "face"}) m.add(k, h.get(k));
        }
        BackendLinks.notifyUser(userId, eventType, m);
        return m;
    }

    /**
     * A host takes the user waiting in the match queue: the user leaves the queue and spends a match
     * card, an answered call starts, the host joins its RTC channel and the user is told by RTM
     * (RTC_MATCH_NOTIFY, a DayRtmMatchModel). Returns the channel (DayChannelModel fields); false-like
     * null if the user is not queued.
     */
    JsonObject hostMatch(String hostId, String userId) {
        JsonObject c;
        JsonObject h;
        JsonObject u;
        synchronized (st) {
            h = st.host(hostId);
            u = st.user(userId);
            if (h == null || u == null || queue().remove(userId) == null) return null;
            // The match spends a card (VIP matches without one), which pays for the call.
            u.addProperty("matchCard", Math.max(0, integer(u, "matchCard", 0) - 1));
            c = newChannel(u, h, true, new JsonObject());
            c.addProperty("orderType", "2");
            c.addProperty("price", 0);
            markAccepted(c);
        }
        JsonObject m = new JsonObject();
        m.add("channelId", c.get("id"));
        m.add("orderId", c.get("orderId"));
        m.add("orderType", c.get("orderType"));
        m.add("channelType", c.get("type"));
        m.add("rtcChannelName", c.get("rtcChannelName"));
        m.addProperty("price", String.valueOf(integer(h, "videoPrice", 0)));
        m.add("user", rtcUser(u, str(c, "rtcToken")));
        m.add("provider", rtcUser(h, null));
        RtcServer.joinRemote(str(c, "rtcChannelName"), Integer.parseInt(hostId));
        BackendLinks.notifyUser(userId, "RTC_MATCH_NOTIFY", m);
        return channelModel(c);
    }

    private static JsonObject rtcUser(JsonObject person, String rtcToken) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"userId", "imId", "nickName", "face"}) m.addProperty(k, str(person, k));
        m.addProperty("rtcToken", rtcToken);
        m.addProperty("rtcUid", Integer.parseInt(str(person, "userId")));
        return m;
    }

    /**
     * The host hangs up a running call: the server closes it and tells the user by RTM
     * {eventCode 70009, reason, channelName}. False if the call is not running.
     */
    boolean hostHangUp(String channelId) {
        synchronized (st) {
            JsonObject c = (JsonObject) channels().get(channelId);
            if (c == null || !"accepted".equals(str(c, "status"))) return false;
            endCall(c, str(c, "providerId"), 70009, "hangUp");
        }
        flush();
        return true;
    }

    /** The host answers the user's pending invitation. Returns false if it was not pending. */
    boolean hostRespond(String channelId, boolean accept) {
        JsonObject answered;
        synchronized (st) {
            JsonObject c = (JsonObject) channels().get(channelId);
            if (c == null || !"invite".equals(str(c, "status"))) return false;
            if (accept) {
                markAccepted(c);
            } else {
                c.addProperty("status", "rejected");
                c.addProperty("endedBy", str(c, "providerId"));
                c.addProperty("closedAt", System.currentTimeMillis());
            }
            answered = c.deepCopy();
        }
        BackendLinks.hostAnswered(answered, accept);
        return true;
    }

    private JsonObject product(String productId) {
        for (JsonElement e : st.seed.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "productId").equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The product's coins go into the wallet, its match cards and VIP to the user; the user is told over RTM. */
    private void credit(JsonObject u, String productId) {
        JsonObject product = product(productId);
        u.addProperty("balance", integer(u, "balance", 0) + integer(product, "coins", 0));
        u.addProperty("matchCard", integer(u, "matchCard", 0) + integer(product, "matchCards", 0));
        u.addProperty("firstCharge", 1);
        if (integer(product, "vip", 0) == 1) {
            u.addProperty("vipStatus", 1);
            JsonObject vip = new JsonObject();
            vip.addProperty("vipStatus", "1");
            BackendLinks.notifyUser(str(u, "userId"), "UP_EVENT_OPEN_VIP_SUCCESS", vip);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("userFirstChargeStatus", "1");
        BackendLinks.notifyUser(str(u, "userId"), "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS", payload);
    }

    /** The store reports a paid order; /api/v1/pay/google/acknowledge then credits it once. */
    void recordPurchase(String orderId, String userId, String productId) {
        synchronized (st) {
            if (st.user(userId) == null || product(productId) == null) throw new IllegalArgumentException("unknown user or product");
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.addProperty("userId", userId);
            o.addProperty("productId", productId);
            o.addProperty("acknowledged", false);
            st.db.getAsJsonObject("purchases").add(orderId, o);
        }
    }

    void expireVip(String userId) {
        synchronized (st) {
            JsonObject u = st.user(userId);
            if (u == null) throw new IllegalArgumentException("unknown user");
            u.addProperty("vipStatus", 0);
        }
        JsonObject vip = new JsonObject();
        vip.addProperty("vipStatus", "0");
        BackendLinks.notifyUser(userId, "UP_EVENT_VIP_EXPIRE", vip);
    }

    /** A paid and settled purchase in one step. Returns the new balance. */
    int completePurchase(String userId, String productId) {
        synchronized (st) {
            JsonObject u = st.user(userId);
            if (u == null || product(productId) == null) throw new IllegalArgumentException("unknown user or product");
            credit(u, productId);
            return integer(u, "balance", 0);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** DayBasePageListModel: {list, pageNum, pageSize, total, pages, hasNextPage}; pageNum from 1. */
    static JsonObject page(List<JsonObject> rows, JsonObject p) {
        int num = Math.max(1, integer(p, "pageNum", 1));
        int size = Math.max(1, integer(p, "pageSize", 20));
        int from = Math.min(rows.size(), (num - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) list.add(o);
        JsonObject m = new JsonObject();
        m.add("list", list);
        m.addProperty("pageNum", num);
        m.addProperty("pageSize", size);
        m.addProperty("total", rows.size());
        m.addProperty("pages", (rows.size() + size - 1) / size);
        m.addProperty("hasNextPage", to < rows.size());
        return m;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String firstNonEmpty(String... values) {
        for (String v : values) if (!isEmpty(v)) return v;
        return values.length == 0 ? null : values[values.length - 1];
    }
}
