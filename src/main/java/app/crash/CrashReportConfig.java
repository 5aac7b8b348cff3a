/*
 * Lets callers of CrashReport.create set the SDK version and logs, then submit the report to a
 * dispatcher.
 */
package app.crash;

import app.logging.LogRecord;

import dispatch.Dispatcher;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.List;

@AnyThread
public interface CrashReportConfig {
    void setSdkVersion(@NonNull String sdkVersion);
    void setLogs(@NonNull List<LogRecord> logRecords);
    void submit(@NonNull Dispatcher dispatcher);
}
