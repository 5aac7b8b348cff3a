/*
 * Supplies JSON-backed data; instant app deeplink records are handled as this type.
 */
package app.deeplink.job;

import app.json.reflect.JsonStore;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public interface ResponseProvider
{
    @NonNull
    JsonStore getData();
}
