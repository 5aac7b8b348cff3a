package app.callback;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;

/**
 * The Google Play install referrer the tracker read, as sent in the install payload.
 */
public interface DataPointCallback {

    /** The stored form. */
    @NonNull JsonStore toJson();
}
