package network;

import androidx.annotation.NonNull;

import app.json.reflect.Value;

/**
 * Turns a send's outcome (attempt id, success, parsed body) into its Response.
 */
public interface ResponseHandler {

    @NonNull Response handleResponse(int id, boolean success, @NonNull Value response);
}
