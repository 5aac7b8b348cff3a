/*
 * Holds the rules for filtering data points and runs collection. retrieveDataPoints asks the
 * editor, the writer, a default source and, when it loaded, the collection-network module to fill
 * the envelope and data stores, then removes the keys the rules forbid. Setters replace the rule
 * lists and the query methods test membership in them. Every interface method is synchronized on
 * the instance, so a collection pass sees one consistent set of lists. The retry delay, the
 * event-name deny list and the ready flag are plain values held alongside.
 */
package app.datapoint.state;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.json.reflect.JsonStore;
import app.task.TrackerRequest;
import com.kochava.tracker.payload.internal.PayloadType;

import java.util.ArrayList;
import java.util.List;

@AnyThread
public final class DataPointStateStore implements DataPointState
{
    /**
     * Always present, and consulted third in retrieveDataPoints, after the editor and the writer.
     */
    @NonNull public final             PageView     defaultSource;
    /**
     * Starts false and is passed unchanged to every source in retrieveDataPoints; nothing in this
     * class tests it.
     */
    public                            boolean      sendingEnabled      = false;

    /**
     * Only passed on to the sources; no check in this class filters by it.
     */
    @NonNull public                   List<String>         allowedKeys    = new ArrayList<>();
    /**
     * Keys refused for every payload type, and stripped from both stores when a payload is built.
     */
    @NonNull public                   List<String>         excludedKeys   = new ArrayList<>();
    @NonNull public                   List<PayloadType>      excludedTypes  = new ArrayList<>();

    @NonNull public                   List<String>         blockedNames   = new ArrayList<>();
    @NonNull public                   List<String>         identityLinkKeys = new ArrayList<>();
    @NonNull public                   List<String>         installOnlyKeys = new ArrayList<>();
    @NonNull public                   List<PayloadType>      blockedTypes   = new ArrayList<>();
    @NonNull public final             DataPointEditor          editor;
    @NonNull public final DataPointWriter writer;
    // Optional module, loaded by class name; null when it is not available.
    @Nullable public final PageView collectionNetwork;

    /**
     * Returns a fresh store typed as the interface, so callers don't depend on this class.
     */
    @NonNull
    public static DataPointState create() {
        return new DataPointStateStore();
    }

    public DataPointStateStore() {

        this.editor = new DataPointEditorImpl();
        this.writer = new DataPointWriterImpl();

        this.defaultSource = new DataPointDefaultSource();
        this.collectionNetwork = ProceedingJoinPoint.createInstance("com.kochava.tracker.datapointnetwork.internal.DataPointCollectionNetwork");

    }

    @Override
    public synchronized final void setAllowedKeys(@NonNull List<String> allowedKeys)
    {
        // Copies the list. The other list setters keep the caller's list, so later changes to it
        // show up in their checks.
        this.allowedKeys = new ArrayList<>(allowedKeys);
    }

    @Override
    public synchronized final void setSendingEnabled(boolean sendingEnabled)
    {
        this.sendingEnabled = sendingEnabled;
    }

    @Override
    public synchronized final boolean isDataPointAllowed(@NonNull String key)
    {
        return !blockedNames.contains(key);
    }

    @Override
    public synchronized final boolean isPayloadTypeAllowed(@NonNull PayloadType payloadType)
    {
        return !excludedTypes.contains(payloadType) &&
                !blockedTypes.contains(payloadType);
    }

    // Removes each non-empty key from both the data and the envelope payload.
    public static void addKeysToPayloads(@NonNull List<String> keys,
            @NonNull JsonStore envelope,
            @NonNull JsonStore data)
    {
        for (final String key : keys) {
            // Empty keys are skipped, so an empty entry in a rule list never removes anything.
            if (key.isEmpty()) {
                continue;
            }

            data.remove(key);
            envelope.remove(key);
        }
    }

    // Removes the keys from the "identity_link" object and drops the object once it is empty.
    public static void addIdentityLinks(@NonNull List<String> keys,
                                   @NonNull JsonStore data)
    {
        // If the lookup returns null, data is left untouched.
        final JsonStore identityLink = data.getJsonStore("identity_link", false);
        if (identityLink != null) {
            for (final String key : keys) {
                if (key.isEmpty()) {
                    continue;
                }

                identityLink.remove(key);
            }
            // Emptying the object also removes it, so a payload never carries an empty
            // identity_link; for example, keys ["a"] applied to {"a":1} leave data without
            // identity_link.
            if (identityLink.length() == 0) {
                data.remove("identity_link");
            }
        }

    }

