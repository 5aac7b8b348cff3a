/*
 * Starts a billing query for the product IDs given as a comma-separated "skuList" extra. It stays
 * registered with BillingManager, which calls back through OrderCallback, until it gets an order
 * list, a completion or an error. Each of these three outcomes reports once to the stored callback
 * and then unregisters the handler.
 */
package app.bridge2;

import app.billing.BillingManager;
import app.order.OrderCallback;
import app.router.ResultCallback2;
import app.router.RouteAction;
import app.ui.ToastHelper;
import app.util.ExtraReader;
import app.util.StringUtils;

import android.content.Context;

import com.dallario.streamap.day_jsondata.DayResult;
import com.stream.aplikasi.day_manager.day_third_server.day_pay.day_third_model.DayOrderModel;
import com.videochatu.vcs.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayHandler implements RouteAction, OrderCallback {

    /**
     * Assigned in handle before this handler registers with BillingManager, so all three
     * OrderCallback methods can use it.
     */
    public ResultCallback2 callback;

    @Override
    public void handle(Context context, String route, Map<String, Serializable> extras, ResultCallback2 callback) {
        String productIds = ExtraReader.getString(extras, "skuList");
        if (StringUtils.isEmpty(productIds)) {
            // An empty skuList returns a bare "1000" at once, without registering with
            // BillingManager.
            callback.onResult(new DayResult("1000"));
            return;
        }
        this.callback = callback;
        List<String> products = new ArrayList<>();
        // Splits on commas. For example, "a,b" gives [a, b], and "a,,b" keeps an empty middle
        // entry.
        String[] split = productIds.split(",");
        for (int i = 0; i < split.length; i++) {
            products.add(split[i]);
        }
        // Registers before querying, so the loaded product details reach onOrdersLoaded.
        BillingManager.getInstance().addCallback(this);
        BillingManager.getInstance().querySkuDetails(products, 1);
    }

    @Override
    public void onOrdersLoaded(List<DayOrderModel> orders) {
        callback.onResult(DayResult.success(orders));
        BillingManager.getInstance().removeCallback(this);
    }

    @Override
    public void onComplete() {
        ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_pay_success));
        callback.onResult(DayResult.success("success"));
        // Queries purchases again after a successful payment, before this handler unregisters.
        BillingManager.getInstance().queryPurchases(1);
        //支付成功取消监听
        BillingManager.getInstance().removeCallback(this);
    }

    @Override
    public void onError(int responseCode, String message, int type) {
        callback.onResult(DayResult.failStr(String.valueOf(responseCode), message));
        //支付失败取消监听
        BillingManager.getInstance().removeCallback(this);
    }
}
