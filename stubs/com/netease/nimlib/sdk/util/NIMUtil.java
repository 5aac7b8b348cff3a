// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.util).
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    /** The app runs in one process here (no separate NIM push process), so it is always the main one. */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
