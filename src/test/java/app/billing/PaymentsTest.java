/*
 * Runs the app end to end against the test backend and checks the Google Play purchase path as a
 * web page drives it. Each test starts the app, logs in as a visitor, finds the match tab's
 * WebView and calls app routes through the page's bridge. The purchase tests replace
 * BillingManager's client with Store, whose pay delivers a purchase to the manager the way the
 * Play library would. The server records orders, balances and VIP state, and AppRunner.settle lets
 * queued work and notifies run before anything is asserted.
 */
package app.billing;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonObject;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callinvite.UserSession;
import app.home.MainActivity;
import app.language.LoginActivity;
import app.video.PageScript;
import main.AppRunner;
import main.BackendTest;
import web.WebPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends BackendTest {

    /** The app's billing and RTM singletons outlive a test's Application, as they would not a process. */
    @Before
    public void freshSingletons() {
        // Both fields are static, so without clearing them one test would reuse the previous
        // test's billing client and RTM session.
        BillingManager.instance = null;
        app.rtc.DayRtmManager.instance = null;
    }

    @After
    public void exitApp() {
        // Exits after each test so no activity carries over into the next test's launch.
        AppRunner.exitApp();
    }

    /** Start, agree, "Continue as visitor": the main screen of a logged-in visitor. */
    private static MainActivity visitorMain() {
        AppRunner.launch();
        LoginActivity login = (LoginActivity) AppRunner.next();
        // The agreement box is ticked before the visitor button is tapped, as a user would do.
        login.binding.agreeCheck.performClick();
        login.binding.btnVisitor.performClick();
        AppRunner.settle();
        Activity next = AppRunner.next();
        // The activity's description is the failure message, so the test names the screen that
        // actually came up.
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        return (MainActivity) next;
    }

    /** The match tab's web page (menu 2170), whose script calls the app's routes. */
    private static WebView matchPage(MainActivity main) {
        for (int i = 0; i < main.menus.size(); i++) {
            // The tab is found by its menu code rather than its position, and the fragment at the
            // same index holds its page.
            if ("2170".equals(main.menus.get(i).getCode())) {
                return ((WebPageFragment) main.fragments.get(i)).binding.webView;
            }
        }
        throw new AssertionError("no match page");
    }

    /** The page's script calls a route through the bridge: {@code _dsbridge.call("call", ...)}. */
    private static void send(WebView web, String route) {
        PageScript.call(web, "call", route);
    }

    private static JsonObject call(WebView web, String route) {
        send(web, route);
        // Reads the reply the page received for the route just sent.
        return answer(web);
    }

    private static JsonObject answer(WebView web) {
        return PageScript.answer(web);
    }

    private static String pay(String sku, String orderId) {
        // The order fields are JSON, URL-encoded into a single query value. For example,
        // pay("coins_100", "web-1") gives /pay?payType=google&params= followed by the encoded
        // {"sku":"coins_100","orderID":"web-1"}.
        return "/pay?payType=google&params=" + Uri.encode("{\"sku\":\"" + sku + "\",\"orderID\":\"" + orderId + "\"}");
    }

    private int balance(String userId) {
        return server.user(userId).get("balance").getAsInt();
    }

    /** Taps the "me" tab (menu 2140); its page refetches the user center on showing. */
    private static void meTab(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.main_tab_view)).getChildAt(4).performClick();
        // Settling lets the tab's user-center refetch finish before its texts are read.
        AppRunner.settle();
    }

    /** The texts the "me" tab's menu shows, the Wallet row with the balance. */
    private static List<String> menuTexts(MainActivity main) {
        return AppRunner.visibleTexts(main.findViewById(R.id.user_mine_rlv));
    }

    @Test
    public void goodsListInitDataAndPayStatusFromAPage() {
        WebView web = matchPage(visitorMain());
        // The real billing client is still in place here, and the page receives the not-ready
        // answer instead of a goods list.
        JsonObject answer = call(web, "/getGoodsList?skuList=coins_100,coins_600");
        assertEquals("-101", answer.get("code").getAsString());
        assertEquals("querySkuDetailsAsync not ready", answer.get("msg").getAsString());

        JsonObject init = call(web, "/getInitData").getAsJsonObject("data");
        // The init data lists the configured SKU ids, and coins_100 must be among them.
        assertTrue(init.getAsJsonObject("initConfig").get("skuId").getAsString().contains("coins_100"));

        // The page's match status drives UserSession.hasBalance: status 1 sets it and status 0
        // clears it.
        send(web, "/setMatchStatus?status=1");
        assertTrue(UserSession.getInstance().hasBalance());
        send(web, "/setMatchStatus?status=0");
        assertFalse(UserSession.getInstance().hasBalance());
    }

    @Test
    public void payEndsUnpaidAndTheBalanceStaysZero() {
        MainActivity main = visitorMain();
        String userId = UserSession.getInstance().getLoginInfo().getUserId();
        // Without Store installed the pay call fails with the same code, nothing is credited, and
        // the billing manager stays free for another purchase.
        JsonObject answer = call(matchPage(main), pay("coins_100", "web-1"));
        assertEquals("-101", answer.get("code").getAsString());
        assertEquals(0, balance(userId));
        assertFalse(BillingManager.getInstance().isBusy());
    }

    /** The page's /pay for sku, paid in the store (the test's own call) and recorded by the server as the store's order. */
    private static JsonObject buy(MainActivity main, String sku, String orderId, String userId) throws Exception {
        // Store is installed before the page's /pay, so the billing flow launches against it and
        // records the activity it was given.
        Store store = new Store(BillingManager.getInstance());
        BillingManager.getInstance().billingClient = store;
        WebView web = matchPage(main);
        send(web, pay(sku, "web-" + orderId));
        assertEquals(main, store.flowActivity);

        // The server must know the order before the store reports it, or verification fails, as
        // the unverified-purchase test below shows.
        server.recordPurchase(orderId, userId, sku);
        store.pay(orderId, userId);
        // Settling lets the manager's check with the server finish. A consumed token of
        // tok-<orderId> then shows that the order was verified and consumed.
        AppRunner.settle();
        assertEquals("tok-" + orderId, store.consumed);
        // The page's answer to /pay is read only after the purchase has been handled.
        return answer(web);
    }

    @Test
    public void purchaseTheStoreCompletesIsAcknowledgedAndCredited() throws Exception {
        MainActivity main = visitorMain();
        String userId = UserSession.getInstance().getLoginInfo().getUserId();
        assertFalse(UserSession.getInstance().hasCharged());
        JsonObject answer = buy(main, "coins_100", "GPA.2", userId);
        assertEquals("200", answer.get("code").getAsString());
        assertEquals("success", answer.get("data").getAsString());
        // A coins_100 purchase credits 100 to the balance.
        assertEquals(100, balance(userId));
        assertTrue(UserSession.getInstance().hasCharged()); // the server's recharge notify over RTM
        meTab(main);
        List<String> menu = menuTexts(main);
        // The balance is the text that follows the Wallet label in the me tab's menu.
        assertEquals("100", menu.get(menu.indexOf("Wallet") + 1));
    }

    @Test
    public void purchaseTheServerCannotVerifyIsNeitherCreditedNorConsumed() throws Exception {
        MainActivity main = visitorMain();
        String userId = UserSession.getInstance().getLoginInfo().getUserId();
        Store store = new Store(BillingManager.getInstance());
        BillingManager.getInstance().billingClient = store;
        WebView web = matchPage(main);
        send(web, pay("coins_600", "web-4"));

        // The store reports an order the server never recorded, so verification fails.
        store.pay("GPA.4", userId); // the server holds no such order
        AppRunner.settle();
        // Nothing is consumed, the manager stays busy with the unfinished purchase, and the page
        // receives the failure message.
        assertEquals(null, store.consumed);
        assertTrue(BillingManager.getInstance().isBusy());
        assertEquals(0, balance(userId));
        assertEquals("The order could not be verified", answer(web).get("msg").getAsString());
    }

    @Test
    public void vipNotifiesTurnTheBadgeOnAndTheExpiryTurnsItOff() throws Exception {
        MainActivity main = visitorMain();
        String userId = UserSession.getInstance().getLoginInfo().getUserId();
        // The me tab is opened first so that its VIP badge view exists before the purchase.
        meTab(main);
        View badge = main.findViewById(R.id.iv_vip);
        assertEquals(View.GONE, badge.getVisibility());
        // The vip_month purchase turns VIP on through the server's notify, and the badge on the
        // already open me tab updates without reopening it.
        buy(main, "vip_month", "GPA.3", userId);
        assertTrue(UserSession.getInstance().isVip());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Expiry on the server reaches the app once settled and hides the badge again.
        server.expireVip(userId);
        AppRunner.settle();
        assertFalse(UserSession.getInstance().isVip());
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void anOpenChatFollowsTheVipNotifies() {
        MainActivity main = visitorMain();
        String userId = UserSession.getInstance().getLoginInfo().getUserId();
        // The page opens a chat, and AppRunner.next returns the chat screen it started.
        send(matchPage(main), "/chat?toUserId=im100001");
        Activity chat = AppRunner.next();
        View recharge = chat.findViewById(R.id.recharge_area_ll);
        View badge = chat.findViewById(R.id.chat_vip_badge);
        assertEquals(View.VISIBLE, recharge.getVisibility());

        // The server completes the VIP purchase without the billing flow, so only its notifies
        // update the open chat: the recharge area hides and the badge shows, and expiry reverses
        // both.
        server.completePurchase(userId, "vip_month");
        AppRunner.settle();
        assertEquals(View.GONE, recharge.getVisibility());
        assertEquals(View.VISIBLE, badge.getVisibility());

        server.expireVip(userId);
        AppRunner.settle();
        assertEquals(View.VISIBLE, recharge.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The Play store as a test plays it: connected, knows every sku, pays only when the test says so. */
    static final class Store extends BillingClient {
        /**
         * The BillingManager that receives purchases, in the role the Play library gives its
         * purchases-updated listener.
         */
        private final BillingManager listener;
        /**
         * The last SKU queried. pay uses it as the purchase's product, so each purchase is for the
         * SKU the manager queried before launching the flow.
         */
        String offered;
        Activity flowActivity;
        String consumed;

        Store(BillingManager listener) {
            this.listener = listener;
        }

        /** The user pays in the open billing flow. */
        void pay(String orderId, String userId) throws Exception {
            // Builds purchase JSON that the Play library parses, with token tok-<orderId>, the
            // user as account id, and acknowledged set to false.
            Purchase purchase = new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + offered
                    + "\",\"purchaseToken\":\"tok-" + orderId + "\",\"obfuscatedAccountId\":\"" + userId
                    + "\",\"purchaseState\":1,\"acknowledged\":false}", "");
            listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * Setup reports success at once, on the caller's thread.
         */
        @Override public void startConnection(@NonNull BillingClientStateListener l) { l.onBillingSetupFinished(ok()); }
        @Override public void endConnection() { }
        @Override public BillingResult isFeatureSupported(@NonNull String feature) { return ok(); }

        @Override
        public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener l) {
            List<SkuDetails> details = new ArrayList<>();
            try {
                // Each queried SKU gets a details entry at one price. The catch turns the checked
                // exception from SkuDetails' JSON parsing into an unchecked one, because the
                // listener path declares none.
                for (String sku : params.getSkusList()) {
                    offered = sku;
                    details.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"$0.99\"}"));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            l.onSkuDetailsResponse(ok(), details);
        }

        @Override
        public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
            flowActivity = activity;
            return ok();
        }

        @Override
        public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener l) {
            // Records the token so a test can see which purchase was consumed, then reports
            // success.
            consumed = params.getPurchaseToken();
            l.onConsumeResponse(ok(), consumed);
        }

        @Override
        public void queryPurchasesAsync(@NonNull String type, @NonNull PurchasesResponseListener l) {
            // Reports no owned purchases, so the manager has nothing already pending to handle.
            l.onQueryPurchasesResponse(ok(), new ArrayList<>());
        }

        /**
         * These calls fail loudly if any of the tested flows reaches them.
         */
        @Override public Purchase.PurchasesResult queryPurchases(@NonNull String type) { throw new UnsupportedOperationException(); }
        @Override public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams p, @NonNull AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void launchPriceChangeConfirmationFlow(@NonNull Activity a, @NonNull PriceChangeFlowParams p, @NonNull PriceChangeConfirmationListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(@NonNull String type, @NonNull PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
    }
}
