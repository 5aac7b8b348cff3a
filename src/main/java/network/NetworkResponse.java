package network;

import androidx.annotation.NonNull;

/**
 * The outcome of one send: whether the server answered 2xx, and its body.
 */
public final class NetworkResponse {

    public final boolean successful;
    @NonNull public final Response data;

    public NetworkResponse(final boolean successful, @NonNull final Response data) {
        this.successful = successful;
        this.data = data;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @NonNull
    public Response getData() {
        return data;
    }
}
