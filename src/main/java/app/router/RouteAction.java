/*
 * Contract for route handlers: context, full URL, query parameters and callback.
 */
package app.router;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public interface RouteAction {
    void handle(Context context, String pageUrl, Map<String, Serializable> params, ResultCallback2 callback);
}
