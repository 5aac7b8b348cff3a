package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonStore;

/**
 * Persisted profile state, loaded through Loadable. The profile id may be null, both when set and
 * when read.
 */
@AnyThread
public interface ProfileStore extends Loadable {
    void setProfileId(@Nullable String profileIdString);

    void setEnabled(boolean isEnabled);

    void setDirty(boolean isDirty);

    void setProfile(@NonNull JsonStore jsonStore);

    void setTimestamp(long timestampAtSync);

    @NonNull
    JsonStore getProfile();

    ArrayValue getSharedStore();

    boolean isReady();

    boolean isDirty();

    boolean isEnabled();

    @Nullable
    String getProfileId();

    /** The push token last given to the tracker. */
    @Nullable
    String getPushToken();

    void setPushToken(@NonNull String pushToken);

    boolean isPushEnabled();

    void setPushEnabled(boolean pushEnabled);

    /** A push token add or remove has been queued before. */
    boolean isPushRequested();

    /** When the last push payload was queued; 0 clears it. */
    void setPushTime(long pushTimeMillis);

    /** Values merged into engagement payloads. */
    @NonNull
    JsonStore getPayloadStore();

    void setPayloadStore(@NonNull JsonStore payloadStore);
}
