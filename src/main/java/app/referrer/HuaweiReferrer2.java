package app.referrer;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;

/**
 * The Huawei AppGallery install referrer the tracker read, as sent in the install payload.
 */
public interface HuaweiReferrer2 {

    /** The stored form. */
    @NonNull JsonStore toJson();
}
