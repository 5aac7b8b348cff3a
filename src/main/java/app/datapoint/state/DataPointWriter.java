/*
 * Declares the setters for typed values of named data points, removal of keys, a flag and two
 * callbacks, plus queries for readiness and limited ad tracking. As a PageView, it is the second
 * source that the store's retrieveDataPoints asks, right after the editor.
 */
package app.datapoint.state;

import app.referrer.HuaweiReferrer2;
import app.callback.DataPointCallback;
import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import app.json.reflect.JsonStore;

@AnyThread
public interface DataPointWriter extends PageView
{
    void setPayloadCallback(@Nullable HuaweiReferrer2 callback);
    void setDataPointCallback(@Nullable DataPointCallback callback);

    /**
     * Keys and values are boxed or nullable, so callers may pass null for any of them.
     */
    void putIntValue(@Nullable String key, @Nullable Integer value);
    void putArray(@Nullable JsonStore jsonStore);
    void putBooleanValue(@Nullable String key, @Nullable Boolean value);
    void setFlag(@Nullable Boolean allow);
    void putBooleanFlag(@Nullable String key, @Nullable Boolean value);
    boolean isReady();

    void removeValue(@Nullable String key);
    void removeKey(@Nullable String key);
    void putBooleanSetting(@Nullable String key, @Nullable Boolean value);

    /** Sets the named data point (String, number, boolean or JSON); null removes it. */
    void putValue(@Nullable String key, @Nullable Object value);

    boolean isDeviceLimitAdTracking();
}
