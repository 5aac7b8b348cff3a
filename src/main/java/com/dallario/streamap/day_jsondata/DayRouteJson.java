/*
 * Keeps three tables that map action names to RouteAction handlers, filled through chainable add
 * methods and queried by lookup or membership checks. Adding an action name again to the same
 * table replaces the earlier handler.
 */
package com.dallario.streamap.day_jsondata;

import app.router.RouteAction;

import java.util.HashMap;
import java.util.Map;

public class DayRouteJson {

    private final Map<String, RouteAction> callback;
    private final Map<String, RouteAction> internal;
    private final Map<String, RouteAction> external;

    public DayRouteJson() {
        callback = new HashMap<>();
        internal = new HashMap<>();
        external = new HashMap<>();
    }

    public DayRouteJson addCallback(String action, RouteAction call) {
        callback.put(action, call);
        return this;
    }

    public DayRouteJson addExternal(String action, RouteAction call) {
        external.put(action, call);
        return this;
    }

    public DayRouteJson addInternal(String action, RouteAction call) {
        internal.put(action, call);
        return this;
    }

    public RouteAction getAction(String action) {
        RouteAction act;
        // Lookup order is callback, then internal, then external, so a name present in several
        // tables resolves to its callback entry; the result is null when the name is in none of
        // them.
        if ((act = callback.get(action)) != null) {
            return act;
        } else if ((act = internal.get(action)) != null) {
            return act;
        } else {
            return external.get(action);
        }
    }

    public boolean hit(String action) {
        return callback.containsKey(action)
                || internal.containsKey(action)
                || external.containsKey(action);
    }

    /**
     * Level widens the tables searched: 1 checks external, 2 adds internal, 3 adds callback, and
     * below 1 always gives false. An action only in internal gives false at level 1 and true at
     * level 2.
     */
    public boolean hit(String action, int level) {
        return (
                level >= 1 && external.containsKey(action))
                || (level >= 2 && internal.containsKey(action))
                || (level >= 3 && callback.containsKey(action));
    }

    @Override
    public String toString() {
        return "RouteJson{" +
                "callback=" + callback +
                ", internal=" + internal +
                ", external=" + external +
                '}';
    }
}
