/*
 * Answers at once with the product list that AppConfigManager currently holds, wrapped as a
 * success result.
 */
package app.bridge2;

import app.callinvite.AppConfigManager;
import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;

import com.dallario.streamap.day_jsondata.DayResult;

import java.io.Serializable;
import java.util.Map;

public class ProductListHandler implements RouteAction {

    @Override
    public void handle(Context context, String route, Map<String, Serializable> extras, ResultCallback2 callback) {
        callback.onResult(DayResult.success(AppConfigManager.getInstance().getProductList()));
    }
}
