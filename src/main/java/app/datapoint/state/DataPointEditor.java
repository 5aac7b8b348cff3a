/*
 * Declares the setters through which values for data points are supplied, covering keys, blocked
 * names, a timestamp, a push token, and JSON payload parts with their handler and request sources.
 * As a PageView, it is the first source that the store's retrieveDataPoints asks to fill the
 * envelope and data stores.
 */
package app.datapoint.state;

import app.install.LastInstallInfo;
import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import app.deeplink.job.ResponseProvider;
import app.json.reflect.ArrayValue;
import app.json.reflect.JsonStore;

@AnyThread
public interface DataPointEditor extends PageView
{
    /**
     * Every parameter in this interface is nullable, so each implementation has to accept null for
     * every argument.
     */
    void removeDataPoint(@Nullable String dataPoint);
    void setTimestamp(long dpValue);
    void addKey(@Nullable String key);
    void setPayloadArray(@Nullable JsonStore jsonStore);
    void removeIdentityKey(@Nullable String key);
    void removeExcludedKey(@Nullable String key);
    void addBlockedName(@Nullable String value);
    void addIdentityKey(@Nullable String key);
    void addExcludedKey(@Nullable String key);
    void setPayloadHandler(@Nullable LastInstallInfo dataCallback);
    void setDataPointRequest(@Nullable ResponseProvider pollRequest);
    void addInstallKey(@Nullable String key);
    void addOnlyInstallKey(@Nullable String key);
    void setPayloadObject(@Nullable ArrayValue dataElement);
    void setPayloadArrayCopy(@Nullable JsonStore jsonStore);

    void setPushToken(@Nullable String token);
}
