/*
 * Wraps the Play Billing client in a shared instance that handles product lookup, purchase launch
 * and purchase completion for in-app items. The client starts connecting as soon as the instance
 * is built. If the connection fails or drops, it retries on the main handler with a delay that
 * doubles each time. After setup it preloads the configured sku details and processes any existing
 * purchases. A purchase runs startPurchase, querySkuDetails (from the cache or async),
 * launchPurchase, onPurchasesUpdated, processPurchases, server acknowledgement, consume, and
 * finally the callbacks. The action field tells async responses which request they answer, and
 * every notify method resets it to 0.
 */
package app.billing;

import app.http.ApiClient;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.permission.dialog.EventReporter;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;

import app.order.OrderCallback;

import app.repository.ApiService;
import app.repository.Repository;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_manager.day_third_server.day_pay.day_third_model.DayOrderModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener, SkuDetailsResponseListener {

    public static final String TAG = "DaaD0D0";

    /**
     * Built once in initBillingClient from the constructor, so it is non-null on any instance
     * returned by getInstance.
     */
    public BillingClient billingClient = null;
    /**
     * 0 means startup preload, 1 a product details request and 2 a purchase. onSkuDetailsResponse
     * and querySkuDetails branch on it. Only one pending request is tracked, because each notify
     * method sets it back to 0.
     */
    public int action = 0;
    /**
     * Set by startPurchase and passed to launchBillingFlow. Cleared by reset.
     */
    public Activity activity;
    /**
     * Passed by launchPurchase as the profile id of the billing flow.
     */
    public String payload;

    /**
     * Cache of sku details, keyed by sku id, filled by onSkuDetailsResponse when action is not 2.
     * It lets querySkuDetails answer without a request when every asked id is present.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new LinkedHashMap<>();

    /**
     * Listeners for product, success and error events. Each notify method loops over the list
     * inside a single try, so an exception from one listener skips the listeners after it.
     */
    public final List<OrderCallback> callbacks = new ArrayList<>();
    /**
     * Each retryConnection posts with this value and then doubles it, up to a cap of 900000 ms.
     * Traced: 1000, 2000, 4000, and so on; after ten doublings 1024000 is capped to 900000.
     */
    public long retryDelay = 1000;  // 初始延时 1 秒
    /**
     * Set to true when the server acknowledgement or the consume fails, and to false after a
     * successful consume. onDestroy clears it.
     */
    public boolean busy = false;
    /**
     * Created on the first getInstance call. It is set back to null by onDestroy, so the next
     * getInstance builds and connects a fresh client.
     */
    public static BillingManager instance = null;
    public final Handler handler = DayBaseApplication.getMainHandler();
    /**
     * Restarts the connection on the same client. Posted by retryConnection and removed in
     * onDestroy, so a pending retry cannot fire after teardown.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // 重新尝试连接
            billingClient.startConnection(BillingManager.this);
        }
    };
    /**
     * Backend wrapper used by acknowledgePurchase to report each unacknowledged purchase before it
     * is consumed.
     */
    public Repository orderApi;

    /**
     * The connection starts before orderApi is assigned. The setup result arrives later in
     * onBillingSetupFinished.
     */
    public BillingManager() {
        initBillingClient();
        orderApi = Repository.create(ApiClient.getInstance().createService(ApiService.class));
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Registers this instance as the purchases listener, so results of launched flows reach
     * onPurchasesUpdated, and then starts connecting.
     */
    public final void initBillingClient() {
        Logger.logError(TAG, "-->BillingClient: build client...");
        billingClient = BillingClient
                .newBuilder(DayBaseApplication.getApplication())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        connectBilling();
    }

    /**
     * Reports the order id and account id to the backend rather than to Play. On success the token
     * is consumed; on failure the callbacks get an error and busy is set. The token is captured as
     * final for use in the async observer.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        Logger.logError(TAG, "-->BillingClient: ackServer start...");
        trackEvent("E00627",null);

        final String purchaseToken = purchase.getPurchaseToken();
        String orderId = purchase.getOrderId();
        String userId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
        orderApi.acknowledgeOrder(orderId, userId).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger.logDebug(TAG, "-->BillingClient: ackServer onFailure: code=" + errorCode + ",msg=" + errorMsg);
                trackEvent("E00629", JsonUtils.toJson(buildParams(errorCode, errorMsg, action)));
                notifyError(errorCode, errorMsg, action);
                // The purchase stays unconsumed. It comes back through queryPurchases after the
                // next setup or an ITEM_ALREADY_OWNED result and is acknowledged again.
                setBusy(true);
            }

            @Override
            public void onSuccess(DayNullResult data) {
                Logger.logError(TAG, "-->BillingClient: ackServer onSuccess!!!");
                trackEvent("E00628",null);
                // Consuming only after the backend accepted the order makes the item buyable
                // again, and only once the server knows of it.
                consumePurchase(purchaseToken);
            }
        });
    }

    public void reset() {
        action = 0;
        activity = null;
        payload = null;
    }

    /**
     * Asynchronous call; the result is handled in handleConsumeResponse.
     */
    public void consumePurchase(final String purchaseToken) {
        Logger.logError(TAG, "-->BillingClient: consumeAsync start...");
        trackEvent("E00630",null);

        ConsumeParams consumeParams =
                ConsumeParams
                        .newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> handleConsumeResponse(billingResult, outToken));
    }

    /**
     * OK clears busy and tells the callbacks onComplete. Any other code sets busy and reports the
     * code with the current action.
     */
    private void handleConsumeResponse(BillingResult billingResult, String outToken) {
        int code = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();
        Logger.logError(TAG, "-->BillingClient: consumeAsync code:" + code + ", msg:" + msg);
        trackEvent("E00631",JsonUtils.toJson(buildParams(code,msg,action)));

        if (code == BillingClient.BillingResponseCode.OK) {
            setBusy(false);
            notifyPaySuccess();
        } else {
            setBusy(true);
            notifyError(code,msg,action);
        }
    }

    /**
     * Destroys the connection to BillingClient.
     */
    public void onDestroy() {
        // The purchase context is cleared in every case. Caches, callbacks, the pending retry, the
        // connection and the shared instance are torn down only while the client reports ready.
        reset();
        Logger.logError(TAG, "-->BillingClient ON_DESTROY");
        if (billingClient != null && billingClient.isReady()) {
            skuDetailsMap.clear();
            callbacks.clear();
            handler.removeCallbacks(retryRunnable);
            billingClient.endConnection();
            instance = null;
            busy = false;
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();
        Logger.logError(TAG, "-->BillingClient: onBillingSetupFinished code:" + code + ", msg:" + msg);
        trackEvent("E00621",JsonUtils.toJson(buildParams(code,msg,action)));

        if (code == BillingClient.BillingResponseCode.OK) {
            if (action == 0) {
                String skusStr = AppConfigManager.getInstance().getConfig().getInitConfig().getSkuId();
                List<String> skuList = null;
                if (StringUtils.isNotEmpty(skusStr)) {
                    skuList = JsonUtils.fromJson(skusStr, List.class);
                }
                // A null or empty parse result skips the preload but still queries purchases.
                if (CollectionUtils.isNotEmpty(skuList)) {
                    Logger.logError(TAG, "-->BillingClient：onBillingSetupFinished start query skus：" + skusStr);
                    querySkuDetails(skuList, 0);
                }
            }
            queryPurchases(0);
        } else {
            retryConnection();
        }
    }

    /**
     * The delay is posted first and then doubled, so the logged value is the delay for the next
     * attempt, not the one just scheduled.
     */
    public final void retryConnection() {
        handler.postDelayed(retryRunnable, retryDelay);
        // 指数退避策略，延时过后，下次延迟时间翻倍
        retryDelay = Math.min(retryDelay * 2, 15 * 60 * 1000);
        Logger.logDebug(TAG, "-->BillingClient：retryBillingServiceConnectionWithExponentialBackoff retry time:" + retryDelay);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.logError(TAG, "-->BillingClient: onBillingServiceDisconnected...");
        // The disconnect is reported with the local code -102 before retrying.
        trackEvent("E00620",JsonUtils.toJson(buildParams(-102,"onBillingServiceDisconnected",action)));
        retryConnection();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int code = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();
        Logger.logError(TAG, "-->BillingClient: onPurchasesUpdated code:" + code + ", msg:" + msg);
        trackEvent("E00626",JsonUtils.toJson(buildParams(code,msg,action)));
        if (code == BillingClient.BillingResponseCode.OK) {
            if (list == null) {
                notifyError(code,"purchase list is null",2);
            } else {
                processPurchases(list);
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            queryPurchases(1);
        } else {
            notifyError(code,msg,2);
        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchasesList) {
        int code = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();
        Logger.logError(TAG, "-->BillingClient: onQueryPurchasesResponse code:" + code + ", msg:" + msg);
        processPurchases(purchasesList);
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
        int code = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();
        Logger.logError(TAG, "-->BillingClient: onSkuDetailsResponse code:" + code + ", msg:" + msg);
        trackEvent("E00623",JsonUtils.toJson(buildParams(code,msg,action)));
        if (code == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList == null) {
                Logger.logDebug(TAG, "-->BillingClient： onSkuDetailsResponse sku list is null");
                notifyError(code,"skus details is null",1);
            } else if (action == 2) {
                // a purchase only needs the first sku
                for (SkuDetails skuDetails : skuDetailsList) {
                    // With an empty list the loop body never runs: nothing launches, no callback
                    // fires and action stays 2.
                    launchPurchase(skuDetails,payload);
                    break;
                }
            } else {
                List<DayOrderModel> products = new ArrayList<>();
                for (SkuDetails skuDetails : skuDetailsList) {
                    // Cached under getSku(). querySkuDetails matches requested ids against these
                    // keys.
                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    // Each sku's original JSON is parsed into the order model handed to the
                    // callbacks.
                    products.add(JsonUtils.fromJson(skuDetails.getOriginalJson(),DayOrderModel.class));
                }
                notifySkuDetails(products);
                Logger.logError(TAG, "-->BillingClient： onSkuDetailsResponse sku keys:" + skuDetailsMap.keySet());
            }
        } else {
            notifyError(code,msg,action);
        }
    }

    /**
     * Counts are used only for the log line.
     */
    public final void logAcknowledgementStatus(List<Purchase> purchasesList) {
        int unAckNum = 0;
        int ackNum = 0;
        for (Purchase purchase : purchasesList) {
            if (purchase.isAcknowledged()) {
                ackNum++;
            } else {
                unAckNum++;
            }
        }
        Logger.logError(TAG, "-->BillingClient：logAcknowledgementStatus acknowledged=" + ackNum + ", unacknowledged=" + unAckNum);
    }

    public final void processPurchases(List<Purchase> purchasesList) {
        // A null or empty list returns without notifying, so action is not reset here.
        if (CollectionUtils.isEmpty(purchasesList)) {
            Logger.logDebug(TAG, "-->BillingClient：processPurchases: with no purchases");
            return;
        }

        Logger.logError(TAG, "-->BillingClient: processPurchases: " + purchasesList.size() + " purchase(s)");
        logAcknowledgementStatus(purchasesList);

        for (Purchase purchase : purchasesList) {
            // Purchases where isAcknowledged() is true are consumed directly. All others go through
            // server acknowledgment first.
            if (purchase.isAcknowledged()) {
                consumePurchase(purchase.getPurchaseToken());
            } else {
                acknowledgePurchase(purchase);
            }
        }
    }

    /**
     * queryAction only goes into the tracking event, while the not-ready error reports the action
     * field. Only in-app items are queried, and results arrive in onQueryPurchasesResponse.
     */
    public void queryPurchases(int queryAction) {
        if (billingClient == null || !billingClient.isReady()) {
            Logger.logDebug(TAG, "-->BillingClient：queryPurchases is not ready");
            trackEvent("E00634",String.valueOf(action));
            notifyError(-101,"queryPurchases is not ready",action);
            return;
        }
        Logger.logError(TAG, "-->BillingClient：queryPurchases start...");
        trackEvent("E00632",String.valueOf(queryAction));

        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
    }


    /**
     * action is set first so the later async response is routed by it. Each requested id is
     * matched against the cache keys. For example, a request for [a,b] with only a cached gives 1
     * match, not 2, so both ids are fetched from the network. A request for [a,a] with a cached
     * counts 2 and is a cache hit.
     */
    public void querySkuDetails(List<String> skus, int queryAction) {
        action = queryAction;
        if (CollectionUtils.isNotEmpty(skuDetailsMap)) {
            List<SkuDetails> skuList = new ArrayList<>();
            for (String sku : skus) {
                for (String key : skuDetailsMap.keySet()) {
                    if (sku.equals(key)) {
                        skuList.add(skuDetailsMap.get(key));
                        break;
                    }
                }
            }

            // every requested sku is already cached
            if (skus.size() == skuList.size()) {
                trackEvent("E00624",String.valueOf(action));
                // A cache hit with action 0 only tracks the event and returns, without calling
                // back.
                if (action == 1) {
                    List<DayOrderModel> products = new ArrayList<>();
                    for (SkuDetails skuDetails : skuList) {
                        products.add(JsonUtils.fromJson(skuDetails.getOriginalJson(),DayOrderModel.class));
                    }
                    Logger.logError(TAG, "-->BillingClient：querySkuDetails get from cache");
                    notifySkuDetails(products);
                } else if (action == 2) {
                    Logger.logError(TAG, "-->BillingClient：querySkuDetails pay get from cache");
                    // A cache hit for a purchase launches the first requested id.
                    launchPurchase(skuDetailsMap.get(skus.get(0)),payload);
                }
                return;
            }
        }

        SkuDetailsParams params = SkuDetailsParams
                .newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skus)
                .build();

        // When not ready, the connection is started and -101 is reported at once. This request is
        // dropped, and a new call is needed after setup.
        if (!billingClient.isReady()) {
            connectBilling();
            trackEvent("E00634",String.valueOf(action));
            notifyError(-101,"querySkuDetailsAsync not ready",action);
        } else {
            trackEvent("E00622",null);
            Logger.logError(TAG, "-->BillingClient：querySkuDetailsAsync start...");
            billingClient.querySkuDetailsAsync(params, this);
        }
    }

    /**
     * Stops with -101 when the client is not ready, and with -103 when the sku check fails.
     * Neither case opens the billing flow.
     */
    public final void launchPurchase(SkuDetails skuDetails,String obfuscatedAccountId) {
        if (!billingClient.isReady()) {
            trackEvent("E00634",String.valueOf(action));
            notifyError(-101,"pay is not ready",action);
            return;
        }

        if (CollectionUtils.isEmpty(skuDetails)) {
            trackEvent("E00634",JsonUtils.toJson(buildParams(-103,"sku not found",action)));
            notifyError(-103,"sku not found, Please try again",action);
            return;
        }

        Logger.logError(TAG, "-->BillingClient：pay start...");
        trackEvent("E00625",null);
        // The account id is the logged-in user's id, and the profile id carries the payload from
        // startPurchase.
        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(UserSession.getInstance().getUserInfo().getUserId())
                .setObfuscatedProfileId(obfuscatedAccountId)
                .build();
        // The returned result is only logged. The purchase outcome arrives later in
        // onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        Logger.logError(TAG, "-->BillingClient：launchBillingFlow code:" + result.getResponseCode() + ", msg:" + result.getDebugMessage());
    }

    /**
     * Does nothing if the client is already ready. Otherwise setup results arrive in
     * onBillingSetupFinished.
     */
    public void connectBilling() {
        if (!billingClient.isReady()) {
            Logger.logError(TAG, "-->BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    /**
     * Stores the activity and payload used by launchPurchase, then looks up the single sku with
     * action 2. The lookup either launches from the cache or continues in onSkuDetailsResponse.
     */
    public void startPurchase(Activity activity,String skuId,String payload) {
        this.activity = activity;
        this.payload = payload;
        action = 2;
        List<String> skuList = new ArrayList<>();
        skuList.add(skuId);
        querySkuDetails(skuList, 2);
    }

    /**
     * Sends the parsed product list to every callback and resets action to 0, even when no
     * callback is registered.
     */
    public final void notifySkuDetails(List<DayOrderModel> products){
        Logger.logError(TAG, "-->BillingClient：" + " onSkuDetailsCallback!!!");
        if (callbacks.size() == 0) {
            action = 0;
            return;
        }
        try {
            for (OrderCallback callback : callbacks) {
                callback.onOrdersLoaded(products);
            }
        } catch (Exception e) {
            Logger.logDebug(TAG, "-->BillingClient：" + "onSkuDetailsCallback Exception " + e.getMessage());
        }
        action = 0;
    }

    /**
     * Sends onComplete after a successful consume and resets action to 0.
     */
    public final void notifyPaySuccess(){
        Logger.logError(TAG, "-->BillingClient：" + " onPaySuccessCallback!!!");
        if (callbacks.size() == 0) {
            action = 0;
            return;
        }
        try {
            for (OrderCallback callback : callbacks) {
                callback.onComplete();
            }
        } catch (Exception e) {
            Logger.logDebug(TAG, "-->BillingClient：" + "onPaySuccessCallback Exception " + e.getMessage());
        }
        action = 0;
    }

    /**
     * actionfrom is what callbacks receive, while the log shows the action field. Both may differ,
     * as in onPurchasesUpdated, which always passes 2.
     */
    public final void notifyError(int errorCode,String errorMsg,int actionfrom){
        Logger.logDebug(TAG, "-->BillingClient：" + "onError code："+errorCode+", msg:"+errorMsg+", action:" + action);
        if (callbacks.size() == 0) {
            action = 0;
            return;
        }
        try {
            for (OrderCallback callback : callbacks) {
                callback.onError(errorCode,errorMsg,actionfrom);
            }
        } catch (Exception e) {
            Logger.logDebug(TAG, "-->BillingClient：" + "onError Exception " + e.getMessage());
        }
        action = 0;
    }

    /**
     * Insertion order keeps the keys as code, msg, action. For example, -101, "x", 2 gives entries
     * code=-101, msg=x, action=2 for the tracking payload.
     */
    public final LinkedHashMap<String, Object> buildParams(int errorCode, String errorMsg, int currAction) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("code", errorCode);
        linkedHashMap.put("msg", errorMsg);
        linkedHashMap.put("action", currAction);
        return linkedHashMap;
    }

    /**
     * There is no duplicate check, so a callback added twice is notified twice. removeCallback
     * drops one occurrence.
     */
    public void addCallback(OrderCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(OrderCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Every billing event is reported with the fixed type "click".
     */
    public final void trackEvent(String id, String params) {
        EventReporter.getInstance().reportEvent(id, "click", params);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }
}
