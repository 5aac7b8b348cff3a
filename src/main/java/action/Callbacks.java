package action;

import androidx.annotation.NonNull;

import request.Request;

/**
 * Adapts an Action to the Request a dispatcher task runs.
 */
public final class Callbacks {

    private Callbacks() {}

    @NonNull
    public static Request<Void> toRunnable(@NonNull final Action action) {
        return new Request<Void>() {
            @Override
            public Void run() throws Exception {
                action.execute();
                return null;
            }
        };
    }
}
