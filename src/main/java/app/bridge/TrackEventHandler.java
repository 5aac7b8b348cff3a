/*
 * Forwards an event built from the "event", "type" and "params" extras to the single EventReporter
 * instance.
 */
package app.bridge;

import app.permission.dialog.EventReporter;
import app.router.ResultCallback2;
import app.router.RouteAction;
import app.util.ExtraReader;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 上报事件
 */
public class TrackEventHandler implements RouteAction {
    @Override
    public void handle(Context context, String path, Map<String, Serializable> Datas, ResultCallback2 callback) {
        String event = ExtraReader.getString(Datas, "event");
        String type = ExtraReader.getString(Datas, "type");
        String params = ExtraReader.getString(Datas, "params");
        // The event is dropped silently if any of the three extras is empty or missing, and
        // neither branch sends a result.
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(params)) {
            EventReporter.getInstance().reportEvent(event, type, params);
        }
    }
}
