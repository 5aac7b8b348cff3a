/*
 * Marker type for deeplink outcomes passed to a DeeplinkListener.
 */
package app.deeplink.callback;

import androidx.annotation.AnyThread;

@AnyThread
public interface DeeplinkResult
{
}
