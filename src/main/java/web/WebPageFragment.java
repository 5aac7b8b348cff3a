package web;

import app.jsbridge.CallbackRequest;
import app.jsbridge.JsBridge;
import app.router.ResultCallback2;
import app.router.Router;
import app.util.JsonUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dallario.streamap.day_base.DayAppViewModelFactory;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_viewmodel.DayBaseWebViewModel;

import callback.JsWebHost;

/**
 * A web page as a tab: the page at "url" with the same JS bridge and link routing as
 * {@link app.video.WebPageActivity}.
 */
public class WebPageFragment extends Fragment {

    public JsWebHost webView;
    public DayBaseWebViewModel viewModel;

    public static WebPageFragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(DayBaseWebViewModel.class);
        viewModel.start();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new JsWebHost(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Router.RouteRequest routeRequest = new Router.RouteRequest(request.getUrl().toString(), 2);
                if (routeRequest.type < 1 || (routeRequest.type == 1 && !Router.hasRoute(routeRequest.uri.getPath(), 1))) {
                    return false;
                }
                Router.navigateSimple(view.getContext(), request.getUrl().toString(), null);
                return true;
            }
        });
        webView.addJsBridge(new JsBridge(viewModel), null);
        viewModel.stringResultEvent.observe(getViewLifecycleOwner(), this::dispatchJsEvent);
        viewModel.notifyEvent.observe(getViewLifecycleOwner(),
                event -> JsBridge.sendNotify(webView, JsonUtils.toJson(event)));
        String url = requireArguments().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    private void dispatchJsEvent(CallbackRequest request) {
        Router.navigate(requireActivity(), request.name, new ResultCallback2() {
            @Override
            public void onResult(DayResult result) {
                request.consumer.accept(result.toJsonStr());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            JsBridge.registerOnPause(webView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            JsBridge.registerOnResume(webView);
        }
    }

    @Override
    public void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
