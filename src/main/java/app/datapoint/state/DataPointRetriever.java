/*
 * Declares the checks that decide whether a data point name, a payload type, a key for a given
 * payload type or an identity-link key may be sent. It also declares the worker-thread call that
 * fills the envelope and payload stores.
 */
package app.datapoint.state;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import app.json.reflect.JsonStore;
import app.task.TrackerRequest;
import com.kochava.tracker.payload.internal.PayloadType;

@AnyThread
public interface DataPointRetriever
{
    boolean isDataPointAllowed(@NonNull String name);

    boolean isPayloadTypeAllowed(@NonNull PayloadType payloadType);

    /**
     * This check depends on the payload type, unlike the name-only and type-only checks above it.
     */
    boolean isDataPointAllowedFor(@NonNull PayloadType payloadType, @NonNull String key);

    boolean isIdentityLinkAllowed(@NonNull String key);

    @WorkerThread
    void retrieveDataPoints(@NonNull Context context,
                            @NonNull TrackerRequest task,
                            boolean addVinciToTask,
                            @NonNull JsonStore jsonStore, @NonNull JsonStore payload);
}
