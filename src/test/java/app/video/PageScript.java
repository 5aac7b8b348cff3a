package app.video;

import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Method;

import main.AppRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a page's script does with the app's JS bridge, for tests (Robolectric's WebView runs no JavaScript):
 * {@code _dsbridge.call(name, '{"data":..,"_dscbstub":"cb"}')}, and what the app then sends back to the page.
 */
public final class PageScript {

    private PageScript() {
    }

    /** Calls the bridge method name with data (a string, or JSON for an object) and returns its direct answer. */
    public static String call(WebView view, String name, Object data) {
        JsonObject arg = new JsonObject();
        arg.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(String.valueOf(data)));
        arg.addProperty("_dscbstub", "cb");
        try {
            Object dispatcher = shadowOf(view).getJavascriptInterface("_dsbridge");
            Method call = dispatcher.getClass().getMethod("call", String.class, String.class);
            call.setAccessible(true);
            String answer = (String) call.invoke(dispatcher, name, arg.toString());
            AppRunner.settle();
            return answer;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON the app last passed to the page's callback "cb". */
    public static JsonObject answer(WebView view) {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        String prefix = "window[\"cb\"](";
        if (js == null || !js.startsWith(prefix)) {
            throw new AssertionError("the page's callback was not called; last script: " + js);
        }
        String value = JsonParser.parseString(js.substring(prefix.length(), js.length() - 1)).getAsString();
        return JsonParser.parseString(value).getAsJsonObject();
    }
}
