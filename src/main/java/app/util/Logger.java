/*
 * Debug log front end gated by enabled, which copies ApiConfig.debugEnabled once at class load.
 * Only logDebug does anything, forwarding to logToFile, whose body is empty like the rest.
 */
package app.util;

import app.config.ApiConfig;

public final class Logger {

    // 是否打开日志输出
    public static boolean enabled = ApiConfig.debugEnabled;

    /**
     * 记录调试日志
     */
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            logToFile(tag, msg, true);
        }
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logVerbose(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

    public static void logMessage(String msg) {
    }

    public static void logToFile(String tag, String msg, boolean shouldLog) {
    }

}
