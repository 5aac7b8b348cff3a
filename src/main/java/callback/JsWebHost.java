package callback;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView in the manner of DSBridge's DWebView: the page calls native bridge objects through
 * one "_dsbridge" interface ({@code _dsbridge.call("name", '{"data":..,"_dscbstub":"cb"}')}), and
 * native code calls functions the page has put on window.
 */
public class JsWebHost extends WebView {

    private static final Gson GSON = new Gson();
    private final Map<String, Object> bridges = new HashMap<>();

    public JsWebHost(Context context) {
        super(context);
        addJavascriptInterface(new Dispatcher(), "_dsbridge");
    }

    public JsWebHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Dispatcher(), "_dsbridge");
    }

    /** Exposes the public methods of bridge to the page, under "namespace." when one is given. */
    public void addJsBridge(Object bridge, String namespace) {
        bridges.put(namespace == null ? "" : namespace, bridge);
    }

    /** Tells result whether the page has a function called name. */
    public void registerHandler(String name, ValueConsumer<Boolean> result) {
        evaluate("typeof window[" + GSON.toJson(name) + "] === 'function'",
                value -> result.accept("true".equals(value)));
    }

    /** Calls the page's function name with the given string arguments; its answer goes to callback. */
    public void callHandler(String name, String[] args, ResultConsumer<String> callback) {
        StringBuilder js = new StringBuilder("window[").append(GSON.toJson(name)).append("](");
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                js.append(i > 0 ? "," : "").append(GSON.toJson(args[i]));
            }
        }
        evaluate(js.append(")").toString(), callback);
    }

    private void evaluate(String js, ResultConsumer<String> callback) {
        post(() -> evaluateJavascript(js, value -> {
            if (callback != null) {
                callback.accept(value);
            }
        }));
    }

    /** Finds the bridge method for "namespace.name" and runs it with the page's data. */
    class Dispatcher {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            Object bridge = bridges.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            if (bridge == null) {
                return "";
            }
            JsonObject arg = argStr == null ? new JsonObject() : GSON.fromJson(argStr, JsonObject.class);
            JsonElement data = arg.get("data");
            Object msg = data == null || data.isJsonNull() ? null
                    : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            String stub = arg.has("_dscbstub") ? arg.get("_dscbstub").getAsString() : null;
            try {
                for (Method m : bridge.getClass().getMethods()) {
                    if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    if (m.getParameterTypes().length == 2) {
                        ValueConsumer<String> handler = value -> {
                            if (stub != null) {
                                evaluate("window[" + GSON.toJson(stub) + "](" + GSON.toJson(value) + ")", null);
                            }
                        };
                        m.invoke(bridge, msg, handler);
                        return "";
                    }
                    Object ret = m.invoke(bridge, msg);
                    return ret == null ? "" : ret.toString();
                }
            } catch (Exception e) {
                return "";
            }
            return "";
        }
    }
}
