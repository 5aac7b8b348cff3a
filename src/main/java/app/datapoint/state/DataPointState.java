/*
 * Extends the permission checks with setters that replace each rule list, access to the editor and
 * writer that supply values, a retry delay, a deny list for event names and a ready flag.
 * DataPointStateStore implements it and guards every method with the instance lock.
 */
package app.datapoint.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import com.kochava.tracker.payload.internal.PayloadType;

import java.util.List;

@AnyThread
public interface DataPointState extends DataPointRetriever
{
    /**
     * The store copies this list, while the other list setters keep the caller's list.
     */
    void setAllowedKeys(@NonNull List<String> allowedKeys);

    void setSendingEnabled(boolean sendingEnabled);

    void setBlockedNames(@NonNull List<String> blockedNames);

    void setExcludedTypes(@NonNull List<PayloadType> excludedTypes);

    void setBlockedTypes(@NonNull List<PayloadType> blockedTypes);

    void setExcludedKeys(@NonNull List<String> excludedKeys);

    void setInstallOnlyKeys(@NonNull List<String> installOnlyKeys);

    void setIdentityLinkKeys(@NonNull List<String> identityLinkKeys);

    @NonNull DataPointEditor getEditor();

    @NonNull DataPointWriter getWriter();

    /** Milliseconds the retry timer waits before resending queued payloads. */
    void setRetryDelay(long retryDelayMillis);

    /**
     * Returns the last value set; the store returns 0 before any call to setRetryDelay.
     */
    long getRetryDelay();

    void setDenyEventNames(@NonNull List<String> denyEventNames);

    boolean isEventNameAllowed(@NonNull String eventName);

    /** The tracker has written every value payloads need. */
    void setReady(boolean ready);

    boolean isReady();
}
