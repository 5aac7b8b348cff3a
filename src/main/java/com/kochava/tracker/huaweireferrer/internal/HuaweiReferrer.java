/*
 * Keeps a stored referrer record as a JsonStore with no typed fields of its own. empty starts with
 * no data, fromJson wraps copy() of the given store, and toJson returns copy() of the held one, so
 * callers never receive the held store itself.
 */
package com.kochava.tracker.huaweireferrer.internal;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.referrer.HuaweiReferrer2;

/**
 * Stored Huawei referrer: the JSON it was read from.
 */
public final class HuaweiReferrer implements HuaweiReferrer2 {

    @NonNull public final JsonStore json;

    HuaweiReferrer(@NonNull final JsonStore json) {
        this.json = json;
    }

    @NonNull
    public static HuaweiReferrer2 empty() {
        return new HuaweiReferrer(JsonStoreImpl.createEmpty());
    }

    @NonNull
    public static HuaweiReferrer2 fromJson(@NonNull final JsonStore json) {
        return new HuaweiReferrer(json.copy());
    }

    @NonNull
    @Override
    public JsonStore toJson() {
        return json.copy();
    }
}
