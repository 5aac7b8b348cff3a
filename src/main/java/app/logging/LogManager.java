package app.logging;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Makes the tracker's log backend and names android.util.Log priorities (2 VERBOSE .. 7 ASSERT,
 * where 7 stands for "no logging").
 */
@AnyThread
public final class LogManager {

    private LogManager() {}

    @NonNull
    public static LogBackend createBackend() {
        return new BufferedLogBackend();
    }

    /** A priority's name: full ("DEBUG") or the one-letter logcat form ("D"). */
    @NonNull
    public static String priorityName(final int priority, final boolean full) {
        switch (priority) {
            case Log.VERBOSE: return full ? "TRACE" : "V";
            case Log.DEBUG: return full ? "DEBUG" : "D";
            case Log.INFO: return full ? "INFO" : "I";
            case Log.WARN: return full ? "WARN" : "W";
            case Log.ERROR: return full ? "ERROR" : "E";
            case Log.ASSERT: return full ? "NONE" : "A";
            default: return full ? "UNKNOWN" : "?";
        }
    }
}
