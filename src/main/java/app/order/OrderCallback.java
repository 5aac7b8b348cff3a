/*
 * Receives the result of an order load: the loaded orders, or an error with code, message and
 * type, plus a completion call.
 */
package app.order;

import com.stream.aplikasi.day_manager.day_third_server.day_pay.day_third_model.DayOrderModel;

import java.util.List;

public interface OrderCallback {
    void onOrdersLoaded(List<DayOrderModel> orders);
    void onError(int errorCode, String errorMsg, int type);
    void onComplete();
}
