/*
 * Opens the "url" extra in another app through an ACTION_VIEW intent. If anything throws, for
 * example when no app can handle the intent, a "browser not found" toast is shown instead, and the
 * callback is never called.
 */
package app.bridge;

import app.router.ResultCallback2;
import app.router.RouteAction;
import app.ui.ToastHelper;
import app.util.ExtraReader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;
import java.util.Map;

public class OpenBrowserHandler implements RouteAction {
    @Override
    public void handle(Context context, String path, Map<String, Serializable> extra, ResultCallback2 callback) {
        try {
            String url = ExtraReader.getString(extra, "url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Throwable t) {
            ToastHelper.showToast("browser not found");
        }
    }
}
