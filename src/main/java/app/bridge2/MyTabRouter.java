/*
 * Opens MainActivity with the "tab" extra set to "my" and leaves it to that activity to pick the
 * tab; params and callback are not used and no result is sent.
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;
import android.content.Intent;

import app.home.MainActivity;

import java.io.Serializable;
import java.util.Map;

public class MyTabRouter implements RouteAction {
    @Override
    public void handle(Context context, String path,
                       Map<String, Serializable> params, ResultCallback2 callback) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "my");
        context.startActivity(intent);
    }
}
