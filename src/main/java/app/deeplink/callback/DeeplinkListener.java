/*
 * Callback interface that receives a resolved deeplink result on the main thread.
 */
package app.deeplink.callback;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

@AnyThread
public interface DeeplinkListener
{
    @UiThread
    void onDeeplinkResult(@NonNull DeeplinkResult deeplinkResult);
}
