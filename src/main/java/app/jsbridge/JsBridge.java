/*
 * Connects page script and the view model in both directions. Script calls call and request with a
 * string message, which goes to the view model's dispatchResult or sendWebRequest, and any
 * throwable is reported back through the callback as a failure string. The static helpers go the
 * other way: each registers a named handler on a JsWebHost and, once the host reports true,
 * invokes that handler with its arguments. registerIntercept and sendUpdate reuse registerJsCall,
 * sending a path string through the jsCall handler.
 */
package app.jsbridge;

import app.util.ExtraReader;
import app.util.Logger;
import app.util.JsonUtils;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_jsondata.DayEnv;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_viewmodel.DayBaseWebViewModel;

import callback.JsWebHost;
import callback.ValueConsumer;
import callback.ResultConsumer;

public class JsBridge {

    public static final String TAG = "DaaD";

    public final DayBaseWebViewModel viewModel;

    /**
     * No-op consumer used wherever a callback is null, here and in CallbackRequest, so replies can
     * be sent without null checks.
     */
    public static final ValueConsumer<String> EMPTY_CALLBACK = new ValueConsumer<String>() {
        @Override
        public void accept(String value) {

        }
    };

    public JsBridge(DayBaseWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @JavascriptInterface
    public void call(Object msg, ValueConsumer<String> callback) {
        // Non-string messages are ignored, and for them the callback is not invoked at all.
        ValueConsumer<String> newCallback = callback == null ? EMPTY_CALLBACK : callback;
        try {
            if (msg instanceof String) {
                viewModel.dispatchResult((String) msg, newCallback);
            }
        } catch (Throwable e) {
            // Anything thrown during dispatch, Errors included, becomes a failure payload, so the
            // script side still gets a reply.
            newCallback.accept(DayResult.failStr(e.toString()));
        }
    }

    @JavascriptInterface
    public void request(Object msg, ValueConsumer<String> callback) {
        ValueConsumer<String> newCallback = callback == null ? EMPTY_CALLBACK : callback;
        try {
            if (msg instanceof String) {
                viewModel.sendWebRequest((String) msg, newCallback);
            }
        } catch (Throwable e) {
            newCallback.accept(DayResult.failStr(e.toString()));
        }
    }

    @JavascriptInterface
    public String nativeEnv(Object msg) {
        new StringBuilder().append("nativeEnv() called with: msg = [")
                .append(msg).append("]");
        // The argument does not affect the result: each call serializes a newly built environment
        // object to JSON.
        DayEnv env = new DayEnv();
        return JsonUtils.toJson(env);
    }


    public static void registerJsCall(@NonNull JsWebHost webHost, final String json, final ResultConsumer<String> callback) {
        // The host calls this listener with whether the handler is available; on false the caller
        // gets the string "false" instead of a script reply.
        webHost.registerHandler("jsCall", state -> {
            if (state) {
                webHost.callHandler("jsCall", new String[]{json}, callback);
            } else {
                if (callback != null) {
                    callback.accept("false");
                }
            }
        });
    }

    public static void sendNotify(@NonNull JsWebHost webHost, final String matchedId) {
        webHost.registerHandler("notify", state -> {
            if (state) {
                webHost.callHandler("notify", new String[]{matchedId}, value -> {
                    logMatchState(value);
                });
            }
        });
    }

    public static void registerOnPause(@NonNull JsWebHost webHost) {

        webHost.registerHandler("onPause", state -> {
            if (state) {
                // onPause and onResume pass no arguments, and the script's reply is only logged.
                webHost.callHandler("onPause", null, value -> {
                    logOnPause(value);
                });
            }
        });
    }

    public static void registerOnResume(@NonNull JsWebHost webHost) {

        webHost.registerHandler("onResume", state -> {
            if (state) {
                webHost.callHandler("onResume", null, value -> {
                    logOnResume(value);
                });
            }
        });
    }

    public static void registerIntercept(@NonNull JsWebHost webHost, final ResultConsumer<Boolean> result) {

        JsBridge.registerJsCall(webHost, "/intercept", value -> {
            // A reply that cannot be read as a boolean falls back to false, so the result consumer
            // always gets a definite value.
            boolean isValid = ExtraReader.parseBoolean(value, false);
            if (result != null) {
                result.accept(isValid);
            }
        });
    }

    public static void sendUpdate(@NonNull JsWebHost webHost, String json) {
       // The json text is appended as is to the type query value; with a null callback, a false
       // state produces no reply at all.
       registerJsCall(webHost, "/update?type=" + json, null);
    }

    private static void logMatchState(String isSucceed) {
        Logger.logInfo(TAG, "matchState return " + isSucceed);
    }

    private static void logOnPause(String isSucceed) {
        Logger.logInfo(TAG, "onPause return " + isSucceed);
    }


    private static void logOnResume(String isSucceed) {
        Logger.logInfo(TAG, "onResume return " + isSucceed);
    }


}
