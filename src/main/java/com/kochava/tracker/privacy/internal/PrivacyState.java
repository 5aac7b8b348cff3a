package com.kochava.tracker.privacy.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The user's answer to the tracker's privacy (consent) question, stored by its value.
 */
public enum PrivacyState {
    NOT_ANSWERED("not_answered"),
    GRANTED("granted"),
    DECLINED("declined");

    @NonNull public final String value;

    PrivacyState(@NonNull final String value) {
        this.value = value;
    }

    /** The state stored as value; an unknown or missing value is NOT_ANSWERED. */
    @NonNull
    public static PrivacyState fromValue(@Nullable final String value) {
        for (PrivacyState state : values()) {
            if (state.value.equals(value)) return state;
        }
        return NOT_ANSWERED;
    }
}
