// Stand-in for Agora's media servers, which the Agora RTC SDK (io.agora.rtc) connects to. Not an
// Agora class: it keeps who is in each channel, and is the seam through which the app's backend
// stand-in (or a test) puts the remote party into a channel or takes it out. The app's engine
// (RtcEngine) hears of it through the handler it was given.
package io.agora.rtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RtcServer {
    private static final Map<String, Set<Integer>> channels = new HashMap<>();
    private static RtcEngine local;

    private RtcServer() {
    }

    /** A remote user joins; if the app is in the channel, it sees the user and its first frame. */
    public static void joinRemote(String channel, int uid) {
        RtcEngine engine;
        synchronized (RtcServer.class) {
            members(channel).add(uid);
            engine = inChannel(channel);
        }
        if (engine != null) {
            engine.remoteJoined(uid);
        }
    }

    /** A remote user leaves (reason 0 = quit, 1 = dropped). */
    public static void leaveRemote(String channel, int uid, int reason) {
        RtcEngine engine;
        synchronized (RtcServer.class) {
            members(channel).remove(uid);
            engine = inChannel(channel);
        }
        if (engine != null) {
            engine.remoteLeft(uid, reason);
        }
    }

    /** Everyone in a channel, the app's own uid included. */
    public static synchronized List<Integer> membersOf(String channel) {
        return new ArrayList<>(members(channel));
    }

    static synchronized List<Integer> join(RtcEngine engine, String channel, int uid) {
        local = engine;
        List<Integer> others = new ArrayList<>(members(channel));
        members(channel).add(uid);
        return others;
    }

    static synchronized void leave(RtcEngine engine, String channel, int uid) {
        members(channel).remove(uid);
        if (local == engine) {
            local = null;
        }
    }

    private static RtcEngine inChannel(String channel) {
        return local != null && channel.equals(local.channel) ? local : null;
    }

    private static Set<Integer> members(String channel) {
        Set<Integer> set = channels.get(channel);
        if (set == null) {
            set = new LinkedHashSet<>();
            channels.put(channel, set);
        }
        return set;
    }
}
