/*
 * Tests WebPageActivity, the in-app page opened from the login screen's agreement link. The
 * WebViewClient callbacks are driven by hand and the JS bridge is called through PageScript. Every
 * test starts logged out so that the login screen appears, and ends the app afterwards. The tests
 * cover the loading and error views, the bridge routes (environment, storage, forwarded HTTP
 * requests, title, loading dialog, close with a result, permission and location) and the
 * certificate-error dialog. Callback answers are read from the last script the app evaluated, so
 * each check reads its answer right after its own call.
 */
package app.video;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.widget.Button;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.config.AppInfo;
import app.language.LoginActivity;
import app.callinvite.UserSession;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest extends BackendTest {

    /** A test that ran before without ending the app leaves its login in the cached preferences. */
    @Before
    public void loggedOut() {
        // Ending the app comes before clearing the login, so no running screen still holds the old
        // session.
        AppRunner.exitApp();
        UserSession.getInstance().clearLoginState();
    }

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** The login screen's "User Agreement" link, tapped: the agreement page the server names, opened in the app. */
    private static WebPageActivity openAgreement() {
        AppRunner.launch();
        LoginActivity login = (LoginActivity) AppRunner.next();
        Spanned text = (Spanned) login.binding.tvAgreement.getText();
        // Calling onClick on the first clickable span of the agreement text acts as a tap on the
        // link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(login.binding.tvAgreement);
        AppRunner.settle();
        Activity next = AppRunner.next();
        assertTrue(next instanceof WebPageActivity);
        return (WebPageActivity) next;
    }

    @Test
    public void agreementLinkOpensPageThatGetsTheAppsParameters() {
        WebPageActivity page = openAgreement();
        WebView web = page.binding.webView;
        assertEquals(server.baseUrl() + "/web/terms.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.binding.webLoadingView.getVisibility());

        // The page's scripts never run here, so onPageFinished is called by hand to move the
        // activity past loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.binding.webLoadingView.getVisibility());

        // nativeEnv answers through the bridge call's return value rather than the cb callback, so
        // that string is parsed directly.
        JsonObject env = JsonParser.parseString(PageScript.call(web, "nativeEnv", "")).getAsJsonObject();
        assertEquals("VideoChat", env.get("appName").getAsString());
        assertEquals(AppInfo.deviceId, env.get("deviceId").getAsString());
    }

    @Test
    public void pageStoresAndReadsBackAValue() {
        WebView web = openAgreement().binding.webView;
        // Routes of the generic call method are given as a path with a query string; only the
        // later read is checked.
        PageScript.call(web, "call", "/setStorage?key=lastGift&value=rose");
        PageScript.call(web, "call", "/getStorage?key=lastGift");
        // The last callback belongs to getStorage because it ran last, so the value comes back as
        // data with code "200" as a string.
        JsonObject answer = PageScript.answer(web);
        assertEquals("200", answer.get("code").getAsString());
        assertEquals("rose", answer.get("data").getAsString());
    }

    @Test
    public void pageRequestIsPostedToTheServerAndAnsweredWithItsData() {
        WebView web = openAgreement().binding.webView;
        JsonObject request = new JsonObject();
        request.addProperty("url", server.baseUrl() + "/api/v1/app/frame/appInit");
        request.addProperty("method", "POST");
        request.add("params", new JsonObject());
        // The request route takes a JSON description (url, method, params) and answers with the
        // server's body under data.
        PageScript.call(web, "request", request);
        JsonObject answer = PageScript.answer(web);
        // Unlike the call routes, this answer carries code as the number 200.
        assertEquals(200, answer.get("code").getAsInt());
        assertEquals("VideoChat", answer.getAsJsonObject("data").getAsJsonObject("initConfig").get("appProductName").getAsString());

        // The same request object is reused with only the method changed, and the test expects GET
        // to be refused with NOT_IMPLEMENT.
        request.addProperty("method", "GET");
        PageScript.call(web, "request", request);
        assertEquals("NOT_IMPLEMENT", PageScript.answer(web).get("code").getAsString());
    }

    @Test
    public void pageSetsTitleShowsLoadingAndCloses() {
        WebPageActivity page = openAgreement();
        WebView web = page.binding.webView;
        PageScript.call(web, "call", "/setTitleBar?title=Terms");
        assertEquals("Terms", page.binding.headerBinding.titleText.getText().toString());

        PageScript.call(web, "call", "/showLoading?title=Wait");
        // showLoading and hideLoading show and hide the dialog returned by getLoadingDialog.
        assertTrue(page.getLoadingDialog().isShowing());
        PageScript.call(web, "call", "/hideLoading");
        assertFalse(page.getLoadingDialog().isShowing());

        // An unknown route still answers through the callback, with code NOT_IMPLEMENT.
        PageScript.call(web, "call", "/noSuchRoute");
        assertEquals("NOT_IMPLEMENT", PageScript.answer(web).get("code").getAsString());
        // The type given to markNeedUpdate before close comes back in the result intent as
        // markUpdateType.
        PageScript.call(web, "call", "/markNeedUpdate?type=reloadUrl");
        PageScript.call(web, "call", "/close");
        assertTrue(page.isFinishing());
        assertEquals("reloadUrl", shadowOf(page).getResultIntent().getStringExtra("markUpdateType"));
    }

    @Test
    public void pageThatCannotBeReachedShowsTheErrorView() {
        WebPageActivity page = openAgreement();
        WebView web = page.binding.webView;
        WebViewClient engine = shadowOf(web).getWebViewClient();
        // The failing load is replayed in the WebView's order: started, a connection error, then
        // finished. Finished after an error must not reveal the page.
        engine.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        engine.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", shadowOf(web).getLastLoadedUrl());
        engine.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        // The loading view swaps its spinner layout for its not-found layout.
        assertEquals(View.VISIBLE, page.binding.webLoadingView.notFoundLayout.getVisibility());
        assertEquals(View.GONE, page.binding.webLoadingView.loadingLayout.getVisibility());

        // loaded again once it can be reached, the page shows
        engine.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // With no error reported between this start and finish, the page is shown again.
        engine.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void pageAsksForTheMicrophone() {
        WebView web = openAgreement().binding.webView;
        // RECORD_AUDIO is granted first, so the route can answer 200 within the same call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PageScript.call(web, "call", "/permission?scope=record");
        assertEquals("200", PageScript.answer(web).get("code").getAsString());
    }

    @Test
    public void pageGetsTheDevicesLocation() {
        WebView web = openAgreement().binding.webView;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a last known fix for getLocation to read back.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        PageScript.call(web, "call", "/getLocation");
        JsonObject answer = PageScript.answer(web);
        assertEquals("200", answer.get("code").getAsString());
        // The location arrives as a JSON string inside data, so it is parsed a second time; 1e-6
        // allows for double rounding.
        JsonObject location = JsonParser.parseString(answer.get("data").getAsString()).getAsJsonObject();
        assertEquals(48.85, location.get("latitude").getAsDouble(), 1e-6);
        assertEquals(2.35, location.get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void certificateErrorNeverLoadsThePageAndLeavesWhenTheUserCancels() {
        WebPageActivity page = openAgreement();
        // Answering OK still cancels the handler and never proceeds, and the page stays open.
        SslErrorHandler handler = certificateError(page, android.R.string.ok);
        assertFalse(shadowOf(handler).wasProceedCalled());
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertFalse(page.isFinishing());

        // Answering cancel also cancels the handler, and in addition finishes the activity.
        handler = certificateError(page, android.R.string.cancel);
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertTrue(page.isFinishing());
    }

    /** An untrusted certificate on the page, answered in the dialog it shows with the button labelled answer. */
    private static SslErrorHandler certificateError(WebPageActivity page, int answer) {
        WebView web = page.binding.webView;
        // SslErrorHandler has no public constructor, so ReflectionHelpers builds one whose proceed
        // and cancel calls the shadow records.
        SslErrorHandler handler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, shadowOf(web).getLastLoadedUrl()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button button = null;
        // Buttons are found among the dialog's touchable views by matching their label to the
        // platform string for answer. The last match wins, and if none matches, button stays null
        // and the click throws.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && page.getString(answer).equals(((Button) v).getText().toString())) {
                button = (Button) v;
            }
        }
        button.performClick();
        // Either answer must close the dialog.
        assertFalse(dialog.isShowing());
        return handler;
    }
}
