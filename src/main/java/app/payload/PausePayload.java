package app.payload;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.datapoint.state.DataPointState;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.json.reflect.Variant;
import app.task.TrackerRequest;
import com.kochava.tracker.payload.internal.PayloadType;
import network.Network;
import network.NetworkResponse;

/**
 * One tracker payload: its type, when and for which install it was made, the data points put in
 * by prepare, and for clicks/smartlinks the URI. It is stored as JSON while queued or paused.
 */
public final class PausePayload implements TrackerRequest {

    @NonNull public final PayloadType type;
    public final long firstRunTime;
    @Nullable public final String installId;
    public final long createdAt;
    @NonNull public final JsonStore data;

    public PausePayload(@NonNull PayloadType type, long firstRunTime, @Nullable String installId, long createdAt, @NonNull JsonStore data) {
        this.type = type;
        this.firstRunTime = firstRunTime;
        this.installId = installId;
        this.createdAt = createdAt;
        this.data = data;
    }

    @NonNull
    @Override
    public PayloadType getPayloadType() {
        return type;
    }

    /** Fills in the data points the state allows for this payload's type. */
    @WorkerThread
    public void prepare(@NonNull final Context context, @NonNull final DataPointState state) {
        state.retrieveDataPoints(context, this, true, JsonStoreImpl.createEmpty(), data);
    }

    /** Sends to url, or to the type's endpoint when url is empty. */
    @WorkerThread
    @NonNull
    public NetworkResponse send(@NonNull final Context context, final int attempt, @Nullable final Uri url) {
        final Uri target = url == null || Uri.EMPTY.equals(url) ? type.getUrl() : url;
        final JsonStore body = toJson();
        body.putInt("attempt", attempt);
        return Network.send(context, target, Variant.ofObject(body)).execute();
    }

    @NonNull
    public JsonStore toJson() {
        final JsonStore json = JsonStoreImpl.createEmpty();
        json.putString("action", type.action);
        json.putLong("first_run_time", firstRunTime);
        if (installId != null) json.putString("install_id", installId);
        json.putLong("created_at", createdAt);
        json.putJsonStore("data", data);
        return json;
    }
}
