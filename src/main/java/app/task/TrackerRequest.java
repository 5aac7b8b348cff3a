package app.task;

import androidx.annotation.NonNull;

import com.kochava.tracker.payload.internal.PayloadType;

/**
 * A payload being built: data points are chosen by its type.
 */
public interface TrackerRequest {

    @NonNull PayloadType getPayloadType();
}
