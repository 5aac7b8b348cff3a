/*
 * Starts a Google Play purchase from a routed request and reports the outcome through the caller's
 * callback. handle checks that payType is "google" and that the "params" JSON parses into a
 * DayPayModel. It then registers this object with the BillingManager singleton and starts the
 * purchase for the model's SKU and order id. BillingManager later calls one of the three
 * OrderCallback methods, and each sends a result to the stored callback, resets the manager and
 * unregisters this object.
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;

import com.dallario.streamap.day_jsondata.DayResult;
import com.stream.aplikasi.day_manager.day_third_server.day_pay.day_third_model.DayOrderModel;
import com.stream.aplikasi.day_model.day_order.DayPayModel;
import com.videochatu.vcs.R;

import app.billing.BillingManager;
import app.order.OrderCallback;
import app.ui.ToastHelper;
import app.util.CollectionUtils;
import app.util.ExtraReader;
import app.util.JsonUtils;
import app.util.StringUtils;
import android.app.Activity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GooglePayRouter implements RouteAction, OrderCallback {
    /**
     * Holds the callback from the latest handle call that got past the payType check; the
     * OrderCallback methods report through it, so it is set before the purchase starts.
     */
    public ResultCallback2 callback;

    @Override
    public void handle(Context context, String path,
                       Map<String, Serializable> params, ResultCallback2 callback) {
        //channel
        String channel = ExtraReader.getString(params,"payType");
        // Any other or missing payType answers at once with a DayResult built from "1000" and
        // starts nothing.
        if (!"google".equals(channel)) {
            callback.onResult(new DayResult("1000"));
            return;
        }
        this.callback = callback;
        String result = ExtraReader.getString(params,"params");
        if (StringUtils.isEmpty(result)) {
            callback.onResult(new DayResult("1000"));
            return;
        }

        DayPayModel result2 = JsonUtils.fromJson(result, DayPayModel.class);
        // A parse that yields null gets the same "1000" answer.
        if (CollectionUtils.isNull(result2)) {
            callback.onResult(new DayResult("1000"));
            return;
        }
        //start pay
        BillingManager.getInstance().addCallback(GooglePayRouter.this);
        // The cast requires the caller's context to be an Activity.
        Activity activity = (Activity) context;
        BillingManager.getInstance().startPurchase(activity, result2.getSku(), result2.getOrderID());
    }

    @Override
    public void onComplete() {
        ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_pay_success));
        callback.onResult(DayResult.success("success"));
        // Resetting and unregistering after every outcome keeps this router from receiving events
        // from a later purchase.
        BillingManager.getInstance().reset();
        BillingManager.getInstance().removeCallback(GooglePayRouter.this);
    }

    @Override
    public void onOrdersLoaded(List<DayOrderModel> list) {
        // The loaded orders become the success payload.
        callback.onResult(DayResult.success(list));
        BillingManager.getInstance().reset();
        BillingManager.getInstance().removeCallback(GooglePayRouter.this);
    }

    @Override
    public void onError(int requestCode, String message, int type) {
        // The request code becomes the failure code as text, for example 7 gives "7", with the
        // message alongside; type is not used.
        callback.onResult(DayResult.failStr(String.valueOf(requestCode), message));
        BillingManager.getInstance().reset();
        BillingManager.getInstance().removeCallback(GooglePayRouter.this);
    }
}
