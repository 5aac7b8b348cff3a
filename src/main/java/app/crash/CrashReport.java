/*
 * Turns a thread's throwable into an error report and posts it to the given URL. A caller gets one
 * from create, may set the SDK version and logs, then calls submit, which hands the object to the
 * dispatcher so that run builds and sends the report. The outer payload nests a data object whose
 * only field, message, holds the text from buildMessage. The setters and buildErrorPayload share
 * the object's lock.
 */
package app.crash;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Value;
import app.json.reflect.Variant;

import app.logging.LogRecord;

import util.Strings;

import network.Network;
import network.Response;
import network.ResponseHandler;
import network.Responses;

import dispatch.Dispatcher;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.List;

@AnyThread
public final class CrashReport implements
    CrashReportConfig,
    Runnable,
    ResponseHandler
{
    @NonNull
    public final Context context;
    @NonNull
    public final Uri url;
    @NonNull
    public final String appId;
    @NonNull
    public final Thread thread;
    @NonNull
    public final Throwable throwable;

    @Nullable
    public String sdkVersion = null;
    @Nullable
    public String packageName = null;
    @Nullable
    public String nativeAppId = null;
    @Nullable
    public List<LogRecord> logs = null;

    public CrashReport(
        @NonNull final Context context,
        @NonNull final Uri url,
        @NonNull final String appId,
        @NonNull final Thread thread,
        @NonNull final Throwable throwable)
    {
        this.context = context;
        this.url = url;
        this.appId = appId;
        this.thread = thread;
        this.throwable = throwable;
        // The package name is captured here, so pkg appears in the message unless getPackageName
        // returned null.
        this.packageName = context.getPackageName();
    }

    public static @NonNull CrashReportConfig create(
        @NonNull final Context context,
        @NonNull final Uri url,
        @NonNull final String appId,
        @NonNull final Thread thread,
        @NonNull final Throwable throwable)
    {
        return new CrashReport(context, url, appId, thread, throwable);
    }

    @Override
    public synchronized void setSdkVersion(@NonNull String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public synchronized void setLogs(@NonNull final List<LogRecord> logRecords) {
        logs = logRecords;
    }

    @Override
    public void submit(@NonNull final Dispatcher dispatcher) {
        // Only queues this object through the dispatcher's executeAsync; building and sending
        // happen in run.
        dispatcher.executeAsync(this);
    }

    public final @NonNull JsonStore buildPayload() {
        final JsonStore payload = JsonStoreImpl.createEmpty();

        final String message = buildMessage();
        payload.putString("message", message);

        return payload;
    }

    @Override
    public @NonNull Response handleResponse(final int id, final boolean success, @NonNull final Value response) {
        // The reply is not inspected; every response yields Responses.empty().
        return Responses.empty();
    }

    public final @NonNull String buildMessage() {
        final JsonStore json = JsonStoreImpl.createEmpty();

        // App Id
        json.putString("kochava_app_id", appId);
        json.putString("thread", thread.getName());

        final String exception = throwable.getClass().getName();
        json.putString("exception", exception);

        final String message = throwable.getMessage();
        if (message != null) {
            json.putString("message", message);
        }

        // Stack trace
        final StackTraceElement stackTrace[] = throwable.getStackTrace();
        // OutOfMemoryError reports leave out the stack field entirely. Others keep at most the
        // first three frames, so a 10-frame trace gives 3 entries and a 2-frame trace gives 2.
        if (!"java.lang.OutOfMemoryError".equals(exception)) {
            final ArrayValue arrayValue = JsonArrayValue.create();
            for (int i = 0; i < Math.min(3, stackTrace.length); i++) {
                arrayValue.putString(stackTrace[i].toString(), true);
            }
            json.putArray("stack", arrayValue);
        }

        if (sdkVersion != null) {
            json.putString("sdk_version", sdkVersion);
        }

        if (packageName != null) {
            json.putString("pkg", packageName);
        }

        if (nativeAppId != null) {
            json.putString("platform", nativeAppId);
        }

        if (logs != null) {
            final ArrayValue arrayValue = JsonArrayValue.create();
            for (LogRecord logRecord : logs) {
                // Each record's toString text goes through Strings.truncate with limit 200 before
                // being appended, giving one array entry per record.
                arrayValue.putString(Strings.truncate(logRecord.toString(), 200), true);
            }
            json.putArray("logs", arrayValue);
        }

        // The result is the fixed prefix, a space, then the serialized object; buildPayload stores
        // this as a string, not an object, under message.
        return "sdk.internal " + json.toString();
    }

    public final synchronized @NonNull JsonStore buildErrorPayload() {
        final JsonStore jsonStore = JsonStoreImpl.createEmpty();

        jsonStore.putString("action", "error");
        jsonStore.putString("kochava_app_id", appId);
        // The report is therefore action, app id and a data object holding only message.
        jsonStore.putJsonStore("data", buildPayload());

        return jsonStore;
    }

    @Override
    @WorkerThread
    public void run() {
        // Any Throwable raised while building or sending is caught and discarded, so reporting
        // never throws out of the dispatcher's task.
        try {
            final JsonStore errorMessage = buildErrorPayload();
            // The request is enqueued with id 1 and this object as its handler, which ends in
            // handleResponse.
            Network.send(context, url, Variant.ofObject(errorMessage)).enqueue(1, this);
        }
        catch (Throwable ignore) {}
    }
}
