package com.netease.nim.cache;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The conversations pinned to the top of the list, by contact id.
 */
public class StickTopCache {
    private static final Set<String> stickTop = Collections.synchronizedSet(new HashSet<>());

    public static boolean isStickTop(RecentContact recent) {
        return recent != null && stickTop.contains(recent.getContactId());
    }
}
