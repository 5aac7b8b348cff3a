/*
 * Adds a "markUpdateType" extra to the calling DayBaseActivity's result extras, taken from the
 * "type" extra. No branch sends a result through the callback, and other contexts are ignored.
 */
package app.bridge;

import app.router.ResultCallback2;
import app.router.RouteAction;
import app.util.ExtraReader;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dallario.streamap.day_base.DayBaseActivity;

import java.io.Serializable;
import java.util.Map;

public class ReloadHandler implements RouteAction {

    @Override
    public void handle(Context context, String path, Map<String, Serializable> extra, ResultCallback2 callback) {
        String changeEIP = ExtraReader.getString(extra, "type");
        // A missing or empty type falls back to "reloadUrl", so the extra put below is never
        // empty.
        if (TextUtils.isEmpty(changeEIP)){
            changeEIP = "reloadUrl";
        }
        if (context instanceof DayBaseActivity) {
            Intent intent = new Intent();
            intent.putExtra("markUpdateType", changeEIP);
            ((DayBaseActivity) context).appendResultExtras(intent);
        }
    }
}
