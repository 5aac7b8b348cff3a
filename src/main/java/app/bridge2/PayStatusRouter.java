/*
 * Reads the integer "status" from the params and stores it as the pay status on the UserSession
 * singleton, so later readers of the session see it; no result is sent back through the callback.
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;

import app.callinvite.UserSession;
import app.util.ExtraReader;

import java.io.Serializable;
import java.util.Map;

/**
 * 修改用户收费状态
 */
public class PayStatusRouter implements RouteAction {
    @Override
    public void handle(Context context, String path,
                       Map<String, Serializable> params, ResultCallback2 callback) {
        int status = ExtraReader.getMapInt(params, "status");
        UserSession.getInstance().setPayStatus(status);
    }
}
