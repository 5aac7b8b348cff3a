/*
 * Hosts a WebView page for a URL passed in the launch intent, links JavaScript calls to native
 * routes, and shows page load outcomes in a loading/error overlay. setTheme picks the window style
 * from the URL's windowType query parameter and records it in fullTrans/fullScreen, which
 * onInitAfterObserve later reads to choose the first view state before loading the URL. The
 * WebViewClient callbacks share loadError, showViewType and loadStartTime: onPageStarted resets
 * them, onReceivedError sets them, and onPageFinished reads them to pick the final view and report
 * load time. View model LiveData, observed in onInitComplete, drives the header and forwards
 * bridge requests and notifications, while lifecycle hooks pass pause, resume and activity results
 * to the page.
 */
package app.video;

import app.ui.ToastHelper;

import app.router.Router;

import app.cache2.PreferenceUtils;

import app.util.CollectionUtils;
import app.util.ConnectivityUtils;
import app.util.ExtraReader;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;

import app.jsbridge.CallbackRequest;
import app.jsbridge.JsBridge;

import app.ui.CommonDialog;

import app.constants.StatusCodes;

import app.config.AppInfo;

import app.cache2.CacheConfig;

import app.router.ResultCallback2;

import app.ui.StatusBarHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dallario.streamap.R;
import com.dallario.streamap.databinding.Z1h5x7my1qk5km9f2c4v6DayNightBinding;
import com.dallario.streamap.day_base.DayAppViewModelFactory;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_model.DayBaseWebNotifyEvent;
import com.dallario.streamap.day_viewmodel.DayBaseWebViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WebPageActivity extends DayBaseActivity<Z1h5x7my1qk5km9f2c4v6DayNightBinding, DayBaseWebViewModel> {
    public static final String TAG = "BRQYJ";
    /**
     * Set in onPageStarted and subtracted in onPageFinished to get the load duration that is
     * reported.
     */
    public long loadStartTime;
    /**
     * True when the device was offline at page start or the WebView reported an error;
     * onPageFinished then shows the failure view instead of the content.
     */
    public boolean loadError;
    /**
     * Error view to show once the page finishes: 0 means show content, and 2, 3 and 4 are passed
     * straight to setViewState.
     */
    public int showViewType;
    /**
     * Stays false until the first onPageFinished, so a back press during the initial loading
     * dialog closes the screen instead of only the dialog.
     */
    public boolean pageFinished;
    /**
     * The URL without its query string, used as the "url" value in tracking parameters.
     */
    public String baseUrl;
    public String url;
    public boolean fullTrans;
    public boolean fullScreen;
    /**
     * Created the first time an SSL error arrives and reused for later errors.
     */
    public CommonDialog sslDialog;

    /**
     * Returns without launching when url is empty; params travel as a serializable extra only when
     * non-null.
     */
    public static void start(@NonNull Context context, String url, HashMap<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            new StringBuilder().append("start: url is empty").append(url);
            return;
        }
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("url", url);
        if (params != null) {
            intent.putExtra("params", params);
        }
        // An Activity caller gets a result under request code 10005; other contexts start the
        // screen without a result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10005);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startWithUrl(@NonNull Context context, String url) {
        start(context, url, null);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.z1h5x7my1qk5km9f2c4v6_day_night;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onInitAfterObserve() {
        // Runs before the URL loads so stale cache from an earlier app build is cleared first.
        clearCacheIfVersionChanged();
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setSaveFormData(false);
        binding.webView.getSettings().setSavePassword(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        JsBridge bridge = new JsBridge(viewModel);
        // Exposes the view model to page scripts; its events come back through the observers
        // registered in onInitComplete.
        binding.webView.addJsBridge(bridge, null);
        if (fullTrans) {
            setViewState(5);
        } else if (fullScreen) {
            setViewState(6);
        } else {
            setViewState(1);
        }
        binding.webView.loadUrl(url);
        // Registered here and removed again in onDestroy.
        UrlUtils.addToWhitelist(url);
    }
    @Override
    public void onPreCreate() {
        // Splits off the query string for baseUrl, e.g. "a/b?x=1" gives "a/b"; with no "?" the
        // whole URL is used, and an empty URL leaves baseUrl null.
        url  =ExtraReader.getBundleString(getIntent().getExtras(), "url");
        if(StringUtils.isNotEmpty(url)) {
            int i = url.indexOf("?");
            if (i != -1) {
                baseUrl = url.substring(0, i);
            } else {
                baseUrl = url;
            }
        }
    }

    @Override
    public void setTheme(int resId) {
        // Reads the URL itself rather than relying on onPreCreate, then picks the theme from its
        // windowType query parameter; an absent or unknown value falls back to AppTheme with both
        // flags left false.
        url = ExtraReader.getBundleString(getIntent().getExtras(), "url");
        Uri uri = Uri.parse(url);
        Map<String, Serializable> paramMap = UrlUtils.parseQueryParams(uri);
        String  windowType = ExtraReader.getString(paramMap,"windowType");
        if("fullTrans".equals(windowType)){
            fullTrans = true;
            super.setTheme(R.style.vcsvTransTheme);
        }else if("fullScreen".equals(windowType)){
            fullScreen = true;
            super.setTheme(R.style.AppTheme);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public int getVariableId() {
        return StatusCodes.KEY_LENGTH;
    }

    @Override
    public void onInitComplete() {
        // Each bridge request is routed natively and its result is returned to the page through
        // dispatchJsEvent.
        viewModel.stringResultEvent.observe(this, bridgeRequest -> dispatchJsEvent(bridgeRequest));
        viewModel.notifyEvent.observe(this, webEvent -> notifyWebView(webEvent));
        viewModel.getUiState().titleText().observe(this, text -> setTitleText(text));
        viewModel.getUiState().toolbarColor().observe(this, color -> setToolbarColor(color));
        viewModel.getUiState().titleColor().observe(this, color -> setTitleColor(color));
        viewModel.getUiState().loadingHidden().observe(this, hidden -> setLoadingHidden(hidden));
        viewModel.getUiState().windowType().observe(this, windowType -> applyWindowType(windowType));
        binding.headerBinding.backButton.setOnClickListener(v -> onCloseClick(v));
    }
    @Override
    public void showLoading() {
        super.showLoading();
        getLoadingDialog().setOnKeyListener((dialog, keyCode, event) -> handleBackKey(dialog, keyCode, event));
    }

    public static void consumeFlag(Boolean flag) {
        flag.booleanValue();
    }
    /**
     * An empty type only makes the header visible; "fullTrans" makes every layer transparent,
     * "fullScreen" hides the status bar and header, and other values change nothing.
     */
    private void applyWindowType(String windowType) {
        if(TextUtils.isEmpty(windowType)) {
            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        switch (windowType){
            case "fullTrans":
                binding.headerBinding.getRoot().setVisibility(View.GONE);
                setTransparentWindow(this);
                binding.webView.setBackgroundColor(Color.TRANSPARENT);
                binding.webContainer.setBackgroundColor(Color.TRANSPARENT);
                binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
                break;
            case "fullScreen":
                StatusBarHelper.hideStatusBar(this);
                ToastHelper.setFullScreen(this, true);
                binding.headerBinding.getRoot().setVisibility(View.GONE);
                break;
        }
    }
    private void onCloseClick(View v) {
        onBackPressed();
    }

    /**
     * Returns true to consume the back key only when the loading dialog is showing before the
     * first page finish; otherwise false lets the dialog handle the key as usual.
     */
    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (getLoadingDialog() != null && getLoadingDialog().isShowing())) {
            if (!pageFinished) {
                dismissLoading();
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Navigates to the route named in the request and serializes the route's result to JSON for
     * the request's consumer, which returns it to the page script.
     */
    private void dispatchJsEvent(CallbackRequest request) {
        Router.navigate(this, request.name,
                new ResultCallback2() {
                    @Override
                    public void onResult(DayResult result) {

                        String jsonString = result.toJsonStr();
                        Logger.logError(TAG, "-->jsEvent:" + jsonString);
                        request.consumer.accept(jsonString);

                    }
                }
        );
    }

    /**
     * Serializes the event to JSON and pushes it to the page through the bridge.
     */
    private void notifyWebView(DayBaseWebNotifyEvent webEvent) {
        String notifyData = JsonUtils.toJson(webEvent);
        Logger.logInfo(TAG,"-->notify data："+notifyData);
        JsBridge.sendNotify(binding.webView,notifyData);
    }
    /**
     * Empty titles are ignored, so the previous header text stays.
     */
    private void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.headerBinding.titleText.setText(text);
        }
    }

    /**
     * Colors that parseColor returns as null are ignored, leaving the current title color.
     */
    private void setTitleColor(String str) {
        Integer color = ToastHelper.parseColor(str);
        if (color != null) {
            binding.headerBinding.titleText.setTextColor(color);
        }
    }

    private void setToolbarColor(String str) {
        Integer color = ToastHelper.parseColor(str);
        if (color != null) {
            binding.headerBinding.toolbar.setBackgroundColor(color);
        }
    }

    /**
     * INVISIBLE hides the back button but keeps its space in the header; onBackPressed also
     * ignores back presses while this flag is true.
     */
    private void setLoadingHidden(Boolean hidden) {
        binding.headerBinding.backButton.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Compares the build number saved in preferences with the running build; e.g. saved "41" and
     * current "42" clears WebView data and saves "42", so the next launch skips the clear. An
     * empty current build number skips the whole check.
     */
    public void clearCacheIfVersionChanged() {
        String webAppVersion  = PreferenceUtils.get(CacheConfig.webVersionFlag());
        String currentAppVersion = AppInfo.buildNumber;
        if (StringUtils.isNotEmpty(currentAppVersion) && !currentAppVersion.equals(webAppVersion)) {
            clearWebViewData(binding.webView);
            PreferenceUtils.saveAll(CacheConfig.webVersionFlag().withDefault(currentAppVersion));
        }
    }

    public void clearWebViewData(WebView webView) {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }

    /**
     * Handles navigation, load timing and error mapping for the page; the fields it writes are
     * read by onPageFinished and setViewState.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Parses the URL into a route request; the WebView keeps loading it itself when its
            // type is below 1, or when it is 1 and no route is registered for the path; otherwise
            // it opens the route natively and returning true stops the WebView load.
            Router.RouteRequest routeRequest = new Router.RouteRequest(request.getUrl().toString(), 2);
            String path = routeRequest.uri.getPath();
            int type = routeRequest.type;
            if (type < 1) {
                return false;
            }
            if (type == 1 && !Router.hasRoute(path, 1)) {
                return false;
            }
            Router.navigateSimple(view.getContext(), request.getUrl().toString(), null);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logError(TAG,"-->onPageFinished:" + url);
            // Duration since the last onPageStarted, reported with the error flag under "E00319"
            // before the overlay is updated.
            long loadCostTime = System.currentTimeMillis() - loadStartTime;
            boolean isError = loadError;
            onClick2("E00319", JsonUtils.mapToJson(buildLoadParams(loadCostTime, isError)));
            // pageFinished is set after the dialog is dismissed, so from here on the back key no
            // longer closes the screen through handleBackKey.
            dismissLoading();
            pageFinished = true;
            if (loadError) {
                setViewState(2);
            } else {
                Logger.logError(TAG,"-->mShowViewType-->" + showViewType);
               switch (showViewType) {
                   case 2:
                       setViewState(2);
                       break;
                   case 3:
                       setViewState(3);
                       break;
                   case 4:
                       setViewState(4);
                       break;
                   default:
                       showWebContent();
                       break;
               }
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.logError(TAG,"-->onPageStarted:" + url);
            loadStartTime = System.currentTimeMillis();
            // Clears the previous load's result so an earlier error does not carry into this load.
            loadError = false;
            showViewType = 0;
            // An offline device is marked as a network error before any request completes.
            if (!ConnectivityUtils.isConnected()) {
                showViewType = 2;
                loadError = true;
            }
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.logDebug(TAG,"-->onReceivedError "+ errorCode);
            loadError = true;
            // -6 is WebViewClient.ERROR_CONNECT and maps to state 4 (showServerError); -14 is
            // ERROR_FILE_NOT_FOUND and maps to state 3 (showNotFound); any other code maps to
            // state 2.
            switch (errorCode) {
                case -6:
                    showViewType = 4;
                    break;
                case -14:
                    showViewType = 3;
                    break;
                default:
                    showViewType = 2;
                    break;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.logDebug(TAG,"-->onReceivedSslError" +error.getPrimaryError() );
            showSslDialog(handler);
        }
    };
    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    public final void showSslDialog(final SslErrorHandler sslErrorHandler) {
        // Skips the dialog once the activity is destroyed, since its window can no longer host
        // one.
        if (isDestroyed()) {
            return;
        }
        if (sslDialog == null) {
            sslDialog = new CommonDialog(WebPageActivity.this);
            sslDialog.setMessage(R.string.day_night_str_web_ssl_error);
        }
        // Listeners are set again on every call because each SSL error brings its own handler;
        // both buttons cancel the load, and the cancel button also closes the screen.
        sslDialog.setAffirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sslDialog.dismiss();
                sslErrorHandler.cancel();
            }
        });
        sslDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sslDialog.dismiss();
                sslErrorHandler.cancel();
                finish();
            }
        });
        // Prevents showing the same dialog twice when several SSL errors arrive in a row.
        if (!sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    /**
     * Also resets loadError, then shows the WebView and hides the overlay so the loaded page is
     * visible.
     */
    public final void showWebContent() {
        loadError = false;
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webLoadingView.setVisibility(View.GONE);
        binding.webLoadingView.showOnlyView(null);
    }

    /**
     * Returns an empty string instead of null when no URL was given.
     */
    public String getSafeUrl() {
        String safeUrl = this.url;
        if (StringUtils.isEmpty(safeUrl)) {
            return "";
        }

        return safeUrl;
    }

    @Override
    public DayBaseWebViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication())).get(DayBaseWebViewModel.class);
    }

    /**
     * The layout flags let the page content extend under the now transparent status bar.
     */
    public final void setTransparentWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    // 1: loading, 2: network error, 3: timeout, 4: server error,
    // 5: loading dialog only, 6: loading without toolbar
    public final void setViewState(int i) {
        // Any value not listed shows the overlay container and hides the WebView without changing
        // what the overlay displays.
        switch (i) {
            case 5:
                binding.headerBinding.toolbar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.webLoadingView.setVisibility(View.GONE);
                showLoading();
                break;
            case 1:
                binding.webLoadingView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.webLoadingView.showLoading();
                break;
            case 6:
                binding.headerBinding.toolbar.setVisibility(View.GONE);
                binding.webLoadingView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.webLoadingView.showLoading();
                break;
            case 2:
                binding.webLoadingView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.webLoadingView.showLoadFailed();
                break;
            case 3:
                binding.webLoadingView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.webLoadingView.showNotFound();
                break;
            case 4:
                binding.webLoadingView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.webLoadingView.showServerError();
                break;
            default:
                binding.webLoadingView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tracking parameters for page enter and exit, keyed by the query-free URL.
     */
    public final Map<String, Object> buildBaseParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("url", baseUrl);
        return params;
    }

    public final Map<String, Object> buildLoadParams(long loadCostTime, boolean isError) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", baseUrl);
        params.put("loadTime", loadCostTime);
        params.put("isError", isError);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result data comes back, the inherited resultIntent is read instead; a non-empty
        // markUpdateType is forwarded to the page.
        String updateType = ExtraReader.getIntentString(data == null ? resultIntent : data, "markUpdateType");
        if (!TextUtils.isEmpty(updateType)) {
            JsBridge.sendUpdate(binding.webView, updateType);
        }
    }
    @Override
    public void onBackPressed() {
        // With no UI state the default back behavior runs; otherwise a true loadingHidden ignores
        // the press, a pending confirmation hands the press to the page through the bridge, and
        // the WebView history is used before the screen closes.
        if(CollectionUtils.isNull(viewModel.getUiState())) {
            super.onBackPressed();
            return;
        }
        boolean loadingHidden = ExtraReader.parseBoolean(viewModel.getUiState().loadingHidden().getValue(), false);
        boolean pendingConfirm = ExtraReader.parseBoolean(viewModel.getUiState().pendingConfirm().getValue(), false);
        if (loadingHidden) {
            return;
        }
        if (pendingConfirm) {
            JsBridge.registerIntercept(binding.webView, flag -> consumeFlag(flag));
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onDestroy() {
        // Pairs with the addToWhitelist call made when the page was loaded.
        UrlUtils.removeFromWhitelist(url);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the page it was paused, then records the page exit with the base parameters.
        JsBridge.registerOnPause(binding.webView);
        trackPageExit("P00025", buildBaseParams());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the page it resumed, then records a page entry; this also runs on the first
        // display after creation.
        JsBridge.registerOnResume(binding.webView);
        trackPageEnter("P00025", buildBaseParams());
    }


}
