// Part of the backend stand-in (see BackendServer): the seed data (backend/seed.json, read-only) and
// the mutable state (users, tokens, relations, wallet, messages, channels, queue), kept as one Gson
// tree.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class BackendState {

    final String baseUrl;
    /** seed.json with every "{base}" replaced by the server's base URL. */
    final JsonObject seed;
    /** users, tokens, devices, messages, channels, orders, queue, gifts, salesCalls, strategy, traces, seq. */
    final JsonObject db;

    BackendState(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        seed = JsonParser.parseString(readSeed().replace("{base}", baseUrl)).getAsJsonObject();
        db = new JsonObject();
        for (String k : new String[]{"users", "tokens", "devices", "channels", "queue", "hostState", "logins", "purchases"}) {
            db.add(k, new JsonObject());
        }
        for (String k : new String[]{"messages", "gifts", "salesCalls", "strategyMessages", "traces", "files", "tracker"}) {
            db.add(k, new JsonArray());
        }
        db.addProperty("seq", 1000);
    }

    /** seed.json from the class path (backend/seed.json). */
    static String readSeed() throws IOException {
        try (InputStream in = BackendState.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("backend/seed.json not found on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Uploaded files by name (served under /media/); kept in memory only. */
    private final java.util.Map<String, BackendApi.Part> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    BackendApi.Part upload(String name) {
        return uploads.get(name);
    }

    void putUpload(String name, BackendApi.Part part) {
        uploads.put(name, part);
    }

    synchronized String nextId() {
        long n = db.get("seq").getAsLong() + 1;
        db.addProperty("seq", n);
        return String.valueOf(n);
    }

    static String randomToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- lookups -------------------------------------------------------------------------

    JsonObject users() {
        return db.getAsJsonObject("users");
    }

    JsonObject user(String userId) {
        return userId == null ? null : (JsonObject) users().get(userId);
    }

    /** A seeded host with its current online state applied, by userId or imId. */
    JsonObject host(String id) {
        if (id == null) return null;
        for (JsonElement e : seed.getAsJsonArray("hosts")) {
            JsonObject h = e.getAsJsonObject();
            if (id.equals(str(h, "userId")) || id.equals(str(h, "imId"))) return h;
        }
        return null;
    }

    /** A user by userId or imId. */
    JsonObject userByAnyId(String id) {
        if (id == null) return null;
        JsonObject u = user(id);
        if (u != null) return u;
        for (String k : users().keySet()) {
            JsonObject c = users().getAsJsonObject(k);
            if (id.equals(str(c, "imId"))) return c;
        }
        return null;
    }

    /** "online", "busy" or "offline": the seeded state, overridden while a host is in a call. */
    String onlineState(JsonObject host) {
        JsonObject hs = db.getAsJsonObject("hostState");
        String id = str(host, "userId");
        if (hs.has(id)) return hs.get(id).getAsString();
        return str(host, "onlineState") == null ? "offline" : str(host, "onlineState");
    }

    void setHostState(String hostId, String stateOrNull) {
        JsonObject hs = db.getAsJsonObject("hostState");
        if (stateOrNull == null) hs.remove(hostId);
        else hs.addProperty(hostId, stateOrNull);
    }

    /** The seeded dictionary entries of a type, or an empty array. */
    JsonArray dict(String type) {
        JsonObject dicts = seed.getAsJsonObject("dicts");
        return type != null && dicts.has(type) ? dicts.getAsJsonArray(type) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String k, int dflt) {
        String s = str(o, k);
        if (s == null || s.isEmpty()) return dflt;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean contains(JsonArray a, String v) {
        if (a == null || v == null) return false;
        for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    static void remove(JsonArray a, String v) {
        for (int i = a.size() - 1; i >= 0; i--) if (v.equals(a.get(i).getAsString())) a.remove(i);
    }
}
