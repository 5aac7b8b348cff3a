/*
 * Posts the "pcode" extra to the ObjectRegistry singleton, and the callback is never called.
 */
package app.bridge2;

import app.event.ObjectRegistry;
import app.router.ResultCallback2;
import app.router.RouteAction;
import app.util.ExtraReader;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public class PcodeHandler implements RouteAction {

    @Override
    public void handle(Context context, String route, Map<String, Serializable> extras, ResultCallback2 callback) {
        String pcode = ExtraReader.getString(extras, "pcode");
        ObjectRegistry.getInstance().post(pcode);
    }
}
