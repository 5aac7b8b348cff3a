/*
 * Builds relative-time text for a past timestamp and checks whether the current time lies outside
 * a time window.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public class TimeUtils {
    static {
        new ConcurrentHashMap<>();
    }

    public static String timeAgo(long t) {
        long c = (System.currentTimeMillis() - t) / 1000;
        // c is whole seconds elapsed; anything under five minutes, future times included, reads as
        // just now, so minute output starts at "5min ago".
        if (c < 60 * 5) {
            return "Just a moment ago";
        } else if (c < 60 * 60) {
            return c / 60 + "min ago";
        } else if (c < 60 * 60 * 24) {
            return c / (60 * 60) + "hour ago";
        } else if (c < 60 * 60 * 24 * 7) {
            return c / (60 * 60 * 24) + "day ago";
        } else if (c < 60 * 60 * 24 * 28) {
            return c / (60 * 60 * 24 * 7) + "week ago";
        } else {
            return "Long time ago";
        }
    }

    public static boolean isExpired(long expireTimeMillis, long expireMillis) {
        if (expireMillis < 0) {
            throw new AssertionError();
        }
        if (expireTimeMillis <= 0) {
            return true;
        }
        // Only a current time inside [expireTimeMillis, expireTimeMillis + expireMillis] gives
        // false: with start 1000 and window 500, 900 and 1600 give true and 1200 gives false.
        if (System.currentTimeMillis() < expireTimeMillis) {
            return true;
        }
        return System.currentTimeMillis() > expireTimeMillis + expireMillis;
    }

}
