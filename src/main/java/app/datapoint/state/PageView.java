package app.datapoint.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.json.reflect.JsonStore;
import app.task.TrackerRequest;

import java.util.List;

/**
 * A source of data points: puts the values it holds for the payload into its envelope and data.
 */
public interface PageView {

    @WorkerThread
    void retrieveDataPoints(@NonNull Context context,
                            @NonNull TrackerRequest task,
                            boolean addPayloadToTask,
                            boolean sendingEnabled,
                            @NonNull List<String> allowedKeys,
                            @NonNull List<String> excludedKeys,
                            @NonNull List<String> installOnlyKeys,
                            @NonNull List<String> identityLinkKeys,
                            @NonNull JsonStore envelope,
                            @NonNull JsonStore data);
}
