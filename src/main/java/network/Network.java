/*
 * Sends one JSON body by POST to a given URI, synchronously on the calling thread, and turns the
 * reply into a NetworkResponse. send only captures the arguments, and nothing goes out until
 * execute or enqueue is called. enqueue runs execute and passes the attempt number, success flag
 * and parsed body to a ResponseHandler, whose Response it returns.
 */
package network;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Value;
import app.json.reflect.Variant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One JSON POST of the tracker. A URL without http(s) scheme (e.g. Uri.EMPTY when no endpoint is
 * configured) is not sent and counts as a failure.
 */
public final class Network {

    /**
     * Used for both connecting and reading, so each of those phases waits at most 10 seconds.
     */
    public static final int TIMEOUT_MILLIS = 10000;

    @NonNull public final Context context;
    @NonNull public final Uri url;
    @NonNull public final Value body;

    private Network(@NonNull Context context, @NonNull Uri url, @NonNull Value body) {
        this.context = context;
        this.url = url;
        this.body = body;
    }

    @NonNull
    public static Network send(@NonNull final Context context, @NonNull final Uri url, @NonNull final Value body) {
        return new Network(context, url, body);
    }

    /** Sends and hands the outcome to the handler. */
    @WorkerThread
    @NonNull
    public Response enqueue(final int attempt, @NonNull final ResponseHandler handler) {
        // This blocks until the request finishes or fails.
        final NetworkResponse response = execute();
        return handler.handleResponse(attempt, response.isSuccessful(), Variant.ofObject(response.getData().getJsonBody()));
    }

    @WorkerThread
    @NonNull
    public NetworkResponse execute() {
        final String scheme = url.getScheme();
        // Only http and https are opened; any other scheme is answered at once as a failure with
        // an empty body, without touching the network.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return new NetworkResponse(false, Responses.empty());
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            final OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            final int code = connection.getResponseCode();
            // Any 2xx code counts as success; for other codes the error stream is read instead, so
            // a server's error body is still parsed and returned.
            final boolean ok = code >= 200 && code < 300;
            final InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // getErrorStream can be null when the server sent no body; in that case the empty
            // buffer is what gets parsed.
            if (in != null) {
                final byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
                in.close();
            }
            final JsonStore json = JsonStoreImpl.parse(bytes.toString("UTF-8"));
            return new NetworkResponse(ok, Responses.of(json));
        } catch (Exception e) {
            return new NetworkResponse(false, Responses.empty());
        } finally {
            // Runs on every path, including after errors, so the connection is released each time.
            if (connection != null) connection.disconnect();
        }
    }
}
