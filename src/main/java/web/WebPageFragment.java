/*
 * Shows a web page inside a tab. newInstance stores the URL in the arguments, and initView hides
 * the toolbar and the loading view, enables JavaScript and DOM storage, sends app links out of the
 * WebView, attaches the JS bridge backed by the view model and loads the URL. observeViewModel
 * relays the view model's route requests to the Router and its notify events back into the page,
 * and the pause and resume hooks pass the fragment's visibility on to the page's bridge.
 */
package web;

import app.constants.StatusCodes;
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

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dallario.streamap.R;
import com.dallario.streamap.databinding.Z1h5x7my1qk5km9f2c4v6DayNightBinding;
import com.dallario.streamap.day_base.DayAppViewModelFactory;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_viewmodel.DayBaseWebViewModel;

/**
 * A web page as a tab: the page at "url" in the web page layout without its title bar, with the
 * same JS bridge and link routing as {@link app.video.WebPageActivity}.
 */
public class WebPageFragment extends DayBaseFragment<Z1h5x7my1qk5km9f2c4v6DayNightBinding, DayBaseWebViewModel> {

    /**
     * The URL travels in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static WebPageFragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.z1h5x7my1qk5km9f2c4v6_day_night;
    }

    @Override
    public int getVariableId() {
        return StatusCodes.KEY_LENGTH;
    }

    @Override
    public DayBaseWebViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(DayBaseWebViewModel.class);
    }

    @Override
    public void initView() {
        binding.headerBinding.toolbar.setVisibility(View.GONE);
        binding.webLoadingView.setVisibility(View.GONE);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links that the Router gives a type below 1, or type 1 with no registered route
                // for their path, stay in the WebView (false). Every other link is handed to the
                // Router, and the WebView does not load it.
                Router.RouteRequest routeRequest = new Router.RouteRequest(request.getUrl().toString(), 2);
                if (routeRequest.type < 1 || (routeRequest.type == 1 && !Router.hasRoute(routeRequest.uri.getPath(), 1))) {
                    return false;
                }
                Router.navigateSimple(view.getContext(), request.getUrl().toString(), null);
                return true;
            }
        });
        binding.webView.addJsBridge(new JsBridge(viewModel), null);
        String url = requireArguments().getString("url");
        // A missing url leaves the WebView empty.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void observeViewModel() {
        // The observers are tied to the view's lifecycle owner, so they stop with the view and a
        // recreated view does not stack duplicates.
        viewModel.stringResultEvent.observe(getViewLifecycleOwner(), this::dispatchJsEvent);
        viewModel.notifyEvent.observe(getViewLifecycleOwner(),
                event -> JsBridge.sendNotify(binding.webView, JsonUtils.toJson(event)));
    }

    private void dispatchJsEvent(CallbackRequest request) {
        // The requested route runs against the fragment's activity, and its result goes back to
        // the page's waiting callback as a JSON string.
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
        // binding is checked because these callbacks can run when no view binding is held.
        if (binding != null) {
            JsBridge.registerOnPause(binding.webView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            JsBridge.registerOnResume(binding.webView);
        }
    }
}
