/*
 * Finishes the calling screen when the context is an Activity, ignores any other context, and
 * never sends a result through the callback.
 */
package app.bridge;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public class CloseHandler implements RouteAction {
    @Override
    public void handle(Context context, String action, Map<String, Serializable> extra, ResultCallback2 callback) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