    @Override
    public synchronized final boolean isDataPointAllowedFor(@NonNull PayloadType payloadType, @NonNull String key)
    {
        // Exclusion is checked before the type, so a key that is both excluded and install-only is
        // refused even for Init.
        if (excludedKeys.contains(key)) {
            return false;
        }
        // Example: a key "x" listed only in installOnlyKeys gives true for Init and false for
        // Install or any other type.
        return payloadType == PayloadType.Init || !installOnlyKeys.contains(key);
    }

    @Override
    public synchronized final boolean isIdentityLinkAllowed(@NonNull String key)
    {
        return !identityLinkKeys.contains(key);
    }

    @NonNull
    @Override
    public synchronized final DataPointEditor getEditor()
    {
        return editor;
    }

    @NonNull
    @Override
    public synchronized final DataPointWriter getWriter()
    {
        return writer;
    }


    @Override
    public synchronized final void setBlockedNames(@NonNull List<String> blockedNames)
    {
        this.blockedNames = blockedNames;
    }

    @Override
    public synchronized final void setExcludedTypes(@NonNull List<PayloadType> excludedTypes)
    {
        this.excludedTypes = excludedTypes;
    }

    @Override
    public synchronized final void setExcludedKeys(@NonNull List<String> excludedKeys)
    {
        this.excludedKeys = excludedKeys;
    }

    @Override
    public synchronized final void setInstallOnlyKeys(@NonNull List<String> installOnlyKeys) {
        this.installOnlyKeys = installOnlyKeys;
    }

    @Override
    public synchronized final void setIdentityLinkKeys(@NonNull List<String> identityLinkKeys)
    {
        this.identityLinkKeys = identityLinkKeys;
    }

    @Override
    public synchronized final void setBlockedTypes(@NonNull List<PayloadType> blockedTypes)
    {
        this.blockedTypes = blockedTypes;
    }

    @Override
    public synchronized final void retrieveDataPoints(@NonNull Context context,
            @NonNull TrackerRequest task,
            boolean addPayloadToTask,
            @NonNull JsonStore envelope,
            @NonNull JsonStore data) {

        // All sources get the same rule lists and the same two stores, in a fixed order: editor,
        // writer, default source, then the optional module. Each of them runs even when
        // addPayloadToTask is false.
        editor.retrieveDataPoints(context, task, addPayloadToTask, sendingEnabled, allowedKeys, excludedKeys, installOnlyKeys, identityLinkKeys, envelope, data);
        writer.retrieveDataPoints(context, task, addPayloadToTask, sendingEnabled, allowedKeys, excludedKeys, installOnlyKeys, identityLinkKeys, envelope, data);
        defaultSource.retrieveDataPoints(context, task, addPayloadToTask, sendingEnabled, allowedKeys, excludedKeys, installOnlyKeys, identityLinkKeys, envelope, data);
        if (collectionNetwork != null) {
            collectionNetwork.retrieveDataPoints(context, task, addPayloadToTask, sendingEnabled, allowedKeys, excludedKeys, installOnlyKeys, identityLinkKeys, envelope, data);
        }

        // Without this flag the stores are filled but no rule keys are stripped.
        if (!addPayloadToTask) {
            return;
        }

        // Excluded keys are removed from both stores for every payload type.
        addKeysToPayloads(excludedKeys, envelope, data);


        // Init is the only type that keeps install-only keys, which matches isDataPointAllowedFor.
        if (task.getPayloadType() != PayloadType.Init) {
            addKeysToPayloads(installOnlyKeys, envelope, data);
        }

        // Identity-link keys are stripped only from the data store, and only for Install payloads.
        if (task.getPayloadType() == PayloadType.Install) {
            addIdentityLinks(identityLinkKeys, data);
        }

    }

    public long retryDelayMillis = 0L;
    @NonNull public List<String> denyEventNames = new ArrayList<>();
    public boolean ready = false;

    @Override
    public synchronized final void setRetryDelay(long retryDelayMillis) { this.retryDelayMillis = retryDelayMillis; }

    @Override
    public synchronized final long getRetryDelay() { return retryDelayMillis; }

    @Override
    public synchronized final void setDenyEventNames(@NonNull List<String> denyEventNames) { this.denyEventNames = denyEventNames; }

    /**
     * Matching is exact and case-sensitive: "Purchase" is allowed when only "purchase" is denied.
     */
    @Override
    public synchronized final boolean isEventNameAllowed(@NonNull String eventName) { return !denyEventNames.contains(eventName); }

    @Override
    public synchronized final void setReady(boolean ready) { this.ready = ready; }

    @Override
    public synchronized final boolean isReady() { return ready; }
}
